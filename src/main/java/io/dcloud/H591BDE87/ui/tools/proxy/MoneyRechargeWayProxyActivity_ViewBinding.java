/*
 * Looks up the four views of MoneyRechargeWayProxyActivity by resource id, stores them in its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeWayProxyActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWayProxyActivity target;

  public MoneyRechargeWayProxyActivity_ViewBinding(MoneyRechargeWayProxyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeWayProxyActivity_ViewBinding(MoneyRechargeWayProxyActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
  }

  @Override
  public void unbind() {
    MoneyRechargeWayProxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.btnMoneyRechargeAlipay = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeWechat = null;
  }
}
