/*
 * Shows a red-packet dialog with a cancel image and an open image, sized to 80% of the screen
 * width. onCreate calls init, which inflates the layout and routes both image clicks through one
 * listener class to the ClickListenerInterface callbacks. setClicklistener has to be called before
 * the user can click, since the callback field starts out null.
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

import io.dcloud.H591BDE87.R;

/**
 * 说明 抢红包对话框
 */

public class HongBaoDialog extends Dialog {

    /**
     * Used in init to inflate the layout and to read the display metrics.
     */
    private Context context;

    //对话框的按钮文字
    private String title;
    private String confirmButtonText;
    private String cacelButtonText;



    public HongBaoDialog(Context context) {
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

    public void init() {

        LayoutInflater mInflater1 = LayoutInflater.from(context);

        View mView1 = mInflater1.inflate(R.layout.dialog_qianghongbao, null);
        this.setContentView(mView1);

        ImageView cannle_hongbao = (ImageView) mView1.findViewById(R.id.hongbao_cannle);
        ImageView open_hongbao = (ImageView) mView1.findViewById(R.id.hongbao_openredpacket);


        cannle_hongbao.setOnClickListener(new clickListener());
        open_hongbao.setOnClickListener(new clickListener());

        Window wind = this.getWindow();
        WindowManager.LayoutParams lp = wind.getAttributes();//获取对话框当前的参数值
        //获取屏幕的分辨率，宽度设置为屏幕的0.8
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int mWidth = dm.widthPixels;
        // Example: a screen 1080 pixels wide gives 864.0, and the cast to int gives 864; any
        // fraction is dropped.
        double d = mWidth * 0.8;
        lp.width = (int) d;
        // setAttributes applies the changed width to the window.
        wind.setAttributes(lp);
    }


    /**
     * 设置确定和取消按钮的回调
     */
    public void setClicklistener(ClickListenerInterface listener) {
        this.clickListenerInterface = listener;
    }


    /**
     * Each image gets its own instance; onClick tells the two images apart by view id.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ids other than the two images fall through and are ignored.
            int i = v.getId();
            if (i == R.id.hongbao_cannle) {
                clickListenerInterface.doCancel();
            } else if (i == R.id.hongbao_openredpacket) {
                clickListenerInterface.doConfirm();
            }
        }
    }

    /**
     * Set by setClicklistener and null until then, so a click before that call throws
     * NullPointerException.
     */
    private ClickListenerInterface clickListenerInterface;

    /**
     * doConfirm answers the open image and doCancel answers the cancel image.
     */
    public interface ClickListenerInterface {

        void doConfirm();

        void doCancel();

    }
}
