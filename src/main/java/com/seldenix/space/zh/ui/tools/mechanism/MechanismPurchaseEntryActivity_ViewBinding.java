/*
 * Binds the two purchase-entry buttons by id from a source view and releases them in unbind; the
 * one-argument constructor searches the activity window.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MechanismPurchaseEntryActivity_ViewBinding implements Unbinder {
  private MechanismPurchaseEntryActivity target;

  @UiThread
  public MechanismPurchaseEntryActivity_ViewBinding(
      MechanismPurchaseEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismPurchaseEntryActivity_ViewBinding(
      MechanismPurchaseEntryActivity target, View source) {
    this.target = target;

    // Throws if either button id is absent or is not a Button.
    target.btnMechanismPurchaseBig = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_purchase_big, "field 'btnMechanismPurchaseBig'", Button.class);
    target.btnMechanismPurchaseSmall = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_purchase_small, "field 'btnMechanismPurchaseSmall'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismPurchaseEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMechanismPurchaseBig = null;
    target.btnMechanismPurchaseSmall = null;
  }
}
