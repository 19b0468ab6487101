// Stand-in for Kongzue Dialog v2's TipDialog: a platform AlertDialog with the tip that closes itself after a while.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TipDialog {

    private static final int SHOW_TIME_SHORT = 0;
    private static final int SHOW_TIME_LONG = 1;
    private static final int TYPE_WARNING = 0;
    private static final int TYPE_FINISH = 2;

    public static void show(Context context, String tip) {
        show(context, tip, SHOW_TIME_SHORT, TYPE_WARNING);
    }

    public static void show(Context context, String tip, int howLong) {
        show(context, tip, howLong, TYPE_WARNING);
    }

    /** howLong: SHOW_TIME_SHORT (1.5 s), SHOW_TIME_LONG (3 s), or milliseconds; type: 0 warning, 1 error, 2 finish. */
    public static void show(Context context, String tip, int howLong, int type) {
        int icon = type == TYPE_FINISH ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert;
        AlertDialog dialog = new AlertDialog.Builder(context).setIcon(icon).setMessage(tip).show();
        long millis = howLong == SHOW_TIME_SHORT ? 1500 : howLong == SHOW_TIME_LONG ? 3000 : howLong;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) dialog.dismiss();
        }, millis);
    }
}
