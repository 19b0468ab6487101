/*
 * Shows a themed dialog with a text field for a note and cancel and confirm buttons, widened to
 * most of the screen width. The layout is inflated and the buttons wired in onCreate, which
 * Android runs when the dialog is first shown, so et_add_shuoming only exists after show(). Button
 * taps are forwarded to the ClickListenerInterface given through setClicklistener, and the caller
 * reads the text field itself when confirm is tapped.
 */
package com.seldenix.space.zh.ui.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * @ClassName: AddShuoMingDialog
 * @Description: 添加说明Dialog
 *
 */

public class AddShuoMingDialog extends Dialog {

    private Context context;
    private String title;
    private String confirmButtonText;
    private String cacelButtonText;
    /**
     * Receives both button taps; onClick calls it directly, so it has to be set before either
     * button is tapped.
     */
    private ClickListenerInterface clickListenerInterface;
    /**
     * Public so the caller can read the typed note; it stays null until init runs from onCreate.
     */
    public EditText et_add_shuoming;
    private DialogEdittextListener mDialogEdittextListener;

    public void setDialogEdittextListener(DialogEdittextListener dialogEdittextListener) {
        this.mDialogEdittextListener = dialogEdittextListener;
    }

    public AddShuoMingDialog(Context context) {
        // Applies the MyDialogStyle theme; the content view is built later, in onCreate.
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    /**
     * Inflates the layout, binds the field and both buttons, then resizes the window. Example: on
     * a 1080-pixel-wide screen, lp.width becomes (int)(1080 × 0.8) = 864 pixels.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_shuoming, null);
        setContentView(view);
        et_add_shuoming = (EditText) view.findViewById(R.id.et_add_shuoming);
        TextView cannelBtn = (TextView) view.findViewById(R.id.tv_shuoming_cannel);
        TextView confirmBtn = (TextView) view.findViewById(R.id.tv_shuoming_confirm);
        // Each button gets its own clickListener instance, and onClick tells them apart by view
        // id.
        cannelBtn.setOnClickListener(new clickListener());
        confirmBtn.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕的宽高
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        //宽度设置为屏幕宽度的0.8
        lp.width = (int) (d.widthPixels * 0.8);
        //应用设置
        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Any id other than the two buttons does nothing.
            switch (v.getId()) {
                case R.id.tv_shuoming_cannel:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.tv_shuoming_confirm:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }
    }

    /**
     * Implemented by the caller; dismissing the dialog is left to doConfirm and doCancel.
     */
    public interface ClickListenerInterface {

        void doConfirm();

        void doCancel();
    }

    public interface DialogEdittextListener {

        void onDialogEdittextListener(String msg);

    }
}
