package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Goods card image: only the two top corners are rounded, the bottom meets the card's text.
 */
public class OvalImageFreshView extends OvalImageView {

    public OvalImageFreshView(Context context) {
        super(context);
    }

    public OvalImageFreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageFreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float[] getRadii(float r) {
        // In OvalImageView's corner order, top-left and top-right get r for x and y, and both
        // bottom corners get 0, so they stay square.
        return new float[]{r, r, r, r, 0, 0, 0, 0};
    }
}
