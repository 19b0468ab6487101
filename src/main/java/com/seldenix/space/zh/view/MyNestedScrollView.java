package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The home page's scroll container; its callers listen to it as a NestedScrollView.
 */
public class MyNestedScrollView extends NestedScrollView {

    /**
     * The two constructors cover creation in code and from a layout. The class adds no behaviour
     * to NestedScrollView.
     */
    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
