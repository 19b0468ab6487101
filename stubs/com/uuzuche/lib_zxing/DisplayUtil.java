// Stand-in for the zxing-library's DisplayUtil: the screen metrics the scanner lays out by.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {
    public static int screenWidthPx;
    public static int screenhightPx;
    public static float density;
    public static int densityDPI;
    public static float screenWidthDip;
    public static float screenHightDip;

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
