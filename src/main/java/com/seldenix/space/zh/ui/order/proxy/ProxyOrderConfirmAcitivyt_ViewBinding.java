/*
 * Looks up ten views by ID under a source view, stores each in a field of a
 * ProxyOrderConfirmAcitivyt, and sets those fields back to null on unbind. The single-argument
 * constructor uses the activity window's decor view as the source, so the content view must be set
 * before it runs. Each required lookup throws when its ID is absent or the view is not of the
 * requested class. A layout change that drops or retypes one of these views therefore fails at
 * bind time.
 */
package com.seldenix.space.zh.ui.order.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

public class ProxyOrderConfirmAcitivyt_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind. unbind sets it to null, so a second unbind throws.
   */
  private ProxyOrderConfirmAcitivyt target;

  @UiThread
  public ProxyOrderConfirmAcitivyt_ViewBinding(ProxyOrderConfirmAcitivyt target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyOrderConfirmAcitivyt_ViewBinding(ProxyOrderConfirmAcitivyt target, View source) {
    this.target = target;

    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
    target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
    target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
    // The view at swipe_target_order must be a MyListView or a subclass of it; any other list type
    // there fails the type check.
    target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
    target.orderDistributionMode = Utils.findRequiredViewAsType(source, R.id.order_distribution_mode, "field 'orderDistributionMode'", TextView.class);
    target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
    target.etConfirmOrderInstruction = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_instruction, "field 'etConfirmOrderInstruction'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyOrderConfirmAcitivyt target = this.target;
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
