/*
 * Strips spaces from typed or pasted text before it enters the field.
 */
package io.dcloud.H591BDE87.utils;

import android.text.InputFilter;
import android.text.Spanned;

//禁止输入空格
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.contains(" ")) {
            // Inserts the text with its spaces removed, so pasting "a b" inserts "ab". Returning
            // null keeps input that has no spaces.
            return text.replace(" ", "");
        }
        return null;
    }
}
