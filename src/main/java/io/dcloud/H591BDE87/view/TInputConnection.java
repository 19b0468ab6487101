/*
 * Wraps an InputConnection so that both ways a keyboard deletes text ask the BackspaceListener
 * first. Those two ways are a DEL key event and a deleteSurroundingText call. If the listener
 * returns true, the call is consumed and returns true without reaching the wrapped connection.
 * Otherwise the call is passed on unchanged.
 */
package io.dcloud.H591BDE87.view;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection that reports a backspace (key or deleteSurroundingText) to its listener first;
 * the listener returns true when it has handled the deletion itself.
 */
public class TInputConnection extends InputConnectionWrapper {

    private BackspaceListener mBackspaceListener;

    public interface BackspaceListener {
        boolean onBackspace();
    }

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        mBackspaceListener = backspaceListener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Every deleteSurroundingText call counts as a backspace, whatever its lengths, including
        // one that deletes only after the cursor.
        if (mBackspaceListener != null && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the DOWN event of a DEL press asks the listener, so one press is reported once; the
        // matching UP event always goes to the wrapped connection.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && mBackspaceListener != null && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }
}
