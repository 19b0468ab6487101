// Stand-in for PictureSelector 2.x's DoubleUtils: tells a second tap within a short time from a real one.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time >= lastClickTime && time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
