/*
 * Builds a non-cancellable dialog with a title, a second message line, a text entry field and a
 * confirm button, sized to three quarters of the screen width. create() inflates the layout and
 * stores the views, so the caller can set the texts, read what was typed and attach the confirm
 * handler through the getters. It wires the close icon to dismiss the dialog. Getters return null
 * until create() has run.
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

public class ShowInputDialog extends Dialog {
    public ShowInputDialog(Context context) {
        super(context);
    }

    public ShowInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnClickListener okListener;
        private OnClickListener cancleListener;
        private View contentView;
        private ImageView iv_dialog_closed;
        private TextView tv_dialog_title;
        private TextView tv_dialog_msg2;
        /**
         * Set from the constructor; create() builds the same layout whatever its value.
         */
        private int type = -1;

        /**
         * Package-private, unlike the other view fields, so classes in this package can reach them
         * directly as well as through the getters.
         */
        Button btn_config_dialog;
        EditText et_link;

        ShowInputDialog dialog = null;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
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

        public Button getBtConfigDialog() {
            return btn_config_dialog;
        }

        public EditText getEtLink() {
            return et_link;
        }

        public TextView getTitle() {
            return tv_dialog_title;
        }

        public TextView getMsg2() {
            return tv_dialog_msg2;
        }

        public ShowInputDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowInputDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_show_info, null);
            // 找view覆盖

            iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
            btn_config_dialog = (Button) layout.findViewById(R.id.btn_config_dialog);
            tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
            tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
            et_link = (EditText) layout.findViewById(R.id.et_link);
            // The listener reads the dialog field when clicked, so it dismisses the dialog built
            // by the latest create() call on this Builder.
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // 添加布局
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Replaces what addContentView attached with the same layout, leaving it in the window
            // once.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored. The close icon and whatever the caller
            // attaches to the confirm button are the ways out.
            dialog.setCancelable(false);

            // 自定义mydialog的大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            int h = d.getHeight();
            int w = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // With w = 1080, w / 4 is 270, giving 810 pixels. Integer division drops any
            // remainder, so w = 1001 gives 1001 - 250 = 751.
            p.width = w - w / 4;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Only KEYCODE_HOME is reported as handled; other keys return false and get
                    // the default handling.
                    return i == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }


    }


}
