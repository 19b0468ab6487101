/*
 * The constructor inflates view_password into this layout, then builds six digit boxes and a 4 × 3
 * key pad in code. Every key funnels into onKey, which edits the StringBuilder, draws a dot for
 * each entered digit and, when the length reaches six, passes the string to the finish listener.
 * The getters expose views from the layout so the caller can set their text and listeners.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;

/**
 * Six-digit payment password entry with its own number pad (layout view_password). Each digit
 * shows as a dot; the sixth digit hands the password to the IOnPasswordInputFinish.
 */
public class PasswordView extends LinearLayout {

    /**
     * Sets both the number of boxes and the longest password onKey accepts.
     */
    private static final int PASSWORD_LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private IOnPasswordInputFinish onFinishInput;
    private final ImageView imgCancel;
    private final TextView tvForget;
    private final TextView tvPhone;
    private final TextView tvAmount;
    private final TextView tvPayPwPellet;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating must come first, because the findViewById calls below search the inflated
        // views and return null for any id the layout lacks.
        inflate(context, R.layout.view_password, this);
        imgCancel = findViewById(R.id.img_cancel);
        tvForget = findViewById(R.id.tv_forget_pwd);
        tvPhone = findViewById(R.id.tv_phone);
        tvAmount = findViewById(R.id.tv_amount);
        tvPayPwPellet = findViewById(R.id.tv_pay_pw_pellet);
        LinearLayout llBoxes = findViewById(R.id.ll_pwd_boxes);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Zero width with weight 1 splits the row into six equal boxes; the margin of 2 is in
            // raw pixels.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(2, 0, 2, 0);
            llBoxes.addView(boxes[i], lp);
        }
        LinearLayout llKeyboard = findViewById(R.id.ll_keyboard);
        // Twelve keys in rows of three: 1 to 9, then a blank key, 0 and the 删除 key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                llKeyboard.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String key = keys[i];
            Button button = new Button(context);
            button.setText(key);
            // The blank key is disabled, so it never reaches onKey.
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onKey(String key) {
        // 删除 on an empty password changes nothing but still redraws the boxes.
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
        } else {
            // A seventh digit is dropped without a redraw or a second callback.
            return;
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // The callback fires each time a digit brings the length to six. The digits stay in the
        // builder, so deleting one and typing another fires it again.
        if (password.length() == PASSWORD_LENGTH && onFinishInput != null) {
            onFinishInput.inputFinish(password.toString());
        }
    }

    public void setOnFinishInput(IOnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    public TextView getForgetPwd() {
        return tvForget;
    }

    public TextView getPhoneTv() {
        return tvPhone;
    }

    public TextView getAmountTv() {
        return tvAmount;
    }

    public TextView getTvPayPwPellet() {
        return tvPayPwPellet;
    }
}
