/*
 * A ViewFlipper that cycles through the views given to setViews every 3 seconds. Each new view
 * slides in from below while the old one slides up and out. Both constructors call init, so the
 * animations are set whether the view is made in code or inflated from XML.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical news ticker: shows the given views one after another, each sliding up every 3 seconds.
 */
public class UpView extends ViewFlipper {

    public UpView(Context context) {
        super(context);
        init();
    }

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 3000 ms between flips, of which each slide takes 500 ms.
        setFlipInterval(3000);
        // Starts one full own height below (y from 1) and ends in place (y to 0).
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        // Moves from in place to one full height above (y to -1), so the incoming and outgoing
        // views move up together.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setViews(List<View> views) {
        // Stopping and clearing first makes every call replace the old views rather than add to
        // them; null or an empty list leaves the ticker blank and still.
        stopFlipping();
        removeAllViews();
        if (views == null || views.size() == 0) {
            return;
        }
        for (View view : views) {
            addView(view);
        }
        // With one view there is nothing to flip to, so flipping starts only from two views.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
