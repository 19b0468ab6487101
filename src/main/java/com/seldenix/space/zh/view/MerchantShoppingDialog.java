/*
 * Builds a fixed-width, non-cancelable dialog for a merchant purchase from an inflated layout. The
 * caller creates a Builder and calls create, then fills in the title, picture, name, number, bean,
 * amount, user name and add/subtract control through the getters. The getters return null until
 * create has bound them. Only the close icon dismisses the dialog; back presses and outside
 * touches do not, and the Home key code is consumed.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;

public class MerchantShoppingDialog extends Dialog {
    public MerchantShoppingDialog(Context context) {
        super(context);
    }

    public MerchantShoppingDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Each create call inflates a new layout and rebinds every view field, so the getters refer to
     * the latest dialog.
     */
    public static class Builder {

        private Context context;
        /**
         * Read by the close listener at click time, so a click dismisses whichever dialog create
         * produced most recently.
         */
        MerchantShoppingDialog dialog = null;



        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private TextView tvAmount;
        private TextView tvUserName;

        private Button tvPw;

        private TextView tv_name;

        private AddSubUtils2 add_sub_shopping_car_show;

        private ImageView iv_dialog_closed;

        private ImageView iv_pic;

        private TextView tv_number;

        private TextView tv_bean;

        private TextView tv_dialog_title;

        public TextView getTv_bean() {
            return tv_bean;
        }

        public TextView getTv_number() {
            return tv_number;
        }

        public ImageView getIv_pic() {
            return iv_pic;
        }

        public AddSubUtils2 getAdd_sub_shopping_car_show() {
            return add_sub_shopping_car_show;
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 直接添加内容
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 设置确定按钮事件
         */
        public void setPositiveButton(DialogInterface.OnClickListener listener) {

            this.okListener = listener;
        }




        public TextView getTitle() {
            return tv_dialog_title;
        }

        public TextView getTvAmount() {

            return tvAmount;
        }

        public TextView getTvUserName() {

            return tvUserName;
        }

        /**
         * The field is a Button, returned as its TextView supertype.
         */
        public TextView getTvPw() {
            return tvPw;
        }

        public TextView getTv_name() {
            return tv_name;
        }


        /**
         * 创建Dialog
         */
        public MerchantShoppingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new MerchantShoppingDialog(context, R.style.dialogs);
//          布局文件
            View layout = inflater.inflate(R.layout.dialog_merchant_shopping_merchant, null);

            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            iv_pic = (ImageView) layout.findViewById(R.id.iv_pic);
            tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
            tv_number = (TextView) layout.findViewById(R.id.tv_number);
            tv_bean = (TextView) layout.findViewById(R.id.tv_bean);
            tv_name = (TextView) layout.findViewById(R.id.tv_name);


            // This is the only dismiss path, because the dialog is made non-cancelable below.
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                }
            });

            tvAmount = (TextView) layout.findViewById(R.id.tv_dialog_amount);
            tvUserName = (TextView) layout.findViewById(R.id.tv_dialog_username);
            tvPw = (Button) layout.findViewById(R.id.tv_dialog_pw);

            add_sub_shopping_car_show = (AddSubUtils2) layout.findViewById(R.id.add_sub_shopping_car_show);



            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
//        	触摸dialog外不消失
            dialog.setCanceledOnTouchOutside(false);
            // Also stops the back key from dismissing the dialog.
            dialog.setCancelable(false);

//        	根据窗口来获取dialog大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
            int displayHeight = d.getHeight();
            int displayWidth = d.getWidth();
            android.view.WindowManager.LayoutParams attributes = dialog
                    .getWindow().getAttributes();
            // Width is seven eighths of the screen: on a 1080-pixel display, 1080 - 135 = 945
            // pixels; the height follows the content.
            attributes.width = displayWidth - displayWidth / 8;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The changed width and height take effect only once the attributes are set back on
            // the window.
            dialog.getWindow().setAttributes(attributes);
//            拦截HOME键（keyCode 3）
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {


                    // Returning true consumes that key; every other key, including back, falls
                    // through with false.
                    if (keyCode == 3) {


                        return true;

                    }
                    return false;
                }
            });

            // The returned dialog is not shown yet; the caller must call show.
            return dialog;


        }
    }


}
