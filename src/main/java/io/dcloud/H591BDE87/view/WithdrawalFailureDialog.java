/*
 * Builds a dialog with no title from dialog_withdrawal_failure. It hands the caller three text
 * views, the message and two action labels, through getters that return null until create() runs.
 * No click handler or dismiss is wired here. The caller has to attach listeners to both actions
 * and close the dialog itself.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * Tells the shopkeeper that a withdrawal failed (the text is the caller's); the caller handles both
 * actions, 知道了 (getTvWithdrawalKonw) and 修改资料 (getTvWithdrawalUpdate).
 */
public class WithdrawalFailureDialog extends Dialog {

    public WithdrawalFailureDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private TextView tvWithdrawalContent;
        private TextView tvWithdrawalKonw;
        private TextView tvWithdrawalUpdate;

        public Builder(Context context) {
            this.context = context;
        }

        public TextView getTvWithdrawalContent() {
            return tvWithdrawalContent;
        }

        public TextView getTvWithdrawalKonw() {
            return tvWithdrawalKonw;
        }

        public TextView getTvWithdrawalUpdate() {
            return tvWithdrawalUpdate;
        }

        public WithdrawalFailureDialog create() {
            WithdrawalFailureDialog dialog = new WithdrawalFailureDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawal_failure, null);
            // Each create() rebinds all three fields to the new layout, so the getters always
            // refer to the newest dialog's views.
            tvWithdrawalContent = (TextView) layout.findViewById(R.id.tv_withdrawal_content);
            tvWithdrawalKonw = (TextView) layout.findViewById(R.id.tv_withdrawal_konw);
            tvWithdrawalUpdate = (TextView) layout.findViewById(R.id.tv_withdrawal_update);
            // No background or window size is set, so the dialog keeps the theme's default look
            // and width.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
