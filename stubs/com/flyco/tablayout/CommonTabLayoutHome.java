// Stand-in for the app's own addition to FlycoTabLayout, CommonTabLayoutHome: the home screen's bottom tab bar, a CommonTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class CommonTabLayoutHome extends CommonTabLayout {

    public CommonTabLayoutHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
