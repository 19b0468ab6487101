/*
 * Binds the four view fields of MoneyRechargeWayActivity to their layout views by id; unbind
 * clears those fields and the target reference. The one-argument constructor searches from the
 * window's decor view, so the content view must be set before binding. A missing or wrongly typed
 * view makes the lookup throw, and a second unbind throws because target is already null.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeWayActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWayActivity target;

  @UiThread
  public MoneyRechargeWayActivity_ViewBinding(MoneyRechargeWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeWayActivity_ViewBinding(MoneyRechargeWayActivity target, View source) {
    this.target = target;

    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRechargeWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call is stopped by the check above.
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
