/*
 * Each child is measured to this view's full height and laid out one under the other, so a scrollY
 * of 0 shows the first child and a scrollY equal to the height shows the second.
 * onInterceptTouchEvent takes over a drag only at a page's scroll edge. onTouchEvent then moves
 * the content with the finger and, on release, calls showPage, which animates through the Scroller
 * that computeScroll steps each frame. currPosition is the page last chosen, and both the
 * intercept and release checks read it.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two stacked pages, each as tall as this view (the goods info above, the detail pictures below).
 * Pulling up past the bottom of the first page moves to the second, pulling down at the top of
 * the second moves back; IPageChange hears which page is shown.
 */
public class PullUpToLoadMore extends ViewGroup {

    /**
     * Drives the 300 ms settle animation; computeScroll reads it on each frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private int currPosition = 0;
    private IPageChange pageChange;

    public interface IPageChange {
        void pageOne();

        void pageTwo();
    }

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageChanged(IPageChange pageChange) {
        this.pageChange = pageChange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width spec passes through unchanged; only the height is forced to this view's
        // measured height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Nothing is taken until the finger moves past the system touch slop from the down
                // point, or while there is no second page.
                if (Math.abs(dy) < touchSlop || getChildCount() < 2) {
                    return false;
                }
                // An upward drag on page one is taken only when the first child can no longer
                // scroll down, so that child's own content scrolls first.
                if (currPosition == 0 && dy < 0 && !getChildAt(0).canScrollVertically(1)) {
                    return true;
                }
                if (currPosition == 1 && dy > 0 && !getChildAt(1).canScrollVertically(-1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - ev.getY());
                lastY = ev.getY();
                // Clamped to 0 through the view's height, so the content never moves past either
                // page.
                int target = Math.max(0, Math.min(getHeight(), getScrollY() + dy));
                scrollTo(0, target);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = downY - ev.getY();
                // The switch threshold is an eighth of the height: at 1600 px, a 250 px pull up on
                // page one moves to page two, while a 150 px pull springs back.
                if (currPosition == 0 && moved > getHeight() / 8f) {
                    showPage(1);
                } else if (currPosition == 1 && -moved > getHeight() / 8f) {
                    showPage(0);
                } else {
                    showPage(currPosition);
                }
                return true;
            default:
                return true;
        }
    }

    private void showPage(int position) {
        int targetY = position * getHeight();
        scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 300);
        invalidate();
        // The listener hears only real page changes, and it hears them at the start of the
        // animation rather than at its end.
        if (position != currPosition) {
            currPosition = position;
            if (pageChange != null) {
                if (position == 0) {
                    pageChange.pageOne();
                } else {
                    pageChange.pageTwo();
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Keeps requesting frames until the Scroller reports that it has finished.
            postInvalidate();
        }
    }
}
