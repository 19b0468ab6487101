/*
 * Shows a red-packet dialog with two image buttons, inflated from a layout and sized to 80% of the
 * screen width. Taps on the buttons are passed to a ClickListenerInterface supplied by the caller:
 * the close image calls doCancel and the open image calls doConfirm. The view setup runs in
 * onCreate, so it happens when the dialog is first shown.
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

import io.dcloud.H591BDE87.R;

public class HongBaoDialog extends Dialog {
    private String title;
    private String confirmButtonText;
    private String cacelButtonText;
    private Context context;

    private ClickListenerInterface clickListenerInterface;
    public HongBaoDialog(Context context) {
        super(context,R.style.MyDialogStyle);
        this.context = context;

        cacelButtonText = title;
        title = confirmButtonText;
        confirmButtonText = cacelButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {

        // A null parent gives the inflated view no layout params from a container; the width is
        // set on the window below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qianghongbao, null);

        setContentView(view);
        //点击事件
        ImageView hongbao_cannle= (ImageView) view.findViewById(R.id.hongbao_cannle);
        ImageView hongbao_openredpacket= (ImageView)view.findViewById(R.id.hongbao_openredpacket);

        hongbao_cannle.setOnClickListener(new clickListener());
        hongbao_openredpacket.setOnClickListener(new clickListener());

        // 宽度为屏幕宽度的80%
        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        DisplayMetrics d=context.getResources().getDisplayMetrics();
        // On a screen 1080 pixels wide, this gives 1080 × 0.8 = 864 pixels; the cast drops any
        // fraction.
        lp.width=(int)(d.widthPixels*0.8);
        dialogWindow.setAttributes(lp);
    }

    //点击事件
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        // Must be set before either button is tapped, because onClick calls the listener without a
        // null check.
        this.clickListenerInterface = clickListenerInterface;
    }

    //点击事件的内部类
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // One listener class serves both buttons and picks the callback by view id; other ids
            // are ignored.
            int id = v.getId();
            if (id == R.id.hongbao_cannle) {
                clickListenerInterface.doCancel();
            } else if (id == R.id.hongbao_openredpacket) {
                clickListenerInterface.doConfirm();
            }
        }
    }

    public interface ClickListenerInterface {

        void doConfirm();
        void doCancel();
    }
}
