// Stand-in for Kongzue Dialog v2's MessageDialog: a platform AlertDialog with one button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog {

    private final AlertDialog dialog;

    private MessageDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static MessageDialog show(Context context, String title, String content) {
        return show(context, title, content, "确定", null);
    }

    public static MessageDialog show(Context context, String title, String content, String buttonText,
                                     DialogInterface.OnClickListener onOkButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(buttonText, onOkButtonClickListener).setCancelable(false).show();
        return new MessageDialog(dialog);
    }

    public MessageDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
