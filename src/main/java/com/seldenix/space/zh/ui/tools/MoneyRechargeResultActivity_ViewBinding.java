/*
 * Binds the seven view fields of MoneyRechargeResultActivity to views in its layout by id, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the search root and delegates to the two-argument one, which does the lookups. unbind may run
 * only once after binding: a second call finds the target already cleared and throws.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeResultActivity_ViewBinding implements Unbinder {
  private MoneyRechargeResultActivity target;

  @UiThread
  public MoneyRechargeResultActivity_ViewBinding(MoneyRechargeResultActivity target) {
    // The decor view is the window's top view, so every id in the content layout lies beneath it.
    // The content view must therefore already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeResultActivity_ViewBinding(MoneyRechargeResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given type. A layout change therefore fails here at binding time rather
    // than later as a null field.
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
    MoneyRechargeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is caught by the check above, not
    // run twice.
    this.target = null;

    target.tvPayResultReset = null;
    target.tvPayResultLook = null;
    target.tvPayResultRechargeInfo = null;
    target.llMoneyRechargeFailed = null;
    target.tvPayResultRechargeAmount = null;
    target.tvPayResultRechargeFinish = null;
    target.llMoneyRechargeSuccess = null;
  }
}
