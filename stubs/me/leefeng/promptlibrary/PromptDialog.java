// Stand-in for PromptLibrary's PromptDialog: tips, a loading spinner and alert sheets as platform dialogs.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

public class PromptDialog {

    private final Activity activity;
    private final Builder builder = new Builder();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showSuccess(String text) {
        showTip(text, android.R.drawable.ic_dialog_info);
    }

    public void showError(String text) {
        showTip(text, android.R.drawable.ic_dialog_alert);
    }

    public void showWarn(String text) {
        showTip(text, android.R.drawable.ic_dialog_alert);
    }

    public void showLoading(String text) {
        dismiss();
        ProgressDialog loading = new ProgressDialog(activity);
        loading.setMessage(text);
        loading.setCanceledOnTouchOutside(builder.touchAble);
        loading.show();
        dialog = loading;
    }

    /** The buttons, each closing the sheet and calling its listener; cancelable: a tap outside closes it too. */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        dismiss();
        String[] texts = new String[buttons.length];
        for (int i = 0; i < buttons.length; i++) texts[i] = buttons[i].getText();
        dialog = new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable)
                .setItems(texts, (d, which) -> {
                    if (buttons[which].listener != null) buttons[which].listener.onClick(buttons[which]);
                }).show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    /** Closes a shown dialog; true when there was one (the back press is then used up). */
    public boolean onBackPressed() {
        boolean showing = dialog != null && dialog.isShowing();
        dismiss();
        return showing;
    }

    private void showTip(String text, int icon) {
        dismiss();
        Dialog tip = new AlertDialog.Builder(activity).setIcon(icon).setMessage(text).show();
        tip.setCanceledOnTouchOutside(builder.touchAble);
        dialog = tip;
        main.postDelayed(() -> {
            if (tip.isShowing()) tip.dismiss();
        }, builder.loadingDuration);
    }

    public static class Builder {
        boolean touchAble = true;
        long loadingDuration = 1000;

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        /** Corner radius of the tip; the platform dialogs keep their own. */
        public Builder round(float round) {
            return this;
        }

        public Builder loadingDuration(long loadingDuration) {
            this.loadingDuration = loadingDuration;
            return this;
        }

        /** Animation on show; the platform dialogs keep their own. */
        public Builder withAnim(boolean withAnim) {
            return this;
        }
    }
}
