/*
 * Shows the given text as a short Android toast in the given context.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.widget.Toast;

//提示
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
