// Stand-in for SwipeRecyclerView 1.x's SwipeMenuLayout: an item row that slides sideways to show its menu buttons.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class SwipeMenuLayout extends ViewGroup {
    private final View content;
    private final LinearLayout left, right;
    private final int touchSlop;
    private float downX, downY;
    private int startScroll;
    private boolean dragging;

    SwipeMenuLayout(Context context, View content, SwipeMenu leftMenu, SwipeMenu rightMenu,
                    final SwipeMenuRecyclerView recyclerView, final RecyclerView.ViewHolder holder) {
        super(context);
        this.content = content;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(content);
        left = menuView(leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION, recyclerView, holder);
        right = menuView(rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION, recyclerView, holder);
    }

    private LinearLayout menuView(SwipeMenu menu, final int direction, final SwipeMenuRecyclerView rv,
                                  final RecyclerView.ViewHolder holder) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            if (item.image != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(item.image);
                button.addView(icon);
            }
            if (item.text != null) {
                TextView title = new TextView(getContext());
                title.setText(item.text);
                title.setTextColor(item.textColor);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setGravity(Gravity.CENTER);
                button.addView(title);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipeMenuItemClickListener l = rv.menuItemClickListener;
                    int position = holder.getAdapterPosition() - rv.headerViews.size();
                    if (l != null && position >= 0) {
                        l.onItemClick(new SwipeMenuBridge(SwipeMenuLayout.this, direction, index, position));
                    }
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        addView(bar);
        return bar;
    }

    void smoothClose() {
        // The scroll jumps to closed at once in this stub, where the library animates the close
        // with a scroller over a set duration.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = content.getLayoutParams();
        content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp == null ? LayoutParams.MATCH_PARENT : lp.width),
                getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
        int h = content.getMeasuredHeight();
        for (View bar : new View[]{left, right}) {
            bar.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        content.layout(0, 0, w, h);
        left.layout(-left.getMeasuredWidth(), 0, 0, h);
        right.layout(w, 0, w + right.getMeasuredWidth(), h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            int x = startScroll - (int) (ev.getX() - downX);
            scrollTo(Math.max(-left.getMeasuredWidth(), Math.min(right.getMeasuredWidth(), x)), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int x = getScrollX();
            // The menu snaps open or shut at once, decided only by whether the drag passed half
            // the menu's width; the library animates the settle and also opens or closes on a fast
            // enough fling.
            if (dragging && x > right.getMeasuredWidth() / 2) scrollTo(right.getMeasuredWidth(), 0);
            else if (dragging && x < -left.getMeasuredWidth() / 2) scrollTo(-left.getMeasuredWidth(), 0);
            else scrollTo(0, 0);
            dragging = false;
        }
        return true;
    }

    /** Returns true once the gesture is a sideways drag, or a tap while the menu is open (which closes it). */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startScroll = getScrollX();
                dragging = false;
                // A touch on the content of an open row closes the menu instead of reaching the content.
                return startScroll != 0 && ev.getX() + startScroll >= 0 && ev.getX() + startScroll < content.getWidth();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && (left.getChildCount() > 0 || right.getChildCount() > 0)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }
}
