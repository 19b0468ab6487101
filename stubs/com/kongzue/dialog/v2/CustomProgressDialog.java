// Stand-in for the app's CustomProgressDialog (added to its Kongzue Dialog v2 copy): a platform progress dialog.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
