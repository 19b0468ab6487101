/*
 * Builds a non-cancellable dialog showing a start-time text, four end-time texts and one more
 * display text, sized to seven eighths of the screen width. create() inflates the layout and
 * stores each text view, so the caller can fill them through the getters. It wires the close icon
 * to dismiss the dialog. The caller only receives views and sets their content itself. Each field
 * is null until create() runs, so call create() before any getter.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 功能描述： 是否购买时段对话框2
 */

public class ShowIsBuyTimeDialog2 extends Dialog {
    public ShowIsBuyTimeDialog2(Context context) {
        super(context);
    }

    public ShowIsBuyTimeDialog2(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnClickListener okListener;
        private OnClickListener cancleListener;
        private View contentView;
        private TextView begintime;
        private TextView end_time1;
        private TextView end_time2;
        private TextView end_time3;
        private TextView end_time4;
        private ImageView iv_dialog_closed;
        LinearLayout ll_count;
        private int type = -1;

        /**
         * Bound in create() to the view with id tv_display, not to an id matching its own name;
         * getTvTimeShow() returns it.
         */
        private TextView tvTimeShow = null;

        /**
         * Holds the latest dialog from create(); the close listener reads this field at click
         * time.
         */
        ShowIsBuyTimeDialog2 dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button listener
         *
         * @param l
         */
        public void setPositiveButton(OnClickListener l) {
            okListener = l;
        }

        public TextView getBegintime() {
            return begintime;
        }

        public TextView getEnd_time1() {
            return end_time1;
        }

        public TextView getTvTimeShow() {
            return tvTimeShow;
        }

        public TextView getEnd_time2() {
            return end_time2;
        }

        public TextView getEnd_time3() {
            return end_time3;
        }

        public TextView getEnd_time4() {
            return end_time4;
        }

        /**
         * Returns the close icon, which create() has already wired to dismiss. Setting a new click
         * listener on it replaces that one, so the replacement must dismiss the dialog itself.
         */
        public ImageView getDialog_closed() {
            return iv_dialog_closed;
        }

        public ShowIsBuyTimeDialog2 create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowIsBuyTimeDialog2(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_show_isbuy, null);
            // 找view覆盖
            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            begintime = (TextView) layout.findViewById(R.id.begintime);
            end_time1 = (TextView) layout.findViewById(R.id.end_time1);
            end_time2 = (TextView) layout.findViewById(R.id.end_time2);
            end_time3 = (TextView) layout.findViewById(R.id.end_time3);
            end_time4 = (TextView) layout.findViewById(R.id.end_time4);
            // The cast requires a TextView, or a subclass of it, under tv_display; anything else
            // throws ClassCastException.
            tvTimeShow = (TextView) layout.findViewById(R.id.tv_display);

            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the field rather than a local, so it dismisses the dialog from the most
                    // recent create() call.
                    dialog.dismiss();
                }
            });

            // 添加布局
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Replaces the content that addContentView attached with the same layout, so it
            // appears once.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps do nothing, which leaves the close icon as the
            // built-in exit.
            dialog.setCancelable(false);

            // 自定义mydialog的大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            int h = d.getHeight();
            int w = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // Integer division: with w = 1080, w / 8 is 135, so the width is 945 pixels.
            p.width = w - w / 8;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Only KEYCODE_HOME is marked handled; other keys return false and get the
                    // default handling.
                    return i == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }


    }


}
