/*
 * Builds a popup from the dialog_show_offline_order layout, holding a list view, two text views
 * and a close button, that back presses and outside touches cannot close. create() inflates the
 * layout, makes the close button dismiss the dialog and keeps the list and text views for the
 * caller. It also gives the window a fixed width and height, both derived from the screen width.
 * The caller fills the list and the texts through the getters after create(). Before that, the
 * getters return null.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowOffLineOrderDialog extends Dialog {
    public ShowOffLineOrderDialog(Context context) {
        super(context);
    }

    public ShowOffLineOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the context before create() and the looked-up list and text views after it.
     */
    public static class Builder {
        private DialogInterface.OnClickListener settingListener;
        private DialogInterface.OnClickListener cancalListener;
        private Context context;
        private View contentView;
        private ListView lv_show_order;
        private TextView tv_show_order_number;
        private TextView tv_order_time;


        /**
         * The context must be able to host a dialog window, because create() takes the dialog, its
         * inflater and its window manager from it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the builder for chaining; the two listener setters return nothing and cannot be
         * chained.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.settingListener = listener;
        }

        public void setNagetiveButton(DialogInterface.OnClickListener listener) {
            this.cancalListener = listener;
        }

        /**
         * Returns null until create() has inflated the layout; the two text-view getters behave
         * the same way.
         */
        public ListView getLv_show_order() {
            return lv_show_order;
        }

        public TextView getTv_order_time() {
            return tv_order_time;
        }

        public TextView getTv_show_order_number() {
            return tv_show_order_number;
        }

        public ShowOffLineOrderDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog is a final local, so the close handler always dismisses the instance
            // created in this call.
            final ShowOffLineOrderDialog dialog = new ShowOffLineOrderDialog(context, R.style.dialogs);
            View layout = null;
            layout = inflater.inflate(R.layout.dialog_show_offline_order, null);
            ImageButton ib_close = (ImageButton) layout.findViewById(R.id.ib_close);
            ib_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close button is the only control in the dialog that closes it, since
                    // back presses and outside touches are turned off below.
                    dialog.dismiss();
                }
            });
            lv_show_order = (ListView) layout.findViewById(R.id.lv_show_order);
            tv_show_order_number = (TextView) layout.findViewById(R.id.tv_show_order_number);
            tv_order_time = (TextView) layout.findViewById(R.id.tv_order_time);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int width = display.getWidth();
            WindowManager.LayoutParams localLayoutParams = dialog.getWindow()
                    .getAttributes();

            // The width is seven eighths of the screen width: a 1080 px screen gives 1080 - 135 =
            // 945 px.
            localLayoutParams.width = width  - width / 8;
            // The height also comes from the screen width, not the screen height: 1080 + 270 =
            // 1350 px. It is a fixed size that does not depend on the list's contents.
            localLayoutParams.height = width + width / 4;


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
