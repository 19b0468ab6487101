/*
 * Builds a full-width popup from the dialog_show_new_year layout, holding two buttons and a
 * MyTextView tip, that back presses and outside touches cannot close. create() inflates the
 * layout, keeps the two buttons and the tip view in the builder, and sizes the window to the
 * screen width with wrapped height. It attaches no click handlers. The caller therefore sets
 * listeners on the buttons from getBtn_use and getBtn_use2 after create(). Because the dialog is
 * not cancelable, those handlers are what must dismiss it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

public class ShowNewYearDialog extends Dialog {
    public ShowNewYearDialog(Context context) {
        super(context);
    }

    public ShowNewYearDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Keeps the inflated buttons and tip view once create() has run, so the caller can reach them
     * through the getters.
     */
    public static class Builder {
        LinearLayout llSmallMerchant = null;
        ShowNewYearDialog dialog = null;
        private Context context;
        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;

        private MyTextView tv_tip;
        private Button btn_use;

        /**
         * Returns null until create() has inflated the layout; getBtn_use2 and getTv_tip behave
         * the same way.
         */
        public Button getBtn_use() {
            return btn_use;
        }

        public Button getBtn_use2() {
            return btn_use2;
        }

        private Button btn_use2;

        public MyTextView getTv_tip() {
            return tv_tip;
        }

        /**
         * The context must be able to host a dialog window, because create() takes the dialog and
         * its services from it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public ShowNewYearDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ShowNewYearDialog(context, R.style.dialogs);
            View layout = null;
            layout = inflater.inflate(R.layout.dialog_show_new_year, null);
            btn_use = (Button) layout.findViewById(R.id.btn_use);
            btn_use2 = (Button) layout.findViewById(R.id.btn_use2);
            // The tip view is found under the layout id tip_show.
            tv_tip = (MyTextView) layout.findViewById(R.id.tip_show);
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
            WindowManager.LayoutParams localLayoutParams = dialog.getWindow()
                    .getAttributes();
            // Uses the full screen width with no margin, unlike the three-quarter width of the
            // merchant dialogs.
            localLayoutParams.width = width;
            localLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The edited parameters apply only once they are passed back to the window here.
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
