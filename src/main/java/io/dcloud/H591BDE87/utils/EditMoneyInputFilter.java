/*
 * Refuses any edit whose resulting text starts with a dot or carries more than two decimals.
 */
package io.dcloud.H591BDE87.utils;

import android.text.InputFilter;
import android.text.Spanned;

//金额输入：最多两位小数，不能以小数点开头
public class EditMoneyInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Returning the replaced span keeps the old text. Typing 5 into 12.34 would build 12.345,
        // which fails, so the field stays 12.34.
        if (result.startsWith(".") || !result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
