/*
 * Builds a dialog from dialog_pic_verification_code using the dialogs style. create() inflates the
 * layout, keeps its DXCaptchaView in the builder for getDXCaptchaView, and wires the OK button to
 * the listener given to setPositiveButton. The click reads that field when it happens, so
 * setPositiveButton may be called before or after create. getDXCaptchaView returns null until
 * create has run, and each create makes a new dialog and replaces the kept captcha view. Touches
 * outside do not close it.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dx.mobile.captcha.DXCaptchaView;

import io.dcloud.H591BDE87.R;

/**
 * 图形验证 dialog: the DingXiang slider the user passes before an SMS code is sent, and a button
 * that closes it.
 */
public class ShowPicVerificationCodeDialog extends Dialog {

    public ShowPicVerificationCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DXCaptchaView dxCaptchaView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /** The slider of the dialog made by create(); null before. */
        public DXCaptchaView getDXCaptchaView() {
            return dxCaptchaView;
        }

        public ShowPicVerificationCodeDialog create() {
            final ShowPicVerificationCodeDialog dialog = new ShowPicVerificationCodeDialog(context, R.style.dialogs);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_pic_verification_code, null);
            dxCaptchaView = layout.findViewById(R.id.dx_captcha_view);
            Button button = layout.findViewById(R.id.btn_dialog_ok);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the button does nothing and the dialog stays open;
                    // nothing here dismisses it.
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
