/*
 * Looks up the five views of MoneyRechargeDotResultActivity (two labels, a button and two panels)
 * by id and assigns them to its fields, and nulls them on unbind. Each lookup throws if its id is
 * missing or the view has a different type.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeDotResultActivity_ViewBinding implements Unbinder {
  private MoneyRechargeDotResultActivity target;

  public MoneyRechargeDotResultActivity_ViewBinding(MoneyRechargeDotResultActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeDotResultActivity_ViewBinding(MoneyRechargeDotResultActivity target,
      View source) {
    this.target = target;

    target.tvPayResultReset = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_reset, "field 'tvPayResultReset'", TextView.class);
    target.llMoneyRechargeFailed = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_failed, "field 'llMoneyRechargeFailed'", LinearLayout.class);
    target.tvPayResultRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount, "field 'tvPayResultRechargeAmount'", TextView.class);
    target.tvPayResultRechargeFinish = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_finish, "field 'tvPayResultRechargeFinish'", Button.class);
    target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyRechargeDotResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tvPayResultReset = null;
    target.llMoneyRechargeFailed = null;
    target.tvPayResultRechargeAmount = null;
    target.tvPayResultRechargeFinish = null;
    target.llMoneyRechargeSuccess = null;
  }
}
