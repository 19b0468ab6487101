/*
 * Builds a reward popup from the dialog_show_activity_reward_merchant layout, which holds an
 * AutoPollRecyclerView list and a close image. create() inflates the layout, stores both views in
 * Builder fields, and sizes the window to seven eighths of the screen width. The caller reaches
 * the list through getAutoscrollview() to give it an adapter, and reaches the close image through
 * getIvDialogClosed() to attach a click handler. Back and outside touches cancel the dialog.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

public class ShowActivityRewardMerchantDialog extends Dialog {
    public ShowActivityRewardMerchantDialog(Context context) {
        super(context);
    }

    public ShowActivityRewardMerchantDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView; // 设置内容
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;

        private AutoPollRecyclerView autoscrollview;
        private ImageView iv_dialog_closed;

        /**
         * Returns null before create(). Afterwards it returns the list view of the latest dialog,
         * which the caller fills.
         */
        public AutoPollRecyclerView getAutoscrollview() {
            return autoscrollview;
        }

        private ImageView ivPic;

        /**
         * create() sets no click listener on this image, so closing by tapping it depends on the
         * caller wiring one here.
         */
        public ImageView getIvDialogClosed() {
            return iv_dialog_closed;
        }


        /**
         * Overwritten by each create() call.
         */
        ShowActivityRewardMerchantDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建自定义对话框
         */
        public ShowActivityRewardMerchantDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowActivityRewardMerchantDialog(context,
                    R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_show_activity_reward_merchant, null);

            //拿到控件
            autoscrollview = (AutoPollRecyclerView) layout.findViewById(R.id.rv_recycleView);
            // Looked up by the same id as in the profit dialog, but inside a different layout.
            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);


            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Cancelable both by outside touch and by Back, so the dialog can close even if the
            // close image is never wired.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            // set the dialog width
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            display.getHeight();
            int width = display.getWidth();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window
                    .getAttributes();
            // Keeps seven eighths of the display width, e.g. 720 px gives 720 - 90 = 630 px.
            wl.width = width - width / 8;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                    // Consumes Home key events only; all other keys follow default dialog
                    // handling.
                    return arg1 == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }

    }
}
