/*
 * Adds only constructors, so it keeps OvalImageView's getRadii and clips all four corners to the
 * same 10dp radius computed in that base class.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with all four corners rounded, as OvalImageView.
 */
public class OvalImageRoundView extends OvalImageView {

    public OvalImageRoundView(Context context) {
        super(context);
    }

    public OvalImageRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
