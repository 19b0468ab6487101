/*
 * Looks up the five views of MoneyRechargeDotResultActivity by id and checks each against the type
 * of its field. It then stores them in that activity's fields, and unbind sets those fields back
 * to null.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeDotResultActivity_ViewBinding implements Unbinder {
  private MoneyRechargeDotResultActivity target;

  @UiThread
  public MoneyRechargeDotResultActivity_ViewBinding(MoneyRechargeDotResultActivity target) {
    // The decor view is the root of the search, so the ids are found only after setContentView has
    // put the layout into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeDotResultActivity_ViewBinding(MoneyRechargeDotResultActivity target, View source) {
    this.target = target;

    target.tvPayResultReset = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_reset, "field 'tvPayResultReset'", TextView.class);
    target.llMoneyRechargeFailed = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_failed, "field 'llMoneyRechargeFailed'", LinearLayout.class);
    target.tvPayResultRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount, "field 'tvPayResultRechargeAmount'", TextView.class);
    target.tvPayResultRechargeFinish = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_finish, "field 'tvPayResultRechargeFinish'", Button.class);
    target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRechargeDotResultActivity target = this.target;
    // Unbinding a second time throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views, so any later use of
    // them sees null.
    target.tvPayResultReset = null;
    target.llMoneyRechargeFailed = null;
    target.tvPayResultRechargeAmount = null;
    target.tvPayResultRechargeFinish = null;
    target.llMoneyRechargeSuccess = null;
  }
}
