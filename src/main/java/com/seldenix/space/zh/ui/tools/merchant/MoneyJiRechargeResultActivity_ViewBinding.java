/*
 * Binds the result screen's seven view fields to their layout views and clears them again. The
 * one-argument constructor searches the activity's whole window, and the two-argument one searches
 * any given root view. Each lookup throws an exception naming the field if the id is missing or
 * the view has another type. unbind may run only once; after it, the target's view fields are
 * null.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyJiRechargeResultActivity_ViewBinding implements Unbinder {
  private MoneyJiRechargeResultActivity target;

  @UiThread
  public MoneyJiRechargeResultActivity_ViewBinding(MoneyJiRechargeResultActivity target) {
    // The decor view is the search root, so setContentView must already have run or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyJiRechargeResultActivity_ViewBinding(MoneyJiRechargeResultActivity target, View source) {
    this.target = target;

    target.tvPayResultReset = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_reset, "field 'tvPayResultReset'", TextView.class);
    target.tvPayResultLook = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_look, "field 'tvPayResultLook'", TextView.class);
    target.tvPayResultRechargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_info, "field 'tvPayResultRechargeInfo'", TextView.class);
    target.llMoneyRechargeFailed = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_failed, "field 'llMoneyRechargeFailed'", LinearLayout.class);
    target.tvPayResultRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount, "field 'tvPayResultRechargeAmount'", TextView.class);
    target.tvPayResultRechargeFinish = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_finish, "field 'tvPayResultRechargeFinish'", Button.class);
    target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyJiRechargeResultActivity target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to the views while the activity object
    // itself may live on.
    target.tvPayResultReset = null;
    target.tvPayResultLook = null;
    target.tvPayResultRechargeInfo = null;
    target.llMoneyRechargeFailed = null;
    target.tvPayResultRechargeAmount = null;
    target.tvPayResultRechargeFinish = null;
    target.llMoneyRechargeSuccess = null;
  }
}
