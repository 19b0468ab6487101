/*
 * Builds a popup with a title, two message lines and a close icon, sized to three quarters of the
 * screen width, that back presses and outside touches cannot close. A caller makes a Builder and
 * calls create(). That call inflates the dialog_merchant_info layout, looks up the text views,
 * makes the close icon dismiss the dialog and sizes the window. The caller then fills the text
 * through getTitle, getMsg1 and getMsg2 and shows the dialog. Those getters return null until
 * create() has run, so that order must be kept.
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

/**
 * 介绍：展示一些对商家展示的信息的 dialog
 */

public class ShowMerchantInfoDialog extends Dialog {
    public ShowMerchantInfoDialog(Context context) {
        super(context);
    }

    public ShowMerchantInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Keeps the context before create() and the looked-up views after it, so the same Builder
     * instance is used to build the dialog and then to fill it in.
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private int type = -1;
        ShowMerchantInfoDialog dialog = null;
        private ImageView iv_dialog_closed;
        private TextView tv_dialog_title;
        private TextView tv_dialog_msg1;
        private TextView tv_dialog_msg2;

        /**
         * The context must be able to host a dialog window, because create() takes the dialog, the
         * layout inflater and the window manager from it.
         */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        /**
         * Returns the builder so calls can be chained; setPositiveButton below returns nothing and
         * cannot be chained.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        /**
         * Returns null until create() has inflated the layout; the same holds for getMsg1 and
         * getMsg2.
         */
        public TextView getTitle() {
            return tv_dialog_title;
        }

        public TextView getMsg1() {
            return tv_dialog_msg1;
        }

        public TextView getMsg2() {
            return tv_dialog_msg2;
        }

        public ShowMerchantInfoDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ShowMerchantInfoDialog(context, R.style.dialogs);
            View layout=null;
            layout = inflater.inflate(R.layout.dialog_merchant_info, null);

            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
            tv_dialog_msg1 = (TextView) layout.findViewById(R.id.tv_dialog_msg1);
            tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon is the only control in the dialog that closes it, since back
                    // presses and outside touches are turned off below.
                    dialog.dismiss();
                }
            });
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // dialog width is three quarters of the screen width
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int height = display.getHeight();
            int width = display.getWidth();
            WindowManager.LayoutParams localLayoutParams = dialog.getWindow()
                    .getAttributes();
            // Integer division rounds the removed quarter down: a 1080 px screen gives 1080 - 270
            // = 810 px, and a 1081 px screen gives 1081 - 270 = 811 px.
            localLayoutParams.width = width  - width / 4;
            localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // getAttributes() returns the window's parameter object, and the edits above take
            // effect only when it is passed back through setAttributes.
            dialog.getWindow().setAttributes(localLayoutParams);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Consumes Home key events. Every other key returns false and goes to the
                    // default handling, where Back does nothing because the dialog is not
                    // cancelable.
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
