/*
 * Edit text that hands the input method one long-lived TInputConnection, re-pointing it at each
 * newly created base connection so a backspace listener set once keeps working across
 * reconnections.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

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
        // Made once with no target, so setBackSpaceLisetener can be called before any input method
        // connects.
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The base class still builds the connection and fills outAttrs; only the returned object
        // changes.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceLisetener(TInputConnection.BackspaceListener lisetener) {
        inputConnection.setBackspaceListener(lisetener);
    }

}
