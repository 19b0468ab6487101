/*
 * Builds a non-cancellable dialog with two text fields, a use button and a close button, sized to
 * seven eighths of the screen width. create() inflates the layout and keeps each view in a Builder
 * field, so the caller can fill and wire them through the getters. No click handler is attached
 * here, so closing depends on a handler the caller adds. The getters return null before create()
 * has run.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowHongBaoResultDialog extends Dialog {
    public ShowHongBaoResultDialog(Context context) {
        super(context);
    }

    public ShowHongBaoResultDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnClickListener okListener;
        private OnClickListener cancleListener;
        private View contentView;
        private Button btn_use;
        private TextView tv_shoow_money;
        private TextView tv_shoow_money2;
        private ImageButton iv_dialog_re_closed;


        /**
         * Holds the dialog from the latest create() call; each call replaces it and the view
         * fields with new instances.
         */
        ShowHongBaoResultDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Button getBtn_use() {
            return btn_use;
        }

        public TextView getTv_shoow_money() {
            return tv_shoow_money;
        }

        public TextView getTv_shoow_money2() {
            return tv_shoow_money2;
        }

        public ImageButton getIv_dialog_re_closed() {
            return iv_dialog_re_closed;
        }

        public ShowHongBaoResultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowHongBaoResultDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_cash_bonus, null);
            // 找view覆盖
            tv_shoow_money = (TextView) layout.findViewById(R.id.tv_shoow_money);
            tv_shoow_money2 = (TextView) layout.findViewById(R.id.tv_shoow_money2);
            iv_dialog_re_closed = (ImageButton) layout.findViewById(R.id.iv_dialog_re_closed);
            // Each result is cast. A view of another type under the same id throws
            // ClassCastException here, before the dialog is set up.
            btn_use = (Button) layout.findViewById(R.id.btn_use);
            // 添加布局
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Replaces the content that addContentView attached with the same layout, so it
            // appears once.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside tap cancels the dialog, so only caller-attached handlers
            // can close it.
            dialog.setCancelable(false);

            // 自定义mydialog的大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            int h = d.getHeight();
            int w = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // Integer division: with w = 1080, w / 8 is 135, so the width is 945 pixels; with w =
            // 100 it is 100 - 12 = 88.
            p.width = w - w / 8;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Consumes only KEYCODE_HOME; any other key returns false and falls through to
                    // default handling.
                    return i == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }


    }


}
