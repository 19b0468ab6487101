/*
 * Binds the order-confirmation activity's fields to views found under a layout root, then clears
 * them on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup throws if its id is missing or the view has a different type. unbind may run only once
 * and nulls exactly the fields assigned here.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotPurchaseOrderPayActivity_ViewBinding implements Unbinder {
  private DotPurchaseOrderPayActivity target;

  @UiThread
  public DotPurchaseOrderPayActivity_ViewBinding(DotPurchaseOrderPayActivity target) {
    // Searches the whole decor view, so the activity must call setContentView before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotPurchaseOrderPayActivity_ViewBinding(DotPurchaseOrderPayActivity target, View source) {
    this.target = target;

    // Looked up by R.id and cast to the declared type. The quoted field name is used in the
    // exception message if the lookup fails.
    target.adressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'adressSelect'", LinearLayout.class);


    target.lin_adress_select_vis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'lin_adress_select_vis'", LinearLayout.class);
    target.order_adress_select_vis = Utils.findRequiredViewAsType(source, R.id.order_adress_select_vis, "field 'order_adress_select_vis'", TextView.class);


    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.ordeAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'ordeAdress'", TextView.class);
    target.orderDistributionMode = Utils.findRequiredViewAsType(source, R.id.order_distribution_mode, "field 'orderDistributionMode'", TextView.class);
    target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", Button.class);
    // Bound as SwipeMenuRecyclerView, so the view with this id in the layout must be that class or
    // a subclass.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotPurchaseOrderPayActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the activity keeps no view references after
    // unbinding.
    target.adressSelect = null;


    target.lin_adress_select_vis = null;
    target.order_adress_select_vis = null;


    target.orderName = null;
    target.orderPhone = null;
    target.ordeAdress = null;
    target.orderDistributionMode = null;
    target.orderSumMoney = null;
    target.orderPay = null;
    target.swipeTarget = null;
  }
}
