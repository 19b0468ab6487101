/*
 * Pages horizontally through full-screen coloured TextViews held in a KamLinearLayout, keeping
 * only a small window of pages and recycling them at the edges. onTouchEvent records the finger's
 * x on down and samples it on each move into a small ring buffer. On up or cancel it chooses next
 * page, previous page or snap-back, based on a quick flick over the last samples or on a drag
 * wider than a quarter of the view. nextPage and prevPage add a page on one side and drop one on
 * the other, shifting the scroll offset by that page's width so the visible content does not jump.
 * Whenever the container reports a layout change, the view smooth-scrolls back to child 1.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.kongzue.dialog.R;
import com.seldenix.space.zh.interfaces.kamLayoutChangeListener;
import com.seldenix.space.zh.utils.KamLinearLayout;

public class KamHorizontalScrollView extends HorizontalScrollView {
    private static String tag = "KamHorizontalScrollView";
    /**
     * Logical number of the current page; nextPage and prevPage move it by one, and new edge pages
     * are labelled PageNo plus or minus one.
     */
    private int PageNo = 0;
    private KamLinearLayout childGroup = null;
    private Context context;
    /**
     * Finger x at ACTION_DOWN, compared with the release x for the quarter-width drag rule.
     */
    private int startpos;

    public KamHorizontalScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public KamHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KamHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startpos = (int) event.getX();
                this.initSpeedChange((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A positive result means a leftward flick, so the next page comes in from the
                // right; a negative result means a rightward flick.
                int ret = this.releaseSpeedChange((int) event.getX());
                if (ret > 0) {
                    this.nextPage();
                    return true;
                } else if (ret < 0) {
                    this.prevPage();
                    return true;
                }
                // Without a flick, drag distance decides: on a 1080-pixel-wide view a drag longer
                // than 270 pixels turns the page, and a drag to the right goes back.
                if (Math.abs(event.getX() - startpos) > this.getWidth() / 4) {
                    if (event.getX() - startpos > 0) {
                        this.prevPage();
                    } else {
                        this.nextPage();
                    }
                } else {
                    // Short drags snap back to child 1, the page the layout keeps in view.
                    this.scrollToPage(1);
                }
                // Up and cancel are consumed here, so the base class's own fling and settling
                // never runs for them.
                return true;
            case MotionEvent.ACTION_MOVE:
                this.movingSpeedChange((int) event.getX());
                break;
        }
        return super.onTouchEvent(event);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.i(tag, "onFinishInflate Called!");
        this.init();
    }

    private void init() {
        // R.id.container must name a KamLinearLayout inside this view, because the result is used
        // without a null check.
        childGroup = (KamLinearLayout) findViewById(R.id.container);
        childGroup.addKamLayoutChangeListener(listener);

        // Starts with six pages labelled -1, 0, 0, 0, 0, 1, and scrolling to child 1 shows the
        // first page labelled 0.
        addRight(createExampleView(-1));
        addRight(createExampleView(0));
        addRight(createExampleView(0));
        addRight(createExampleView(0));
        addRight(createExampleView(0));
        addRight(createExampleView(1));
    }

    public void prevPage() {
        PageNo--;
        // The new page is inserted and the scroll is shifted before the last child is dropped, so
        // the page being viewed stays in place.
        addLeft(createExampleView(PageNo - 1));
        removeRight();
    }

    public void nextPage() {
        PageNo++;
        addRight(createExampleView(PageNo + 1));
        removeLeft();
    }

    private int getChildLeft(int idx) {
        if (idx < 0 || childGroup == null) return 0;
        if (idx >= childGroup.getChildCount()) return 0;
        View child = childGroup.getChildAt(idx);
        return child.getLeft();
    }

    public boolean addRight(View view) {
        if (view == null || childGroup == null) return false;
        childGroup.addView(view);
        return true;
    }

    public boolean removeRight() {
        if (childGroup == null) return false;
        if (childGroup.getChildCount() <= 0) return false;
        childGroup.removeViewAt(childGroup.getChildCount() - 1);
        return true;
    }

    public boolean addLeft(View view) {
        if (view == null || childGroup == null) return false;
        childGroup.addView(view, 0);
        int w;
        // A layout-param width of zero falls back to the screen width; pages from
        // createExampleView already carry the screen width.
        if (view.getLayoutParams().width == 0) {
            w = this.getWinWidth();
        } else {
            w = view.getLayoutParams().width;
        }
        Log.i(tag, "the new view's width = " + view.getLayoutParams().width);
        scrollTo(this.getScrollX() + w, 0); // 布局时调整
        return true;
    }

    public boolean removeLeft() {
        if (childGroup == null) return false;
        if (childGroup.getChildCount() <= 0) return false;
        // The width is read before removal, and the scroll moves back by that amount so the
        // remaining children appear unmoved.
        int w = childGroup.getChildAt(0).getWidth();
        childGroup.removeViewAt(0);
        scrollTo(this.getScrollX() - w, 0); // 布局时调整
        return true;
    }


    public boolean scrollToPage(final int num) {
        if (childGroup == null) return false;
        // num is a child index, not a PageNo value; out-of-range indices return false without
        // scrolling.
        if (num < 0 || num >= this.childGroup.getChildCount()) return false;
        this.smoothScrollTo(this.getChildLeft(num), 0);
        return true;
    }

    kamLayoutChangeListener listener = new kamLayoutChangeListener() {
        public void onLayoutChange() {
            Log.i(tag, "onLayoutChanged Called!");
            // Each relayout of the container, such as after a page is added or removed, recentres
            // on child 1.
            scrollToPage(1);
        }
    };

    private int getWinWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private int getWinHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private View createExampleView(int pageNo) {
        FrameLayout.LayoutParams viewParam = new FrameLayout.LayoutParams(getWinWidth(), getWinHeight());
        int rawbg = Color.rgb(0xf0, 0xb4, 0xb4);
        int gybg = Color.rgb(0xf0, 0xf0, 0xb4);
        int bubg = Color.rgb(0xb4, 0xf0, 0xf0);
        int grbg = Color.rgb(0xb4, 0xf0, 0xb4);
        int colorList[] = {rawbg, gybg, bubg, grbg};
        TextView view = new TextView(context);
        // The double modulo keeps negative page numbers in 0..3: for -1, -1 % 4 is -1, adding 4
        // gives 3, so the last colour is used.
        view.setBackgroundColor(colorList[(pageNo % 4 + 4) % 4]);
        view.setText("" + pageNo);
        view.setTextSize(40);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        view.setLayoutParams(viewParam);
        return view;
    }


    /**
     * Ring buffer of recent move positions: slot 0 holds the index of the last slot written,
     * cycling through 1, 2, 3, and slots 1 to 3 hold x values.
     */
    private int[] poscache = new int[4];

    private void initSpeedChange(int pos) {
        if (poscache.length <= 1) return;
        poscache[0] = 1;
        for (int i = 1; i < poscache.length; i++) {
        }
    }

    private void movingSpeedChange(int pos) {
        // Advances the index 1 to 2, 2 to 3, 3 to 1 and stores the new x there, so the buffer
        // keeps the last three move positions.
        poscache[0] = poscache[0] % (poscache.length - 1) + 1;
        poscache[poscache[0]] = pos;
    }

    private int releaseSpeedChange(int pos) {
        return releaseSpeedChange(pos, 30);
    }

    private int releaseSpeedChange(int pos, int offset) {
        // Stepping the index once more lands on the oldest stored position. If that was 200 and
        // the finger lifts at 150, the 50-pixel gap exceeds the offset of 30 and 1 is returned.
        poscache[0] = poscache[0] % (poscache.length - 1) + 1;
        if (poscache[poscache[0]] - pos > offset)
            return 1;
        if (pos - poscache[poscache[0]] > offset)
            return -1;
        return 0;
    }
}
