package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.dcloud.H591BDE87.R;

/**
 * Told after the login password was changed: the user logs in again with the new one (确定), or
 * stays (取消). The buttons call the ClickListenerInterface set with setClicklistener.
 */
public class UpdatePawDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    public UpdatePawDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_paw);
        // Neither button dismisses the dialog; the listener decides whether it closes.
        findViewById(R.id.tv_update_paw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClicklistener must be called before a button is tapped. With no listener set,
                // this line throws.
                clickListenerInterface.doCancel();
            }
        });
        findViewById(R.id.tv_update_paw_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm();//确定

        void doCancel();//取消
    }
}
