/*
 * A dialog that inflates a layout with a text field and two text buttons, sizes its window to 80%
 * of the screen width, and forwards button taps to a ClickListenerInterface set by the caller. The
 * layout is built in onCreate through init, so et_add_shuoming is only filled once the dialog has
 * been created. Callers can read the entered text through the public et_add_shuoming field inside
 * their confirm callback.
 */
package io.dcloud.H591BDE87.ui.tools;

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

public class AddShuoMingDialog extends Dialog {

    private Context context;

    private String title;
    private String confirmButtonText;
    private String cacelButtonText;
    /**
     * Public so the confirm handler can read the entered text; null until init has run.
     */
    public EditText et_add_shuoming;

    /**
     * Must be set through setClicklistener before either button is tapped, since the tap handler
     * calls it without a null check.
     */
    private ClickListenerInterface clickListenerInterface;

    private DialogEdittextListener mDialogEdittextListener;

    public AddShuoMingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
    }

    public void setDialogEdittextListener(DialogEdittextListener mDialogEdittextListener) {
       this.mDialogEdittextListener=mDialogEdittextListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_add_shuoming,null);
        setContentView(view);

        et_add_shuoming = (EditText) view.findViewById(R.id.et_add_shuoming);

        TextView cancelButton = (TextView) view.findViewById(R.id.tv_shuoming_cannel);
        TextView confirmButton = (TextView) view.findViewById(R.id.tv_shuoming_confirm);

        // Both buttons share one listener class, which tells them apart by view id.
        cancelButton.setOnClickListener(new clickListener());
        confirmButton.setOnClickListener(new clickListener());

        /**
         * 设置dialog的宽占屏幕0.8比例
         */
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For example, on a screen 1080 pixels wide the dialog becomes 864 pixels wide; the cast
        // drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8);//dialog中view的宽
        dialogWindow.setAttributes(lp);


    }


    /**
     * 点击事件的监听回掉
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * 添加回调接口
     */
    public interface ClickListenerInterface {
        void doConfirm();//确定

        void doCancel();//取消
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Taps on any other view fall to the default branch and do nothing.
            switch (view.getId()) {
                case R.id.tv_shuoming_cannel:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.tv_shuoming_confirm:
                    clickListenerInterface.doConfirm();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Listener type for handing the field's content back as a String; setDialogEdittextListener
     * stores one in mDialogEdittextListener.
     */
    public interface DialogEdittextListener {

        void onDialogEdittextListener(String content);
    }
}
