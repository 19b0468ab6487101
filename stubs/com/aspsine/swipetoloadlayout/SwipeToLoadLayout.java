// Stand-in for SwipeToLoadLayout (aspsine): pull-to-refresh / push-to-load-more around the child with id swipe_target.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Content is the child with id {@code swipe_target} (else the first other child); optional children with ids
 * {@code swipe_refresh_header} / {@code swipe_load_more_footer} are laid out above / below it and shown while
 * dragging, refreshing or loading. setRefreshing(true) / setLoadingMore(true) start the state and then call the
 * listener, as a pull or push past the trigger distance does.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int IDLE = 0, REFRESHING = 1, LOADING_MORE = 2;

    private View header, target, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true;
    private int status = IDLE;
    private int offset;
    private float downY;
    private int dragging; // 1 = pulling down, -1 = pushing up
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View child(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = child("swipe_refresh_header");
        footer = child("swipe_load_more_footer");
        target = child("swipe_target");
        for (int i = 0; target == null && i < getChildCount(); i++) {
            if (getChildAt(i) != header && getChildAt(i) != footer) target = getChildAt(i);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (target == null) target = child;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshEnabled || target == null) return;
        if (refreshing) start(REFRESHING);
        else if (status == REFRESHING) reset();
    }

    public void setLoadingMore(boolean loadingMore) {
        if (!loadMoreEnabled || target == null) return;
        if (loadingMore) start(LOADING_MORE);
        else if (status == LOADING_MORE) reset();
    }

    private void start(final int state) {
        if (status != IDLE) return;
        status = state;
        setOffset(state == REFRESHING ? trigger(header) : -trigger(footer));
        // The library calls the listener once the header/footer has scrolled into place.
        post(new Runnable() {
            @Override
            public void run() {
                if (status != state) return;
                if (state == REFRESHING && refreshListener != null) refreshListener.onRefresh();
                if (state == LOADING_MORE && loadMoreListener != null) loadMoreListener.onLoadMore();
            }
        });
    }

    private void reset() {
        status = IDLE;
        setOffset(0);
    }

    private int trigger(View v) {
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : 0;
    }

    /**
     * Content, header and footer jump to the new offset through one new layout. The library
     * instead scrolls them there with an animation and calls the trigger callbacks on the header
     * and footer views as they move; this stub calls none of those.
     */
    private void setOffset(int value) {
        offset = value;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && status == IDLE && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || status != IDLE || target == null) return false;
        track(ev);
        if (dragging != 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int d = (int) ((ev.getY() - downY) / 2);
            setOffset(dragging > 0 ? Math.max(0, d) : Math.min(0, d));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            int needed = Math.max(touchSlop * 4, dragging > 0 ? trigger(header) : trigger(footer));
            int was = dragging;
            boolean far = Math.abs(offset) >= needed;
            dragging = 0;
            setOffset(0);
            if (far && was > 0) setRefreshing(true);
            if (far && was < 0) setLoadingMore(true);
        }
        return true;
    }

    /** Records the gesture; returns true once it is a vertical drag the content can't take itself. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragging == 0 && target != null) {
                    if (dy > touchSlop && refreshEnabled && !target.canScrollVertically(-1)) dragging = 1;
                    else if (dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) dragging = -1;
                }
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (c == target) {
                c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(c, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int ct;
            if (c == target) ct = top + offset;
            else if (c == header) ct = top + offset - c.getMeasuredHeight();
            else if (c == footer) ct = bottom + offset;
            else ct = top;
            c.layout(left, ct, left + c.getMeasuredWidth(), ct + c.getMeasuredHeight());
        }
    }
}
