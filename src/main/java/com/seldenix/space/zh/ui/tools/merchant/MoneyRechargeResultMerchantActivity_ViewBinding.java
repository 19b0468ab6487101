/*
 * Binds the seven views of the recharge result screen into the matching fields of
 * MoneyRechargeResultMerchantActivity, and clears them again in unbind. Each view is looked up by
 * id under a root view and cast to the field's type. ButterKnife's Utils.findRequiredViewAsType
 * throws if an id is missing or the view has another type, so the activity's layout must already
 * be set when a binding is built. The same binding must be unbound only once.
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

public class MoneyRechargeResultMerchantActivity_ViewBinding implements Unbinder {
  private MoneyRechargeResultMerchantActivity target;

  @UiThread
  public MoneyRechargeResultMerchantActivity_ViewBinding(MoneyRechargeResultMerchantActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before this
    // constructor, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeResultMerchantActivity_ViewBinding(MoneyRechargeResultMerchantActivity target, View source) {
    this.target = target;

    target.tvPayResultReset = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_reset, "field 'tvPayResultReset'", TextView.class);
    target.tvPayResultLook = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_look, "field 'tvPayResultLook'", TextView.class);
    target.tvPayResultRechargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_info, "field 'tvPayResultRechargeInfo'", TextView.class);
    target.llMoneyRechargeFailed = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_failed, "field 'llMoneyRechargeFailed'", LinearLayout.class);
    target.tvPayResultRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount, "field 'tvPayResultRechargeAmount'", TextView.class);
    // The view with this id must be a Button in the layout, even though the field name starts with
    // tv, or the typed lookup throws.
    target.tvPayResultRechargeFinish = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_finish, "field 'tvPayResultRechargeFinish'", Button.class);
    target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRechargeResultMerchantActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are nulled, so the binding keeps no hold
    // on the activity after unbinding.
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
