// Stand-in for AddSubUtils (jmf): a "-" / number field / "+" quantity control kept between the minimum and the lower of the maximum and the stock.
package com.jmf.addsubutils;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddSubUtils extends LinearLayout {
    protected final TextView btnSub;
    protected final EditText etInput;
    protected final TextView btnAdd;
    private int buyMin = 1;
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private boolean settingText;
    private OnWarnListener onWarnListener;
    private OnChangeValueListener onChangeValueListener;

    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Layout attributes reach only the LinearLayout. The library's own attributes for sizes,
        // backgrounds and whether the field can be edited are not read, and each button here is a
        // fixed 40dp wide.
        int width = (int) (40 * getResources().getDisplayMetrics().density);
        btnSub = button("-");
        etInput = new EditText(context);
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        etInput.setGravity(Gravity.CENTER);
        etInput.setMinWidth(width);
        btnAdd = button("+");
        addView(btnSub, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        addView(etInput, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(btnAdd, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        setText(buyMin);
        btnSub.setOnClickListener(v -> {
            int number = getNumber();
            if (number > buyMin) {
                setCurrentNumber(number - 1);
                changed(number - 1);
            } else if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMin(buyMin);
            }
        });
        btnAdd.setOnClickListener(v -> {
            int number = getNumber();
            if (number < Math.min(buyMax, inventory)) {
                setCurrentNumber(number + 1);
                changed(number + 1);
            } else {
                warnLimit();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingText || s.length() == 0) {
                    return;
                }
                int number = getNumber();
                int limit = Math.min(buyMax, inventory);
                if (number > limit) {
                    warnLimit();
                    setCurrentNumber(limit);
                    number = limit;
                } else if (number < buyMin && onWarnListener != null) {
                    onWarnListener.onWarningForBuyMin(buyMin);
                }
                changed(number);
            }
        });
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        return tv;
    }

    private void warnLimit() {
        if (onWarnListener == null) {
            return;
        }
        if (inventory < buyMax) {
            onWarnListener.onWarningForInventory(inventory);
        } else {
            onWarnListener.onWarningForBuyMax(buyMax);
        }
    }

    private void changed(int number) {
        if (onChangeValueListener != null) {
            // The control is given no list position; callers find their row by its tag.
            onChangeValueListener.onChangeValue(number, 0);
        }
    }

    private void setText(int number) {
        settingText = true;
        etInput.setText(String.valueOf(number));
        etInput.setSelection(etInput.getText().length());
        settingText = false;
    }

    /** The number in the field; an unreadable field is reset to the minimum. */
    public int getNumber() {
        try {
            return Integer.parseInt(etInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            setText(buyMin);
            return buyMin;
        }
    }

    public AddSubUtils setCurrentNumber(int number) {
        setText(number);
        return this;
    }

    public AddSubUtils setBuyMin(int buyMin) {
        this.buyMin = buyMin;
        return this;
    }

    public AddSubUtils setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public int getBuyMax() {
        return buyMax;
    }

    public AddSubUtils setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public AddSubUtils setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    public AddSubUtils setOnChangeValueListener(OnChangeValueListener onChangeValueListener) {
        this.onChangeValueListener = onChangeValueListener;
        return this;
    }

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int buyMax);

        void onWarningForBuyMin(int buyMin);
    }

    public interface OnChangeValueListener {
        void onChangeValue(int value, int position);
    }
}
