/*
 * Connects the order-confirmation activity's view fields to the views in its layout, and clears
 * them again later. The one-argument constructor takes the activity's decor view and passes it to
 * the two-argument constructor. That constructor resolves each id and casts it to the field's
 * type. unbind later nulls the same ten fields. Binding has to happen after the activity's content
 * view is set, because findRequiredViewAsType throws when an id is missing.
 */
package com.seldenix.space.zh.ui.order.mechanism;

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

public class OrderMechantimConfirmAcitivyt_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already cleared.
   */
  private OrderMechantimConfirmAcitivyt target;

  @UiThread
  public OrderMechantimConfirmAcitivyt_ViewBinding(OrderMechantimConfirmAcitivyt target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMechantimConfirmAcitivyt_ViewBinding(OrderMechantimConfirmAcitivyt target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing or mistyped view reports which field
    // failed. The lookups do not depend on one another, so their order does not matter.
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
    OrderMechantimConfirmAcitivyt target = this.target;
    // A second unbind call fails here rather than nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, which are then reached through the local copy, so the
    // binding drops its reference to the activity.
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
