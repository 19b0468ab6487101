/*
 * Builds a popup from the dialog_show_info_use_bean layout, holding an AddSubUtils2 widget and two
 * text views, that back presses and outside touches cannot close. create() inflates the layout,
 * sizes the window to three quarters of the screen width with wrapped height, and keeps the three
 * views for the getters. It attaches no click handlers. The caller therefore wires the two text
 * views after create(), and since the dialog is not cancelable, those handlers are what must
 * dismiss it. The getters return null until create() has run.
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

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;

public class ShowOrderInfoInputDialog extends Dialog {
    public ShowOrderInfoInputDialog(Context context) {
        super(context);
    }

    public ShowOrderInfoInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the context before create() and the looked-up widget and text views after it.
     */
    public static class Builder {
        ShowOrderInfoInputDialog dialog = null;
        private Context context;
        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        AddSubUtils2 add_sub_shopping_car_show;
        TextView tv_shuoming_cannel;
        TextView tv_shuoming_confirm;

        /**
         * The context must be able to host a dialog window, because create() takes the dialog, its
         * inflater and its window manager from it.
         */
        public Builder(Context context) {
            this.context = context;

        }

        /**
         * Returns the builder for chaining; setPositiveButton returns nothing and cannot be
         * chained.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Returns null until create() has inflated the layout; the two text-view getters behave
         * the same way.
         */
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

        public ShowOrderInfoInputDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ShowOrderInfoInputDialog(context, R.style.dialogs);
            View layout = null;
            layout = inflater.inflate(R.layout.dialog_show_info_use_bean, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int height = display.getHeight();
            int width = display.getWidth();
            // The lookups run on the inflated layout itself, so doing them after the layout became
            // the dialog's content finds the same views.
            add_sub_shopping_car_show = (AddSubUtils2) layout.findViewById(R.id.add_sub_shopping_car_show);
            tv_shuoming_cannel = (TextView) layout.findViewById(R.id.tv_shuoming_cannel);
            tv_shuoming_confirm = (TextView) layout.findViewById(R.id.tv_shuoming_confirm);
            WindowManager.LayoutParams localLayoutParams = dialog.getWindow()
                    .getAttributes();
            // Integer division rounds the removed quarter down: a 1080 px screen gives 1080 - 270
            // = 810 px.
            localLayoutParams.width = width  - width / 4;
            localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The edited parameters apply only when they are passed back to the window here.
            dialog.getWindow().setAttributes(localLayoutParams);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Consumes Home key events. Other keys return false and get default handling,
                    // where Back does nothing because the dialog is not cancelable.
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
