/*
 * Shows a modal update prompt with a "later" button and an "update" button. Builder.create
 * inflates the layout, wires both buttons and sizes the dialog to four fifths of the screen width.
 * The "later" button dismisses the dialog. The "update" button calls the listener stored through
 * setClicklistener, which must be set on some instance before that button is tapped. The listener
 * is static, so every instance shares the last one set.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class CheckVersionDialog extends Dialog {
    public CheckVersionDialog(Context context) {
        super(context);
    }

    // 传入的样式参数不使用，固定使用 MyDialogStyle
    public CheckVersionDialog(Context context, int themeResId) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * Static, so one setClicklistener call serves every dialog, and a later call replaces the
     * listener for dialogs already shown.
     */
    private static ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        public void doUpdate();

    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.clickListenerInterface = clickListener;
    }


    public static class Builder {

        private Context context;
        CheckVersionDialog dialog = null;
        private View contentView;


        /**
         * Public, so callers can restyle or relabel the two buttons after create has run.
         */
        public TextView check_version_late;
        public TextView check_version_update;



        public Builder(Context context) {

            this.context = context;
        }


        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public CheckVersionDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // The style passed here is replaced by the two-argument constructor.
            dialog = new CheckVersionDialog(context, R.style.dialogs);
            //这里是dialog的布局
            View layout = inflater.inflate(R.layout.dialog_check_version, null);
            check_version_late =  layout.findViewById(R.id.check_version_late);
            check_version_update = layout.findViewById(R.id.check_version_update);

            check_version_late.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                         // The "later" button is the only control in this class that dismisses the
                         // dialog.
                         dialog.dismiss();
                }
            });

            check_version_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The update button does not dismiss the dialog itself; closing it is left to
                    // the listener.
                    clickListenerInterface.doUpdate();
                }
            });

            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // With both flags off, neither an outside touch nor the back key closes the dialog.
            dialog.setCancelable(false);
            // 设置dialog的宽度为屏幕宽度的4/5，高度自适应
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int h = d.getHeight();
            int w = d.getWidth();

            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
            // Integer arithmetic: a 1080-pixel-wide display gives 1080 - 216 = 864, and a width of
            // 1001 gives 1001 - 200 = 801.
            p.width = w - w / 5;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);

            dialog.setOnKeyListener(new OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the HOME key event; every other key returns false and gets normal
                    // handling.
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
