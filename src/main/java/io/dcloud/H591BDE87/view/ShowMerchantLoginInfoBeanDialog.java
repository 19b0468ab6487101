/*
 * A dialog that builds itself in its constructor from dialog_merchant_login_info_bean. Its two
 * buttons become doConfirm and doCancel calls on a listener supplied later through
 * setClicklistener. Neither button dismisses the dialog, and setCancelable(false) also blocks the
 * back key and outside taps. Closing it is therefore left to the listener.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.dcloud.H591BDE87.R;

/**
 * Asks after beans were claimed whether to go back to the home page (doConfirm) or to claim
 * again (doCancel).
 */
public class ShowMerchantLoginInfoBeanDialog extends Dialog {

    /**
     * Read when a button is tapped, so it may be set after construction; taps made before it is
     * set do nothing.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public ShowMerchantLoginInfoBeanDialog(Context context) {
        super(context);
        // Requested before setContentView, the order Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_merchant_login_info_bean);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no self-dismiss on either button, the dialog can stay up indefinitely if the
        // listener never closes it.
        setCancelable(false);
        findViewById(R.id.btn_bean_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
        findViewById(R.id.btn_bean_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
