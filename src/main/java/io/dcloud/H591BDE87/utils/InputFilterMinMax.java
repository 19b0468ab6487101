/*
 * Accepts an edit only when the whole resulting text parses as a number from min to max, both ends
 * included.
 */
package io.dcloud.H591BDE87.utils;

import android.text.InputFilter;
import android.text.Spanned;

//数值输入范围限制
public class InputFilterMinMax implements InputFilter {

    private final double min;
    private final double max;

    public InputFilterMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would look after the edit, so the check covers the full value
        // rather than only the typed characters.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        try {
            double input = Double.parseDouble(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        // Returning an empty string drops typed text. A deletion still goes through, since its
        // replacement is already empty, so with range 1-100 deleting the 5 of 50 leaves 0.
        return "";
    }
}
