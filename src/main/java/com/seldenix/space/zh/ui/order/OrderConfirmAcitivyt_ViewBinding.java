/*
 * Looks up the order-confirmation views by resource id and stores each one in the matching field
 * of the activity, then sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's whole window, and the two-argument form searches whatever root view it
 * is given. Every lookup is required, so a missing id or a view of another class makes Utils throw
 * rather than leave a field null. The binding can be undone only once: the target reference is
 * dropped first, so a second unbind finds null and throws.
 */
package com.seldenix.space.zh.ui.order;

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

public class OrderConfirmAcitivyt_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its being null is what marks the bindings as already cleared.
   */
  private OrderConfirmAcitivyt target;

  @UiThread
  public OrderConfirmAcitivyt_ViewBinding(OrderConfirmAcitivyt target) {
    // Uses the window's decor view as the search root, so this form can only find the views once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmAcitivyt_ViewBinding(OrderConfirmAcitivyt target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails. It plays no part
    // in a lookup that succeeds.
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
  @CallSuper
  public void unbind() {
    OrderConfirmAcitivyt target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
