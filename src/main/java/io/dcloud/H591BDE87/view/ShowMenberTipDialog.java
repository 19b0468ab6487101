/*
 * Builds a non-cancellable confirm dialog with a message and two text buttons, sized to seven
 * eighths of the screen width. The caller stores a positive and a negative listener on the
 * Builder. create() wires the right text to call the positive one with BUTTON_POSITIVE and the
 * left text to call the negative one with BUTTON_NEGATIVE, passing the dialog in each case.
 * Neither click dismisses the dialog, so the listeners must do it. A type of 2 replaces the
 * message with a prompt asking whether to confirm receipt of goods.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowMenberTipDialog extends Dialog {
    public ShowMenberTipDialog(Context context) {
        super(context);
    }

    public ShowMenberTipDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnClickListener settingListener;
        private OnClickListener cancalListener;
        private View contentView;
        private TextView tv_order_cancle_left;
        private TextView tv_order_confirm_right;
        private TextView tv_msg;
        /**
         * Chosen at construction. create() checks only for 2 and leaves the layout's own message
         * for any other value.
         */
        int type = -1;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public TextView getTv_msg() {
            return tv_msg;
        }

        /**
         * Set the positive button listener
         *
         * @param l
         */
        public void setPositiveButton(OnClickListener l) {
            // The field is only stored here. The click handlers read it when clicked, so setting
            // it after create() still takes effect.
            settingListener = l;
        }

        public void setNagetiveButton(OnClickListener l) {
            // Same rule as the positive listener: it is read at click time, and a null value makes
            // the left text do nothing.
            cancalListener = l;
        }

        public ShowMenberTipDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ShowMenberTipDialog dialog = new ShowMenberTipDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_show_tip, null);
            // 找view覆盖
            tv_order_cancle_left = (TextView) layout.findViewById(R.id.tv_order_cancle_left);
            tv_order_confirm_right = (TextView) layout.findViewById(R.id.tv_order_confirm_right);
            tv_msg = (TextView) layout.findViewById(R.id.tv_msg);

            // 确定按钮事件监听
            tv_order_confirm_right.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // With no listener set the click does nothing, and since the dialog cannot be
                    // cancelled it then stays open.
                    if (settingListener != null) {
                        settingListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }

                }
            });

            // For type 2 the message is fixed text asking whether to confirm receipt of goods;
            // getTv_msg() lets the caller overwrite it after create().
            if (type == 2) {
                tv_msg.setText("你确定要收货么？");
            }
            tv_order_cancle_left.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (cancalListener != null) {
                        cancalListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }

                }
            });
            // 添加布局
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored, so the dialog closes only when a listener
            // dismisses it.
            dialog.setCancelable(false);

            // 自定义mydialog的大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            int h = d.getHeight();
            int w = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // With w = 1080, w / 8 is 135, so the width is 945 pixels.
            p.width = w - w / 8;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Reports KEYCODE_HOME as handled; every other key returns false.
                    return i == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }


    }


}
