/*
 * Binds ten views of OrderConfirmMerchantAcitivyt when constructed and nulls the same ten fields
 * in unbind. They are text views for name, phone, address, total and tv_prd_num, two
 * address-selection layouts, a MyListView, an instruction EditText and a pay button.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

public class OrderConfirmMerchantAcitivyt_ViewBinding implements Unbinder {
    private OrderConfirmMerchantAcitivyt target;

    @UiThread
    public OrderConfirmMerchantAcitivyt_ViewBinding(OrderConfirmMerchantAcitivyt target) {
        // Without an explicit root view, lookups start at the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConfirmMerchantAcitivyt_ViewBinding(OrderConfirmMerchantAcitivyt target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type;
        // the quoted field name goes into that message.
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
        target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
        target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
        target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
        // The list is bound as the MyListView class, so the layout must use that view type for
        // this id.
        target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
        target.etConfirmOrderInstruction = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_instruction, "field 'etConfirmOrderInstruction'", EditText.class);
        target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
        target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
        target.tv_prd_num = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tv_prd_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmMerchantAcitivyt target = this.target;
        // Clearing target first makes any later unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected; the activity must not touch them after
        // unbind.
        target.orderName = null;
        target.orderPhone = null;
        target.orderAdress = null;
        target.linAdressSelectVis = null;
        target.linAdressSelect = null;
        target.swipeTargetOrder = null;
        target.etConfirmOrderInstruction = null;
        target.orderSumMoney = null;
        target.btnOrderPay = null;
        target.tv_prd_num = null;
    }
}
