/*
 * Shows a modal dialog built from a fixed layout, with either a text message or a caller-supplied
 * view as its body and one labelled button. Builder only stores the label, listener, message and
 * content view until create() runs. create() then inflates the layout, fills it, and returns a
 * dialog that cannot be cancelled by Back or an outside touch. It also sizes the dialog to seven
 * eighths of the screen width and consumes the HOME key. The setting button and title views are
 * found during create(), so their getters return null until create() has been called.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class AloneDialog extends Dialog {
    public AloneDialog(Context context) {
        super(context);
    }

    public AloneDialog(Context context, int theme) {
        super(context, theme);
    }
//    btn_dialog_no  取消按钮      tv_message_exit：文本内容     contentView： view类型内容

    public static class Builder {
        private View contentView;
        private String btn_dialog_no;
        private String tv_message_exit;
        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private Button btn_dialog_setting;
        private TextView tv_title;

        /**
         * Gives callers access to a button that this Builder never labels or wires, so they can
         * set it up after create().
         */
        public Button getBtn_dialog_setting() {
            return btn_dialog_setting;
        }

        public TextView getTvTitle() {
            return tv_title;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.tv_message_exit = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.tv_message_exit = (String) context.getText(message);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Resolves the string resource at once through the Builder's context, so the text is fixed
         * when this is called rather than in create().
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.btn_dialog_no = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.btn_dialog_no = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and builds a new dialog, and the getters then point at
         * the views of the latest one.
         */
        public AloneDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 实例化dialog
            final AloneDialog dialog = new AloneDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_alone, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // 设置按钮监听

            if (btn_dialog_no != null) {
                ((Button) layout.findViewById(R.id.btn_dialog_no))
                        .setText(btn_dialog_no);
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.btn_dialog_no))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The click only forwards to the listener as BUTTON_POSITIVE.
                                    // Nothing here dismisses the dialog, so the listener has to
                                    // dismiss it if it should close.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }
            btn_dialog_setting = (Button) layout.findViewById(R.id.btn_dialog_setting);
            tv_title = (TextView) layout.findViewById(R.id.tv_title);
            // 设置dialog的内容
            if (tv_message_exit != null) {
                ((TextView) layout.findViewById(R.id.tv_message_exit))
                        .setText(tv_message_exit);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));

            }
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);// false返回键disable true 返回响应
            final WindowManager m = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
            d.getHeight();
            final int width = d.getWidth();

            final WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Integer division trims an eighth of the screen width. For example, 1080 px gives
            // 1080 - 135 = 945, and 1000 gives 1000 - 125 = 875.
            int dialog_width = width - width / 8;
            p.width = dialog_width;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes HOME. Every other key goes on to the default
                    // handling, where Back already does nothing because of setCancelable(false).
                    if (keyCode == KeyEvent.KEYCODE_HOME) {
                        return true;
                    }
                    return false;
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.e("===", "onDismiss:  =============");
                    Log.e("===", "onDismiss:  =============");
                    Log.e("===", "onDismiss:  =============");
                    Log.e("===", "onDismiss:  =============");
                    context = null;
                }
            });
            return dialog;
        }
    }
}
