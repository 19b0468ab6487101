// Stand-in for Kongzue Dialog v2's InputDialogOkButtonClickListener: the OK of an InputDialog, with the text entered.
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface InputDialogOkButtonClickListener {

    void onClick(Dialog dialog, String inputText);
}
