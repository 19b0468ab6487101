/*
 * Connects the five view fields of IWantBeansResultActivity to views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view, and the other searches a
 * given root view. unbind works only once per binding and throws on a second call, after it has
 * dropped its reference to the activity.
 */
package com.seldenix.space.zh.ui.tools;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class IWantBeansResultActivity_ViewBinding implements Unbinder {
  private IWantBeansResultActivity target;

  @UiThread
  public IWantBeansResultActivity_ViewBinding(IWantBeansResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantBeansResultActivity_ViewBinding(IWantBeansResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // contain all five views. The description string names the field in that error.
    target.tv_pay_result_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount, "field 'tv_pay_result_recharge_amount'", TextView.class);
    target.btn_money_recharge_confirm = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_confirm, "field 'btn_money_recharge_confirm'", Button.class);
    target.btn_money_recharge_confirm1 = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_confirm1, "field 'btn_money_recharge_confirm1'", Button.class);
    target.tv_pay_result_recharge_amount2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount2, "field 'tv_pay_result_recharge_amount2'", TextView.class);
    target.tv_pay_result_recharge_amount3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount3, "field 'tv_pay_result_recharge_amount3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IWantBeansResultActivity target = this.target;
    // Guards against a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before nulling the fields, so nothing here keeps the
    // activity alive.
    this.target = null;

    target.tv_pay_result_recharge_amount = null;
    target.btn_money_recharge_confirm = null;
    target.btn_money_recharge_confirm1 = null;
    target.tv_pay_result_recharge_amount2 = null;
    target.tv_pay_result_recharge_amount3 = null;
  }
}
