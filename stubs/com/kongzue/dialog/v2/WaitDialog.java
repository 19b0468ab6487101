// Stand-in for Kongzue Dialog v2's WaitDialog: a platform progress dialog with the tip; dismiss() closes every one shown.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WaitDialog {

    private static final List<ProgressDialog> shown = new ArrayList<>();

    public static void show(Context context, String tip) {
        shown.add(ProgressDialog.show(context, null, tip));
    }

    public static void dismiss() {
        for (ProgressDialog dialog : shown) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        shown.clear();
    }
}
