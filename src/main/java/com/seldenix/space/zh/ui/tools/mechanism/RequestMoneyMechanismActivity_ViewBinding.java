/*
 * Wires the activity's four annotated view fields to views found by id under a given root, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after setContentView, as ButterKnife.bind does in onCreate.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class RequestMoneyMechanismActivity_ViewBinding implements Unbinder {
  private RequestMoneyMechanismActivity target;

  @UiThread
  public RequestMoneyMechanismActivity_ViewBinding(RequestMoneyMechanismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestMoneyMechanismActivity_ViewBinding(RequestMoneyMechanismActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.etGiveBeanNumber = Utils.findRequiredViewAsType(source, R.id.et_give_bean_number, "field 'etGiveBeanNumber'", TEditText.class);
    target.etGiveBeanMoney = Utils.findRequiredViewAsType(source, R.id.et_give_bean_money, "field 'etGiveBeanMoney'", TEditText.class);
    target.btnGiveBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_give_bean_confirm, "field 'btnGiveBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestMoneyMechanismActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGiveBeanNumber = null;
    target.etGiveBeanMoney = null;
    target.btnGiveBeanConfirm = null;
    target.layoutContent = null;
  }
}
