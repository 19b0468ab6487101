/*
 * Builds a dialog around a shopping-cart quantity counter with two text buttons, sized to three
 * quarters of the screen width, which closes neither on a tap outside it nor on the Back key.
 * Callers make a Builder, call create(), then fetch the counter and both buttons through the
 * getters to read the quantity and wire their own click handling. The getters return null until
 * create() has inflated the layout and bound those fields. Each create() call builds a fresh
 * dialog and rebinds the fields to its views.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;

public class ShowShoppingCartInputDialog extends Dialog {
    public ShowShoppingCartInputDialog(Context context) {
        super(context);
    }
    public ShowShoppingCartInputDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        /**
         * Holds the last dialog built by create(); it is replaced on every call, so the getters
         * always point at the views of the most recent dialog.
         */
        ShowShoppingCartInputDialog dialog = null;
        private  View contentView;
        AddSubUtils2 add_sub_shopping_car_show;

        TextView tv_shuoming_cannel;
        TextView tv_shuoming_confirm;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public AddSubUtils2 getAdd_sub_shopping_car_show() {
            return add_sub_shopping_car_show;
        }

        public TextView getTv_shuoming_cannel() {
            return tv_shuoming_cannel;
        }

        public TextView getTv_shuoming_confirm() {
            return tv_shuoming_confirm;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }


        public ShowShoppingCartInputDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowShoppingCartInputDialog(context, R.style.dialogs);
            // Inflated with no parent, so the root's XML layout width and height are dropped; the
            // window width set below decides the dialog's size instead.
            View layout = inflater.inflate(R.layout.dialog_show_info_shopping_cart, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Together with setCancelable(false), the dialog stays up until code dismisses it, so
            // some button handler set by the caller has to call dismiss().
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // 获取屏幕高度
            int screenHeight = display.getHeight();
            // 获取屏幕宽度
            int screenWidth = display.getWidth();
            add_sub_shopping_car_show = layout.findViewById(R.id.add_sub_shopping_car_show);
            tv_shuoming_cannel = layout.findViewById(R.id.tv_shuoming_cannel);
            tv_shuoming_confirm = layout.findViewById(R.id.tv_shuoming_confirm);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            // Three quarters of the width by integer division: a 1080-pixel screen gives 1080 -
            // 270 = 810, and 1082 gives 1082 - 270 = 812 because 1082 / 4 truncates to 270.
            lp.width = screenWidth - screenWidth / 4; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {// 捕获Home按键动作
                    // Returning true marks the Home key as consumed; every other key returns false
                    // and gets default handling, where Back still does nothing because the dialog
                    // is not cancelable.
                    if (keyCode == KeyEvent.KEYCODE_HOME) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            return dialog;
        }
    }



}
