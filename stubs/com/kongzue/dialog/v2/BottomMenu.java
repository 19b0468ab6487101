// Stand-in for Kongzue Dialog v2's BottomMenu: a platform AlertDialog listing the items, with a cancel button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.List;

public class BottomMenu {

    public static void show(Context context, List<String> list, OnMenuItemClickListener onMenuItemClickListener) {
        show(context, list, onMenuItemClickListener, true);
    }

    public static void show(Context context, String[] list, OnMenuItemClickListener onMenuItemClickListener) {
        show(context, list, onMenuItemClickListener, true);
    }

    public static void show(Context context, List<String> list, OnMenuItemClickListener onMenuItemClickListener,
                            boolean isShowCancelButton) {
        show(context, list.toArray(new String[0]), onMenuItemClickListener, isShowCancelButton);
    }

    public static void show(Context context, String[] list, OnMenuItemClickListener onMenuItemClickListener,
                            boolean isShowCancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(list, (dialog, which) -> onMenuItemClickListener.onClick(list[which], which));
        if (isShowCancelButton) builder.setNegativeButton("取消", null);
        builder.show();
    }
}
