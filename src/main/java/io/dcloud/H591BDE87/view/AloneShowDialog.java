/*
 * Builds a popup from the dialog_show_alone layout that holds one button and one close image.
 * Callers register two DialogInterface listeners on the Builder and then call create(). create()
 * inflates the layout and wires the button to the first listener with BUTTON_POSITIVE and the
 * image to the second with BUTTON_NEGATIVE. It also sizes the window to seven eighths of the
 * screen width and consumes the Home key. Touches outside and Back do not close the dialog, so a
 * listener has to dismiss it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

public class AloneShowDialog extends Dialog {
    public AloneShowDialog(Context context) {
        super(context);
    }

    public AloneShowDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the context and the two click listeners until create() assembles the dialog; each
     * create() call inflates a fresh layout and builds a new dialog.
     */
    public static class Builder {
        private Context context;
        private View contentView; // 设置内容
        private DialogInterface.OnClickListener settingListener;
        private DialogInterface.OnClickListener settingImgListener;

        private Button btn_dialog_phone;
        private ImageView img_cancels;


        public Builder(Context context) {
            this.context = context;

        }


        /**
         * 设置Dialog显示的View对象
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 确认按钮及监听
         *
         */
        public void setPositiveButton(
                OnClickListener listener) {
            // The listener is read when the button is tapped, not in create(), so it may be set
            // before or after create() but must be non-null by the first tap.
            this.settingListener = listener;
        }

        public void setPositiveImg(
                OnClickListener settingImgListener) {
            // Like the button listener, this one is read at tap time and must be set before the
            // close image is tapped.
            this.settingImgListener = settingImgListener;
        }


        /**
         * 创建自定义对话框
         */
        public AloneShowDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AloneShowDialog dialog = new AloneShowDialog(context,
                    R.style.dialogs);
            // Inflating with a null root leaves the layout without parent params; the
            // RelativeLayout params passed to addContentView below supply them.
            View layout = inflater.inflate(R.layout.dialog_show_alone, null);
            //拿到控件
            btn_dialog_phone = (Button) layout.findViewById(R.id.btn_dialog_phone);
            img_cancels = (ImageView) layout.findViewById(R.id.img_cancels);

            //进行设置回调事件
            btn_dialog_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the dialog itself, so the listener can dismiss it or check which of
                    // the two views fired by comparing the button constant.
                    settingListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                }
            });

            img_cancels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close image reports BUTTON_NEGATIVE, letting one shared listener tell it
                    // apart from the main button.
                    settingImgListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Both outside touches and Back are disabled, so the two listeners are the only paths
            // the layout offers for closing.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            //设置窗口大小
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            display.getHeight();
            int width = display.getWidth();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window
                    .getAttributes();
            // Leaves a one-eighth margin using integer division, e.g. a 1080 px wide display gives
            // 1080 - 135 = 945 px, and a 1000 px display gives 1000 - 125 = 875 px.
            wl.width = width - width / 8;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                    // Returning true consumes the Home key event; every other key returns false
                    // and goes on to the dialog's default handling.
                    return arg1 == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }
    }

}
