/*
 * Builds a deposit-details popup from the dialog_merchant_deposite_dialog layout. The layout has a
 * title, amount and username text views, a button, and a close image. create() inflates the layout
 * and stores the views so the caller can fill them through the getters. It makes the close image
 * dismiss the dialog, sizes the window to three quarters of the screen width, and turns off
 * cancelling by Back or outside touch. Tapping the close image is therefore the built-in way to
 * close it.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowMerchantDepositDialog extends Dialog {
    public ShowMerchantDepositDialog(Context context) {
        super(context);
    }

    public ShowMerchantDepositDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView; // 设置内容
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;


        private TextView tv_dialog_amount;//金额
        private TextView tv_dialog_username;//用户名
        /**
         * Declared as a Button, but getTvPw() returns it as a TextView, which Button extends.
         * Callers can set its text without casting.
         */
        private Button tv_dialog_pw;//密码
        private TextView tv_dialog_title;


        private ImageView iv_dialog_closed;


        /**
         * This and the following getters return null until create() has run.
         */
        public TextView getTitle() {
            return tv_dialog_title;
        }

        public TextView getTvAmount() {
            return tv_dialog_amount;
        }

        public TextView getTvUserName() {
            return tv_dialog_username;
        }


        public TextView getTvPw() {
            return tv_dialog_pw;
        }


        /**
         * Set by create(); the close image's click handler reads it to dismiss the dialog.
         */
        ShowMerchantDepositDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置Dialog显示的View对象
         */
        public Builder setContentView(View v) {
            // Stores the view in a field that create() does not read; the shown layout is always
            // the inflated dialog_merchant_deposite_dialog.
            this.contentView = v;
            return this;
        }

        /**
         * 确认按钮及监听
         */
        public void setPositiveButton(OnClickListener listener
        ) {
            this.okListener = listener;
        }

        /**
         * 创建自定义对话框
         */
        public ShowMerchantDepositDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowMerchantDepositDialog(context,
                    R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_merchant_deposite_dialog, null);
            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);


            // Reads the builder's dialog field when tapped and dismisses that dialog. This tap is
            // the only close path, since cancelling is disabled below.
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tv_dialog_amount = (TextView) layout.findViewById(R.id.tv_dialog_amount);
            tv_dialog_username = (TextView) layout.findViewById(R.id.tv_dialog_username);
            tv_dialog_pw = (Button) layout.findViewById(R.id.tv_dialog_pw);


            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // With cancelling off, Back and outside touches are ignored, and only the close
            // image's dismiss() or caller code closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // set the dialog width
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            display.getHeight();
            int width = display.getWidth();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window
                    .getAttributes();
            // Trims a quarter instead of an eighth, so this dialog is narrower than the others,
            // e.g. 1080 px becomes 1080 - 270 = 810 px.
            wl.width = width - width / 4;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                    // Returns true only for Home key events; Back is returned to default handling,
                    // which cannot cancel this non-cancelable dialog.
                    return arg1 == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }
    }
}
