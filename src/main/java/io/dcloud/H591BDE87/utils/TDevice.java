/*
 * Converts sizes between sp, dp and pixels using the display metrics of the given Resources or
 * Context; all methods are static and keep no state.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 类功能描述：尺寸单位换算
 **/

public class TDevice {
    /**
     * @param resources 应用主资源
     * @param spValue   sp值
     * @return spToPx 默认sp转px，适配多分辨率，当设备分辨率变更时，adapter将根据系统配置改变字体显示大小
     */
    public static float spToPx(Resources resources, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, resources.getDisplayMetrics());
    }

    public static float dipToPx(Resources resources, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.getDisplayMetrics());
    }
    
    /**
     * Unlike the Resources overload, this rounds to a whole pixel: at density 1.5, 10.3 dp gives
     * 15.45 + 0.5 = 15.95, which the cast cuts to 15.
     */
    public static int dipToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Inverse of the dp conversion and left unrounded: 30 px at density 2.0 gives 15.0.
     */
    public static float pxTodip(Resources resources, float pxValue) {
        return pxValue / resources.getDisplayMetrics().density;
    }

}
