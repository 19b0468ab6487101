/*
 * Extends ScrollView so that every change of scroll offset is passed to one registered listener.
 * The same listener also hears when the vertical offset reaches the top or the bottom of the
 * content. The listener is stored by setOnScrollChangeListener and read in onScrollChanged; with
 * none set, scrolling behaves exactly as in ScrollView.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its OnScrollChangeListener.
 */
public class ScrollViewExt extends ScrollView {

    /**
     * Null until set. onScrollChanged checks it before any callback, so setting null stops all
     * reports.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
            // Top is tested first, so at offset 0 only the top callback fires, even when the
            // content is shorter than the view and the bottom test would also hold.
            if (t == 0) {
                onScrollChangeListener.onScrollTopListener();
            } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
                // Bottom means the visible lower edge has reached the first child's height: a 500
                // px view over a 2000 px child reaches it at t = 1500, since 1500 + 500 >= 2000.
                // The child-count check keeps getChildAt(0) from being null on an empty view.
                onScrollChangeListener.onScrollBottomListener();
            }
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChange(ScrollViewExt scrollView, int x, int y, int oldX, int oldY);

        /** The view has scrolled back to its top. */
        default void onScrollTopListener() {
        }

        /** The view has scrolled to the end of its content. */
        default void onScrollBottomListener() {
        }
    }
}
