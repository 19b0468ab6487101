/*
 * Binds the activity's four @BindView fields to views looked up by id, and clears them on unbind;
 * each lookup fails with an error naming the field if the view is missing or of another type.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class RequestMoneyMerchantActivity_ViewBinding implements Unbinder {
  private RequestMoneyMerchantActivity target;

  @UiThread
  public RequestMoneyMerchantActivity_ViewBinding(RequestMoneyMerchantActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestMoneyMerchantActivity_ViewBinding(RequestMoneyMerchantActivity target, View source) {
    this.target = target;

    target.etGiveBeanNumber = Utils.findRequiredViewAsType(source, R.id.et_give_bean_number, "field 'etGiveBeanNumber'", TEditText.class);
    target.etGiveBeanMoney = Utils.findRequiredViewAsType(source, R.id.et_give_bean_money, "field 'etGiveBeanMoney'", TEditText.class);
    target.btnGiveBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_give_bean_confirm, "field 'btnGiveBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestMoneyMerchantActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields are nulled, marking this binding
    // as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGiveBeanNumber = null;
    target.etGiveBeanMoney = null;
    target.btnGiveBeanConfirm = null;
    target.layoutContent = null;
  }
}
