/*
 * Connects the fields of ProxyOrderConfirmAcitivyt to views in its layout and clears them again.
 * The one-argument constructor searches from the activity window's decor view, so it must run
 * after the content view is set. unbind then nulls every field it assigned and can be called only
 * once.
 */
package io.dcloud.H591BDE87.ui.order.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

public class ProxyOrderConfirmAcitivyt_ViewBinding implements Unbinder {
    private ProxyOrderConfirmAcitivyt target;

    public ProxyOrderConfirmAcitivyt_ViewBinding(ProxyOrderConfirmAcitivyt target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field if the id is absent under source or the
     * view is not of the stated class, so a layout mismatch shows up at bind time rather than as a
     * later null.
     */
    public ProxyOrderConfirmAcitivyt_ViewBinding(ProxyOrderConfirmAcitivyt target, View source) {
        this.target = target;

        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
        target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
        target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
        target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
        target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
        target.orderDistributionMode = Utils.findRequiredViewAsType(source, R.id.order_distribution_mode, "field 'orderDistributionMode'", TextView.class);
        target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
        target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
        target.etConfirmOrderInstruction = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_instruction, "field 'etConfirmOrderInstruction'", EditText.class);

    }

    @Override
    public void unbind() {
        ProxyOrderConfirmAcitivyt target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binder no longer keeps the activity reachable,
        // even if the binder itself is kept.
        this.target = null;

        // Nulling each field stops the activity from holding on to views once its layout is gone.
        target.orderName = null;
        target.orderPhone = null;
        target.orderAdress = null;
        target.linAdressSelectVis = null;
        target.linAdressSelect = null;
        target.swipeTargetOrder = null;
        target.orderDistributionMode = null;
        target.orderSumMoney = null;
        target.btnOrderPay = null;
        target.etConfirmOrderInstruction = null;
    }
}
