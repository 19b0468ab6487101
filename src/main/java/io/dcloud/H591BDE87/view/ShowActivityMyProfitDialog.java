/*
 * Builds a profit-summary popup from the dialog_show_activity_my_profit_merchant layout. create()
 * inflates the layout, stores references to its text views, its TextProgressBar and its close
 * image in Builder fields, sizes the window to seven eighths of the screen width, and returns the
 * dialog. Callers then fill and wire those views through the Builder's getters. No click listener
 * is attached here, so the close image does nothing unless the caller gives it one. The dialog can
 * be cancelled by Back or by touching outside.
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
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.utils.TextProgressBar;

public class ShowActivityMyProfitDialog extends Dialog {
    public ShowActivityMyProfitDialog(Context context) {
        super(context);
    }

    public ShowActivityMyProfitDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView; // 设置内容
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private TextView tvMore;
        private TextView tv_dialog_show_tips2;

        private TextView tv_dialog_show_tips6;
        private TextView tv_dialog_show_tips8;
        private TextProgressBar tpb;
        private ImageView iv_dialog_closed;


        /**
         * This and the other view getters return null until create() runs. After each create()
         * they point at the views of the most recent dialog.
         */
        public TextView getTvMore() {
            return tvMore;
        }

        public TextView getTv_dialog_show_tips2() {
            return tv_dialog_show_tips2;
        }

        public TextView getTv_dialog_show_tips6() {
            return tv_dialog_show_tips6;
        }

        public TextView getTv_dialog_show_tips8() {
            return tv_dialog_show_tips8;
        }

        /**
         * Not assigned by create(), so it stays null.
         */
        private ImageView ivPic;


        public TextProgressBar getTpb() {
            return tpb;
        }

        public ImageView getIvDialogClosed() {
            return iv_dialog_closed;
        }


        /**
         * Replaced on every create(); it holds only the most recently built dialog.
         */
        ShowActivityMyProfitDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * 创建自定义对话框
         */
        public ShowActivityMyProfitDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowActivityMyProfitDialog(context,
                    R.style.dialogs);
            // Inflated with a null root; the RelativeLayout params given to addContentView below
            // provide its width and height.
            View layout = inflater.inflate(R.layout.dialog_show_activity_my_profit_merchant, null);

            //拿到控件
            tvMore = (TextView) layout.findViewById(R.id.tv_dialog_more);
            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            tv_dialog_show_tips2 = (TextView) layout.findViewById(R.id.tv_dialog_show_tips2);
            tv_dialog_show_tips6 = (TextView) layout.findViewById(R.id.tv_dialog_show_tips6);
            tv_dialog_show_tips8 = (TextView) layout.findViewById(R.id.tv_dialog_show_tips8);

            // Exposed through getTpb() so the caller can set the progress value and label after
            // create().
            tpb = (TextProgressBar) layout.findViewById(R.id.tpb);


            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Unlike the single-button and deposit dialogs, this one closes on an outside touch or
            // on Back without any caller code.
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
            // Integer division trims an eighth of the width, e.g. 1080 px becomes 1080 - 135 = 945
            // px.
            wl.width = width - width / 8;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                    // Consumes only the Home key event; Back returns false and reaches default
                    // handling, which cancels because the dialog is cancelable.
                    return arg1 == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }
    }
}
