/*
 * Adds no behaviour to AppCompatTextView: each constructor passes its arguments straight to the
 * matching superclass constructor, so the view lays out and draws exactly as the base class does.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the new-year dialog's tip line.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
