/*
 * Builds a square popup as wide as the screen around an image, from the dialog_show_payment_code
 * layout. Unlike the other dialogs here, the user can close it with the close icon, the back key
 * or a touch outside. create() inflates the layout, wires the close icon, and sets the window to
 * screen width by screen width. It then resizes the image to a square two thirds of the screen
 * width. The caller sets the image through getIvPic after create(); before that, the getter
 * returns null.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

public class ShowPaymentCodeDialog extends Dialog {
    public ShowPaymentCodeDialog(Context context) {
        super(context);
    }

    public ShowPaymentCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Holds the context before create() and the looked-up image views after it.
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private int type = -1;
        ShowPaymentCodeDialog dialog = null;
        private ImageView iv_dialog_closed;
        private ImageView ivPic;
        LinearLayout ll_count;

        /**
         * The context must be able to host a dialog window, because create() takes the dialog, its
         * inflater and its window manager from it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        private LinearLayout ll_bottom;


        /**
         * Returns null until create() has inflated the layout.
         */
        public ImageView getIvPic() {
            return ivPic;
        }


        public ShowPaymentCodeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ShowPaymentCodeDialog(context, R.style.dialogs);
            View layout = null;
            layout = inflater.inflate(R.layout.dialog_show_payment_code, null);


            ll_bottom = (LinearLayout) layout.findViewById(R.id.ll_bottom);

            ivPic = (ImageView) layout.findViewById(R.id.id_dialog_pic);
            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon dismisses the dialog; back presses and outside touches close
                    // it as well, because the dialog is made cancelable below.
                    dialog.dismiss();
                }
            });
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            dialog.setContentView(layout);
            // This dialog is cancelable, unlike the others built in this package, so a touch
            // outside the window or the back key cancels it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int width = display.getWidth();
            WindowManager.LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
            localLayoutParams.width = width;
            // Height equals width, so the window is square: 1080 x 1080 px on a 1080 px wide
            // screen.
            localLayoutParams.height = width;
            // The edited parameters apply only when they are passed back to the window here.
            dialog.getWindow().setAttributes(localLayoutParams);

            // Edits the image's existing layout params in place and sets them back with
            // setLayoutParams so the new size is applied.
            ViewGroup.LayoutParams ivPicLp = ivPic.getLayoutParams();
            // Integer division rounds the removed third down: 1080 - 360 = 720 px, and 1000 - 333
            // = 667 px. The image stays smaller than the square window.
            int ivWidth = width - width / 3;
            ivPicLp.width = ivPicLp.height = ivWidth;
            ivPic.setLayoutParams(ivPicLp);

            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Consumes Home key events. Back returns false and gets default handling,
                    // which cancels the dialog because it is cancelable.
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
