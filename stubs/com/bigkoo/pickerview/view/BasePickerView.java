// Stand-in for Android-PickerView's BasePickerView: a bottom dialog with a cancel/title/confirm bar (or the caller's layout) over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Dialog dialog;
    protected final LinearLayout wheels;
    protected TextView tvTitle;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            bar.setBackgroundColor(options.bgColorTitle);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            // Both buttons take the title size in this stub, while Android-PickerView sizes them
            // with its own submit/cancel text size setting.
            TextView cancel = barText("取消", options.textColorCancel, options.textSizeTitle);
            cancel.setOnClickListener(v -> dismiss());
            tvTitle = barText(options.textContentTitle, Color.BLACK, options.textSizeTitle);
            tvTitle.setGravity(Gravity.CENTER);
            TextView submit = barText("确定", options.textColorConfirm, options.textSizeTitle);
            submit.setOnClickListener(v -> {
                clickView = v;
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            root.addView(bar);
        }
        wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);

        // The picker is always a Dialog in this stub, while Android-PickerView by default attaches
        // it to the activity's decor view and uses a Dialog only when dialog mode is set.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color, int size) {
        TextView tv = new TextView(mPickerOptions.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Adds a wheel (with its label after it, if any) to the row. */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setTextColor(mPickerOptions.textColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                mPickerOptions.context.getResources().getDisplayMetrics()));
        wheels.addView(picker);
        if (label != null && !label.isEmpty()) {
            TextView tv = new TextView(mPickerOptions.context);
            tv.setText(label);
            tv.setTextColor(mPickerOptions.textColorCenter);
            wheels.addView(tv);
        }
        return picker;
    }

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();
}
