/*
 * A Dialog built with a theme resource; the caller sets its content view and shows it.
 */
package io.dcloud.H591BDE87.utils;

import android.app.Dialog;
import android.content.Context;

//带主题的对话框，内容由调用方 setContentView 设置
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
