/*
 * An AppCompatEditText that hands the input method a TInputConnection wrapper in place of the
 * stock connection, so that a backspace listener can be attached. One wrapper is made in init()
 * and reused, and each new input connection only replaces its target.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class TEditText extends AppCompatEditText {

    private TInputConnection inputConnection;

    public TEditText(Context context) {
        super(context);

        init();
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super builds the stock connection, which becomes the wrapper's target; the same wrapper
        // is returned each time, so a listener set earlier stays attached.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceLisetener(TInputConnection.BackspaceListener listener) {
        inputConnection.setBackspaceListener(listener);
    }
}
