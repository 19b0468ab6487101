/*
 * Builds a popup with a title, two message lines, an editable text field, a reset button, a choose
 * button and a close icon, which back presses and outside touches cannot close. create() inflates
 * the dialog_merchant_time_choose_width_input layout and looks up every view. It makes the close
 * icon dismiss the dialog, the choose button call the positive listener and the reset button clear
 * both message lines, then sizes the window to three quarters of the screen width. The positive
 * listener is read when the choose button is tapped, so setPositiveButton may come before or after
 * create(). It must come before the first tap. The getters return null until create() has run.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 介绍：展示一些对商家展示的信息的 dialog
 */

public class ShowMerchantTimeChooseAndInputDialog extends Dialog {
    public ShowMerchantTimeChooseAndInputDialog(Context context) {
        super(context);
    }

    public ShowMerchantTimeChooseAndInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the context before create() and the inflated views after it; callers read the views
     * back through the getters to fill in or read the text.
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private int type = -1;
        ShowMerchantTimeChooseAndInputDialog dialog = null;
        private ImageView iv_dialog_closed;
        private TextView tv_dialog_title;
        private TextView tv_dialog_msg1;
        private TextView tv_dialog_msg2;
        private EditText tv_dialog_msg3;
        private Button btn_time_reset;
        private Button btn_time_chooose;

        /**
         * The context must be able to host a dialog window, because create() takes the dialog, its
         * inflater and its window manager from it.
         */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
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
         * Stores the listener that the choose button forwards to. It must be set before that
         * button is tapped, because the click handler calls it without a null check.
         */
        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        public TextView getTitle() {
            return tv_dialog_title;
        }

        public TextView getMsg1() {
            return tv_dialog_msg1;
        }

        public TextView getMsg2() {
            return tv_dialog_msg2;
        }

        /**
         * Returns the editable field, or null before create(). The reset button leaves this
         * field's text as it is.
         */
        public EditText getTv_dialog_msg3() {
            return tv_dialog_msg3;
        }

        public ShowMerchantTimeChooseAndInputDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ShowMerchantTimeChooseAndInputDialog(context, R.style.dialogs);
            View layout=null;
            layout = inflater.inflate(R.layout.dialog_merchant_time_choose_width_input, null);

            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
            tv_dialog_msg1 = (TextView) layout.findViewById(R.id.tv_dialog_msg1);
            tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
            tv_dialog_msg3 = (EditText) layout.findViewById(R.id.tv_dialog_msg3);
            btn_time_reset = (Button) layout.findViewById(R.id.btn_time_reset);
            btn_time_chooose = (Button) layout.findViewById(R.id.btn_time_chooose);
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon is the only control in the dialog that closes it, since back
                    // presses and outside touches are turned off below.
                    dialog.dismiss();
                }
            });
            btn_time_chooose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the dialog and BUTTON_POSITIVE, as a standard dialog button would,
                    // but does not dismiss the dialog; the listener decides whether to close it.
                    okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            btn_time_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset clears only the two message lines; the title and the editable field
                    // keep their text.
                    tv_dialog_msg1.setText("");
                    tv_dialog_msg2.setText("");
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
            // = 810 px, and a 1081 px screen gives 811 px.
            localLayoutParams.width = width  - width / 4;
            localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The edited parameters take effect only when they are passed back to the window here.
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
