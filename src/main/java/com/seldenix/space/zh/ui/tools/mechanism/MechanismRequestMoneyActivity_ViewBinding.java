/*
 * Butter Knife binder that assigns the activity's four bound views from a view tree and clears
 * them again in unbind.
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

public class MechanismRequestMoneyActivity_ViewBinding implements Unbinder {
  private MechanismRequestMoneyActivity target;

  @UiThread
  public MechanismRequestMoneyActivity_ViewBinding(MechanismRequestMoneyActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismRequestMoneyActivity_ViewBinding(MechanismRequestMoneyActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.etGiveBeanNumber = Utils.findRequiredViewAsType(source, R.id.et_give_bean_number, "field 'etGiveBeanNumber'", TEditText.class);
    target.etGiveBeanMoney = Utils.findRequiredViewAsType(source, R.id.et_give_bean_money, "field 'etGiveBeanMoney'", TEditText.class);
    target.btnGiveBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_give_bean_confirm, "field 'btnGiveBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismRequestMoneyActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGiveBeanNumber = null;
    target.etGiveBeanMoney = null;
    target.btnGiveBeanConfirm = null;
    target.layoutContent = null;
  }
}
