/*
 * A numeric EditText inside a LinearLayout collects a verification code of at most CODE_LENGTH
 * digits. Each text change goes through a TextWatcher to the one registered listener, so the
 * caller learns after every edit whether the code is full. The typed digits are read back through
 * getEditContent().
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

//验证码输入框：输满 6 位时回调 inputComplete，否则 invalidContent
public class VerifyCodeView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter blocks a seventh character, so the complete branch is reached when the
        // sixth digit is typed.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setHint("请输入" + CODE_LENGTH + "位验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set are not reported, and setting a listener
                // later does not re-check the current text.
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    // Deleting a digit after completion lands here, e.g. going from 6 to 5
                    // characters, so the caller can leave its completed state.
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }
}
