/*
 * Binds the activity's annotated view fields by looking up each id in a root view (by default the
 * window's decor view) and checking its type, and unbind later clears those same fields.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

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

public class OrderConfirmMerchantimsAcitivyt_ViewBinding implements Unbinder {
  private OrderConfirmMerchantimsAcitivyt target;

  @UiThread
  public OrderConfirmMerchantimsAcitivyt_ViewBinding(OrderConfirmMerchantimsAcitivyt target) {
    // Uses the decor view as the root, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmMerchantimsAcitivyt_ViewBinding(OrderConfirmMerchantimsAcitivyt target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
    target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
    target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
    target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
    target.etConfirmOrderInstruction = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_instruction, "field 'etConfirmOrderInstruction'", EditText.class);
    target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmMerchantimsAcitivyt target = this.target;
    // A second unbind throws, because the first one clears target; the views are then nulled so
    // the activity stops referencing them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderPhone = null;
    target.orderAdress = null;
    target.linAdressSelectVis = null;
    target.linAdressSelect = null;
    target.swipeTargetOrder = null;
    target.etConfirmOrderInstruction = null;
    target.orderSumMoney = null;
    target.btnOrderPay = null;
  }
}
