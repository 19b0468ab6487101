/*
 * Binds the payment-method screen's phone label, two pay buttons and amount label to their layout
 * views, and nulls them again on unbind. A missing id or a view of another type throws an
 * exception that names the field, and a second unbind throws IllegalStateException.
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

public class MoneyJiRechargeWayActivity_ViewBinding implements Unbinder {
  private MoneyJiRechargeWayActivity target;

  @UiThread
  public MoneyJiRechargeWayActivity_ViewBinding(MoneyJiRechargeWayActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyJiRechargeWayActivity_ViewBinding(MoneyJiRechargeWayActivity target, View source) {
    this.target = target;

    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    // The activity parses the price back out of this label for both pay methods, so it must exist
    // before either button is tapped.
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyJiRechargeWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
