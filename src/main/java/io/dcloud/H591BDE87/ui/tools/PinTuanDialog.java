/*
 * Builds a pop-up that cannot be cancelled, with a single "know" text button that dismisses it.
 * Builder.create inflates the layout, wires the button, turns off outside-touch and back-key
 * cancelling, and sizes the window to four fifths of the screen width. The Home key is swallowed
 * by a key listener, so the button is the only way the code shown closes the dialog.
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

public class PinTuanDialog extends Dialog {

    public PinTuanDialog(Context context) {
        super(context);
    }

    public PinTuanDialog(Context context, int theme) {
        super(context, R.style.MyDialogStyle);
    }


    /**
     * Each call to create makes a new dialog and stores it in the dialog field, which the button's
     * click handler reads when tapped.
     */
    public static class Builder{
        private Context context;
        private View contentView;
        PinTuanDialog dialog= null;

        //控件的引用
        public TextView  pintuan_know;

        public Builder(Context context) {
            this.context = context;

        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The returned dialog is not shown yet; the caller must call show().
         */
        public PinTuanDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new PinTuanDialog(context,R.style.dialogs);
            View view = inflater.inflate(R.layout.dialog_pintuan, null);

            pintuan_know = (TextView) view.findViewById(R.id.pintuan_know);
            // The handler dismisses whatever dialog the builder holds at click time, so calling
            // create again points older buttons at the newer dialog.
            pintuan_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        dialog.dismiss();


                }
            });



            dialog.addContentView(view, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(view);
            // Together with setCancelable(false), neither an outside tap nor the back key
            // dismisses the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            //获取屏幕宽、高用
            WindowManager wm = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int height = display.getHeight();
            int width = display.getWidth();

            // 宽度为屏幕宽度的4/5，高度自适应
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Integer maths on a 1080-pixel width gives 1080 - 216 = 864; the height then fits the
            // content.
            layoutParams.width = width - width / 5;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Returning true consumes the Home key for the dialog; every other key returns
                    // false and is handled normally.
                    if (keyCode == KeyEvent.KEYCODE_HOME) {

                        return true;
                    }

                    return false;
                }
            });
            return dialog;
        }

    }
}
