/*
 * Has only constructors that pass through to OvalImageView, so it draws with every corner rounded
 * by the base class's default getRadii and 10dp radius.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with all four corners rounded, as OvalImageView.
 */
public class OvalImageView2 extends OvalImageView {

    public OvalImageView2(Context context) {
        super(context);
    }

    public OvalImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
