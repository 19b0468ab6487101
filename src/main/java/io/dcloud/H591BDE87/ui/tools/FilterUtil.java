package io.dcloud.H591BDE87.ui.tools;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Input filters for text fields.
 */
public class FilterUtil {

    /**
     * Drops typed or pasted text that does not match the regex and shows the tip instead.
     */
    public static InputFilter getInputFilter(final Context context, final String tip, String regex) {
        final Pattern pattern = Pattern.compile(regex);
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive with an empty source (end == start) and always pass. The whole
                // inserted text must match, so one bad character rejects an entire paste.
                if (end > start && !pattern.matcher(source.subSequence(start, end)).matches()) {
                    Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                    return "";
                }
                // null keeps the input as typed; "" drops it.
                return null;
            }
        };
    }
}
