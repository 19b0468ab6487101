/*
 * A LinearLayout that inflates a fixed header layout into itself; all three constructors call
 * init, so it works whether created in code or from XML.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.dcloud.H591BDE87.R;

public class SampleHeader extends LinearLayout {

    public SampleHeader(Context context) {
        super(context);
        init(context);
    }

    public SampleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SampleHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.item_fragment_home_first_header, this);
    }


}
