/*
 * Binds the four views of the recharge-way screen into MoneyRechargeWayBuyingMerchantActivity's
 * fields by id, and unbind sets them back to null. Each lookup throws if an id is missing or has
 * another type, so the layout must be set first. The binding must be unbound only once.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeWayBuyingMerchantActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWayBuyingMerchantActivity target;

  @UiThread
  public MoneyRechargeWayBuyingMerchantActivity_ViewBinding(MoneyRechargeWayBuyingMerchantActivity target) {
    // Looks views up in the window's decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeWayBuyingMerchantActivity_ViewBinding(MoneyRechargeWayBuyingMerchantActivity target,
      View source) {
    this.target = target;

    // This id is bound as a TextView, and its field is read as one, despite the et prefix.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRechargeWayBuyingMerchantActivity target = this.target;
    // A repeated unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
