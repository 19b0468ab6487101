/*
 * The builder collects a button text and a click listener. create() inflates dialog_tishi into a
 * new TiShiDialog with the dialogs style, applies the text and wires the OK button. The listener
 * receives the dialog and BUTTON_POSITIVE; nothing here dismisses the dialog, so the listener has
 * to close it if it should go away. Because setCanceledOnTouchOutside is false, a touch outside
 * leaves it open.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import io.dcloud.H591BDE87.R;

/**
 * 权限说明弹框: tells the user which permissions the app is about to ask for and why; its one
 * button goes on to the system prompts.
 */
public class TiShiDialog extends Dialog {

    public TiShiDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Either argument may be null: a null text keeps the layout's word, and a null listener
         * makes the button do nothing.
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public TiShiDialog create() {
            final TiShiDialog dialog = new TiShiDialog(context, R.style.dialogs);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_tishi, null);
            Button button = (Button) layout.findViewById(R.id.btn_dialog_ok);
            // An empty text keeps the layout's word on the button.
            if (!TextUtils.isEmpty(positiveButtonText)) {
                button.setText(positiveButtonText);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            dialog.setContentView(layout);
            // Only outside touches are turned off here, so the back key can still cancel the
            // dialog.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
