/*
 * Installs a touch listener on the given view that, when the finger lifts, compares the touch x
 * with the left and right compound drawables' widths plus padding, and reports a hit to
 * OnDrawableListener. This listener replaces any touch listener already set on the view. A hit
 * returns true and consumes the up event; all other events return false and reach the view's own
 * handling.
 */
package com.seldenix.space.zh.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Tells a listener when the left or the right compound drawable of a text view (e.g. a search
 * box's icon) is tapped.
 */
public class DrawableUtil {

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }

    /**
     * Indices into getCompoundDrawables(), whose array is ordered left, top, right, bottom.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    public DrawableUtil(final TextView view, final OnDrawableListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                Drawable left = view.getCompoundDrawables()[LEFT];
                Drawable right = view.getCompoundDrawables()[RIGHT];
                if (left != null && event.getX() <= view.getPaddingLeft() + left.getBounds().width()) {
                    listener.onLeft(v, left);
                    return true;
                }
                if (right != null && event.getX() >= view.getWidth() - view.getPaddingRight() - right.getBounds().width()) {
                    listener.onRight(v, right);
                    return true;
                }
                return false;
            }
        });
    }
}
