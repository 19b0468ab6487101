// Stand-in for Kongzue Dialog v2's SelectDialog (with the app's setOkTextColor, setOkCancelTextColor): a platform AlertDialog with an OK and
// a cancel button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

public class SelectDialog {

    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog build(Context context, String title, String content,
                                     String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                                     String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(okButtonText, onOkButtonClickListener)
                .setNegativeButton(cancelButtonText, onCancelButtonClickListener)
                .setCancelable(false).create();
        return new SelectDialog(dialog);
    }

    public static SelectDialog show(Context context, String title, String content,
                                    DialogInterface.OnClickListener onOkButtonClickListener) {
        return show(context, title, content, "确定", onOkButtonClickListener, "取消", null);
    }

    public static SelectDialog show(Context context, String title, String content, String okButtonText,
                                    DialogInterface.OnClickListener onOkButtonClickListener) {
        return show(context, title, content, okButtonText, onOkButtonClickListener, "取消", null);
    }

    public static SelectDialog show(Context context, String title, String content,
                                    String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        SelectDialog selectDialog = build(context, title, content, okButtonText, onOkButtonClickListener,
                cancelButtonText, onCancelButtonClickListener);
        selectDialog.showDialog();
        return selectDialog;
    }

    public void showDialog() {
        dialog.show();
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }

    /** The app's addition: the OK button in the app's green, on a shown dialog. */
    public SelectDialog setOkTextColor() {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#69D57E"));
        return this;
    }

    /** The app's addition: the OK button in the app's green and the cancel button in grey, on a shown dialog. */
    public SelectDialog setOkCancelTextColor() {
        setOkTextColor();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
        return this;
    }
}
