/*
 * Connects the activity's four annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeWayNewSmallMerchantActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWayNewSmallMerchantActivity target;

  @UiThread
  public MoneyRechargeWayNewSmallMerchantActivity_ViewBinding(
      MoneyRechargeWayNewSmallMerchantActivity target) {
    // Delegates to the two-argument constructor, using the whole window's decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeWayNewSmallMerchantActivity_ViewBinding(
      MoneyRechargeWayNewSmallMerchantActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the view is absent or not
    // of the expected type.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRechargeWayNewSmallMerchantActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
