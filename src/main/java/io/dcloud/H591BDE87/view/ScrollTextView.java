/*
 * Each constructor calls init, which makes the text a single line that scrolls as a marquee
 * without end.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line notice text that scrolls sideways (marquee) without needing focus.
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        super(context);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
        // TextView animates a marquee only when it is selected or focused; this call and the
        // isFocused override below keep it running.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
