/*
 * Looks up four views of MoneyRechargeWayActivity by id and stores them in its fields, then clears
 * those fields on unbind. A binding lasts for one bind-unbind cycle: unbind drops the target
 * reference, and a second unbind throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeWayActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWayActivity target;

  public MoneyRechargeWayActivity_ViewBinding(MoneyRechargeWayActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeWayActivity_ViewBinding(MoneyRechargeWayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, and the message
    // names the field.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  public void unbind() {
    MoneyRechargeWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
