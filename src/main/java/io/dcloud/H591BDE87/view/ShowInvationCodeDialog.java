/*
 * Builds a non-cancellable dialog with a text block, an image and a name line, sized to two thirds
 * of the screen width. create() inflates the layout and stores those three views, so the caller
 * can fill them through the getters. It wires the close icon to dismiss the dialog. Getters return
 * null until create() has run, and the Builder's type value does not change what create() builds.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowInvationCodeDialog extends Dialog {
    public ShowInvationCodeDialog(Context context) {
        super(context);
    }

    public ShowInvationCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnClickListener okListener;
        private OnClickListener cancleListener;
        private View contentView;
        private ImageView iv_dialog_closed;
        private TextView tv_rule_sm_product;
        private ImageView img_sm_product;
        private TextView tv_product_name_sm;


        private int type = -1;

        /**
         * Holds the latest dialog built by create(); the close listener reads it at click time.
         */
        ShowInvationCodeDialog dialog = null;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public TextView getTv_rule_sm_product() {
            return tv_rule_sm_product;
        }

        public TextView getTv_product_name_sm() {
            return tv_product_name_sm;
        }

        public ImageView getImg_sm_product() {
            return img_sm_product;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button listener
         *
         * @param l
         */
        public void setPositiveButton(OnClickListener l) {
            okListener = l;
        }

        public ShowInvationCodeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowInvationCodeDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_invation_code, null);
            // 找view覆盖
            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            tv_rule_sm_product = (TextView) layout.findViewById(R.id.tv_rule_sm_product);
            // Cast to ImageView, so the view under this id must be an ImageView or a subclass;
            // anything else throws ClassCastException.
            img_sm_product = (ImageView) layout.findViewById(R.id.img_sm_product);
            tv_product_name_sm = (TextView) layout.findViewById(R.id.tv_product_name_sm);
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses whichever dialog the field holds when the icon is clicked, which
                    // is the one built by the latest create().
                    dialog.dismiss();
                }
            });
            // 添加布局
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // addContentView above asks for MATCH_PARENT height, but this call replaces that
            // content, and the window height is set to WRAP_CONTENT below.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored, so the close icon is the built-in exit.
            dialog.setCancelable(false);

            // 自定义mydialog的大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            int h = d.getHeight();
            int w = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // With w = 1080, w / 3 is 360, giving 720 pixels, which is two thirds of the width; w
            // = 1000 gives 1000 - 333 = 667.
            p.width = w - w / 3;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Returns true for KEYCODE_HOME alone, marking it consumed; other keys are
                    // left to the dialog.
                    return i == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }


    }


}
