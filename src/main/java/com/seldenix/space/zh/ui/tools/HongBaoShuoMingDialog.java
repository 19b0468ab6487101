/*
 * Shows a popup with fixed explanatory text and a cancel icon, sized to 80% of the screen width.
 * init builds the layout and is called from onCreate, so the views exist only once the dialog is
 * first shown. A tap on the cancel icon goes through the inner listener to the
 * ClickListenerInterface that the caller registers with setClicklistener. The dialog never
 * dismisses itself, so closing it is left to that callback.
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
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class HongBaoShuoMingDialog extends Dialog {

    private Context context;
    private String title;

    private String cacelButtonText;

    private ClickListenerInterface clickListenerInterface;


    /**
     * Uses the MyDialogStyle theme. Only the context is taken from the caller, and the listener
     * has to be set separately.
     */
    public HongBaoShuoMingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = title;
        this.cacelButtonText = cacelButtonText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shuoming, null);
        // 设置我们自己定义的布局文件作为弹出框的Content
        setContentView(view);
        ImageView iv_quxiao = (ImageView) view.findViewById(R.id.hongbao_shuoming_cannle);
        TextView tv_shuoming_2 = (TextView) view.findViewById(R.id.tv_shuoming_2);
        TextView tv_shuoming_3 = (TextView) view.findViewById(R.id.tv_shuoming_3);

        tv_shuoming_2.setText("http://shop.example");
        tv_shuoming_3.setText("查询相关使用事宜");
        // 定义按钮点击事件
        iv_quxiao.setOnClickListener(new clickListener());
        // The window size is adjusted after setContentView, once the content is in place.
        Window dialogWindow = this.getWindow();
        //获取屏幕宽高
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置宽度
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置按钮点击监听
     */
    public void setClicklistener(ClickListenerInterface
                                             clickListenerInterface) {
        // Must be called before the cancel icon is tapped, because the click handler calls
        // doCancel on this field.
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * 点击监听事件
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The cancel icon is the only view given this listener, so this is the one branch that
            // can fire.
            if (id == R.id.hongbao_shuoming_cannle) {
                clickListenerInterface.doCancel();
            }
        }
    }

    /**
     * 自定义按钮监听接口
     */
    public interface ClickListenerInterface {

        /**
         * Called when the cancel icon is tapped. The implementer decides whether to dismiss the
         * dialog.
         */
        void doCancel();
    }
}
