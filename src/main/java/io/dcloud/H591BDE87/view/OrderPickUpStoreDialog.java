/*
 * Builds its untitled window from dialog_order_pick_up_store in the constructor and wires the
 * close button to dismiss. It exposes the code image and the store-name text view through getters,
 * so the caller can fill them before or after show.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * Shows an order's pick-up code image and the store it is picked up at; the caller fills both.
 */
public class OrderPickUpStoreDialog extends Dialog {

    private final ImageView ivFireWork;
    private final TextView store_name_tv;

    public OrderPickUpStoreDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_pick_up_store);
        // A transparent window background means only the layout's own background shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivFireWork = findViewById(R.id.iv_pick_up_code);
        store_name_tv = findViewById(R.id.store_name_tv);
        findViewById(R.id.btn_pick_up_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ImageView getIvFireWork() {
        return ivFireWork;
    }

    public TextView getStore_name_tv() {
        return store_name_tv;
    }
}
