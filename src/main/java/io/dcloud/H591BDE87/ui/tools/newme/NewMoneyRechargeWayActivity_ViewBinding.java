/*
 * Fills the four view fields of NewMoneyRechargeWayActivity from their layout ids and clears them
 * on unbind. ButterKnife.bind in onCreate creates this binding.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class NewMoneyRechargeWayActivity_ViewBinding implements Unbinder {
  private NewMoneyRechargeWayActivity target;

  public NewMoneyRechargeWayActivity_ViewBinding(NewMoneyRechargeWayActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewMoneyRechargeWayActivity_ViewBinding(NewMoneyRechargeWayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the field text
    // names it in the message.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  public void unbind() {
    NewMoneyRechargeWayActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
