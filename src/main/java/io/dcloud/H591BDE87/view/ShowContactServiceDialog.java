/*
 * Builds a full-width contact panel pinned to the bottom of the screen, with a phone row, an
 * online row and a cancel text. create() inflates the layout and keeps the two rows in Builder
 * fields, so the caller can attach their click handlers through the getters. It wires only the
 * cancel text, which dismisses the dialog. Both getters return null until create() has run, so
 * call create() first.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 功能描述： 联系客服
 */

public class ShowContactServiceDialog extends Dialog {
    public ShowContactServiceDialog(Context context) {
        super(context);
    }

    public ShowContactServiceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        private View contentView;
        private ImageView iv_dialog_closed;
        private LinearLayout ll_phone_service;
        private LinearLayout ll_online_service;
        private TextView cancelTv;
        /**
         * Assigned by create(). The cancel listener reads this field when clicked, so it dismisses
         * the dialog from the latest create() call.
         */
        ShowContactServiceDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public LinearLayout getOnlineServicelayout() {
            return ll_online_service;
        }

        public LinearLayout getPhoneServiceLayout() {
            return ll_phone_service;
        }

        public ShowContactServiceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowContactServiceDialog(context, R.style.dialogs);
            // Inflated with a null parent, so the root's own layout params are not applied; the
            // window settings below decide the size.
            View layout = inflater.inflate(R.layout.dialog_contact_service, null);
            // 找view覆盖
            ll_online_service = (LinearLayout) layout.findViewById(R.id.ll_online_service);
            ll_phone_service = (LinearLayout) layout.findViewById(R.id.ll_phone_service);
            cancelTv = (TextView) layout.findViewById(R.id.tv_cancel);
            // 添加布局
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Setting the same view as content replaces what addContentView attached, so the
            // layout ends up in the window once.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // With both cancel paths off, back presses and outside taps leave the dialog open. The
            // cancel text is the only built-in way to close it.
            dialog.setCancelable(false);

            // 自定义mydialog的大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // MATCH_PARENT width together with BOTTOM gravity makes the dialog span the full width
            // along the lower edge of the screen.
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //取消
            cancelTv.setOnClickListener(e -> {
                dialog.dismiss();
            });


            dialog.setOnKeyListener(new OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Returns true only for KEYCODE_HOME, which marks that key as handled; every
                    // other key returns false and goes to the dialog's default handling.
                    return i == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }


    }


}
