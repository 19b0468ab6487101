// Stand-in for the app's AddSubUtils2 (an AddSubUtils addition): the same quantity control with its field and buttons handed out and min/max set together.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class AddSubUtils2 extends AddSubUtils {

    public AddSubUtils2(Context context) {
        super(context);
    }

    public AddSubUtils2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEtInput() {
        return etInput;
    }

    /** The "+" button. */
    public TextView getBtnJIa() {
        return btnAdd;
    }

    /** The "-" button. */
    public TextView getBtnJIan() {
        return btnSub;
    }

    public AddSubUtils2 setMaxAndMin(int min, int max) {
        setBuyMin(min);
        setBuyMax(max);
        return this;
    }
}
