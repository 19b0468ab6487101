package io.dcloud.H591BDE87.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

//价格显示
public class PriceUtils {

    /**
     * Shows the decimal part of a price smaller than the whole part ("¥12.50": ".50" at 0.7).
     */
    public static SpannableString changTVsize(String value) {
        SpannableString spannableString = new SpannableString(value);
        // Only the first dot counts. Text without a dot is returned unstyled.
        int dot = value.indexOf(".");
        if (dot >= 0) {
            spannableString.setSpan(new RelativeSizeSpan(0.7f), dot, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
