// Stand-in for LoadingDialog's IOSLoadingDialog: a platform progress dialog with the hint, in a DialogFragment.
package com.loading.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

public class IOSLoadingDialog extends DialogFragment {

    private String hintMsg;
    private boolean onTouchOutside = true;

    public IOSLoadingDialog setOnTouchOutside(boolean onTouchOutside) {
        this.onTouchOutside = onTouchOutside;
        return this;
    }

    public IOSLoadingDialog setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(hintMsg);
        dialog.setCanceledOnTouchOutside(onTouchOutside);
        return dialog;
    }
}
