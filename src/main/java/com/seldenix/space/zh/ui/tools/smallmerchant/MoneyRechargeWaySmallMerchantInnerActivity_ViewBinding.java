/*
 * Fills the activity's four @BindView fields by looking up their ids in a root view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup throws if the id is missing or the view has another type. unbind works once: it
 * drops the target first, so a second call throws IllegalStateException.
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

public class MoneyRechargeWaySmallMerchantInnerActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWaySmallMerchantInnerActivity target;

  @UiThread
  public MoneyRechargeWaySmallMerchantInnerActivity_ViewBinding(
      MoneyRechargeWaySmallMerchantInnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeWaySmallMerchantInnerActivity_ViewBinding(
      MoneyRechargeWaySmallMerchantInnerActivity target, View source) {
    this.target = target;

    // These four ids must exist in the layout set before binding, or the lookup fails.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRechargeWaySmallMerchantInnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
