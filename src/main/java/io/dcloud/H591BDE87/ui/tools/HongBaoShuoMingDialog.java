/*
 * Shows a fixed explanatory dialog from the dialog_shuoming layout. init runs from onCreate: it
 * sets two text lines, sizes the window to 80% of the screen width and sends taps on the close
 * image to a listener the caller supplies.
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
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class HongBaoShuoMingDialog extends Dialog {
    private Context context;
    private String title;
    private String cacelButtonText;
    /**
     * Must be set through setClicklistener before the close image is tapped, because the click
     * handler calls it directly.
     */
    private ClickListenerInterface clickListenerInterface;
    public HongBaoShuoMingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title=title;
        this.cacelButtonText=cacelButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and sizing happen in onCreate, which the framework calls when the dialog is first
        // shown, so the views exist only from then on.
        init();

    }
    public void init()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shuoming, null);
        setContentView(view);

        /**获取界面控件**/
        ImageView btnCancel=view.findViewById(R.id.hongbao_shuoming_cannle);
        TextView tv_shuoming_2=view.findViewById(R.id.tv_shuoming_2);
        TextView tv_shuoming_3=view.findViewById(R.id.tv_shuoming_3);
        tv_shuoming_2.setText("http://www.portal.example");
        tv_shuoming_3.setText("查询相关使用事宜");
        /**按钮点击事件**/
        btnCancel.setOnClickListener(new clickListener());
        /* 获取Dialog界面的参数对象*/
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();//获取屏幕尺寸对象
        // A screen 1080 px wide gives 864 px, and the cast drops any fraction. Height keeps the
        // window's existing setting.
        lp.width = (int) (d.widthPixels * 0.8);//宽度为屏幕宽度的80%
        dialogWindow.setAttributes(lp);

    }
    /**点击事件接口**/

     public void setClicklistener(ClickListenerInterface clickListenerInterface)
    {
        this.clickListenerInterface=clickListenerInterface;
    }
    /**点击事件监听器类**/
    private class clickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {

            switch (v.getId())
            {
                case R.id.hongbao_shuoming_cannle:
                    // The dialog does not dismiss itself here; closing is left to the listener's
                    // doCancel.
                    clickListenerInterface.doCancel();
                    break;

                default:
                    break;

            }

        }
    }
    /**点击事件监听接口**/
    public interface ClickListenerInterface
    {
        public abstract void doCancel();
    }

}
