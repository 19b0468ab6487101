/*
 * Connects the four view fields of MoneyRechargeWayDotActivity to views in a layout. The
 * constructor looks up each id in the given root view and stores the result in the matching
 * TextView or Button field. By default the root is the activity's window decor view. unbind clears
 * all four fields and the target, so the binding no longer holds the activity or its views.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeWayDotActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWayDotActivity target;

  public MoneyRechargeWayDotActivity_ViewBinding(MoneyRechargeWayDotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeWayDotActivity_ViewBinding(MoneyRechargeWayDotActivity target, View source) {
    this.target = target;

    // The quoted field text names the field in the error that is raised when the id is missing or
    // the view has another type.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  public void unbind() {
    MoneyRechargeWayDotActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
