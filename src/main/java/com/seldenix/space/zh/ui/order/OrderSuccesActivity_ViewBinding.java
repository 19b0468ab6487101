/*
 * Binds the four views that OrderSuccesActivity annotates: each one is looked up by id under a
 * root view and stored in the activity's field. unbind clears those fields and may run only once
 * per binding.
 */
package com.seldenix.space.zh.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrderSuccesActivity_ViewBinding implements Unbinder {
    private OrderSuccesActivity target;

    @UiThread
    public OrderSuccesActivity_ViewBinding(OrderSuccesActivity target) {
        // With no root given, the window's decor view is searched, so the whole layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSuccesActivity_ViewBinding(OrderSuccesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or its view has another type, and
        // names the field in the message.
        target.tvMerchantTotalPellet = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total_pellet, "field 'tvMerchantTotalPellet'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.btnLookOrder = Utils.findRequiredViewAsType(source, R.id.btn_look_order, "field 'btnLookOrder'", Button.class);
        target.tvMerchantGo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_go, "field 'tvMerchantGo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSuccesActivity target = this.target;
        // Because target is nulled below, a second unbind call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMerchantTotalPellet = null;
        target.swipeTarget = null;
        target.btnLookOrder = null;
        target.tvMerchantGo = null;
    }
}
