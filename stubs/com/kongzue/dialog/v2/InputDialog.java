// Stand-in for Kongzue Dialog v2's InputDialog: a platform AlertDialog with a text field; OK hands the text to the
// listener, which closes the dialog itself.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog {

    private final AlertDialog dialog;
    private final EditText editText;
    private final InputDialogOkButtonClickListener onOkButtonClickListener;

    private InputDialog(AlertDialog dialog, EditText editText, InputDialogOkButtonClickListener onOkButtonClickListener) {
        this.dialog = dialog;
        this.editText = editText;
        this.onOkButtonClickListener = onOkButtonClickListener;
    }

    public static InputDialog build(Context context, String title, String content,
                                    String okButtonText, InputDialogOkButtonClickListener onOkButtonClickListener,
                                    String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        EditText editText = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content).setView(editText)
                .setPositiveButton(okButtonText, null)
                .setNegativeButton(cancelButtonText, onCancelButtonClickListener)
                .setCancelable(false).create();
        return new InputDialog(dialog, editText, onOkButtonClickListener);
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        editText.setInputType(inputInfo.getInputType());
        if (inputInfo.getMAX_LENGTH() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        return this;
    }

    public void showDialog() {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> onOkButtonClickListener.onClick(dialog, editText.getText().toString()));
    }
}
