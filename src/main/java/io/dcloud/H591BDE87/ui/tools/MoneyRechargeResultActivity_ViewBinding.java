/*
 * Binds MoneyRechargeResultActivity's seven annotated fields to the views looked up under a root
 * view, and clears them on unbind, which may run only once.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeResultActivity_ViewBinding implements Unbinder {
  private MoneyRechargeResultActivity target;

  /**
   * Takes the window's decor view as the root, so setContentView must have run before binding.
   */
  public MoneyRechargeResultActivity_ViewBinding(MoneyRechargeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another type fails at once with the field name in the error;
   * tv_pay_result_recharge_finish must be a Button.
   */
  public MoneyRechargeResultActivity_ViewBinding(MoneyRechargeResultActivity target,
      View source) {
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
  public void unbind() {
    MoneyRechargeResultActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven fields releases the activity's references to its views.
    target.tvPayResultReset = null;
    target.tvPayResultLook = null;
    target.tvPayResultRechargeInfo = null;
    target.llMoneyRechargeFailed = null;
    target.tvPayResultRechargeAmount = null;
    target.tvPayResultRechargeFinish = null;
    target.llMoneyRechargeSuccess = null;
  }
}
