/*
 * Connects the recharge activity's two input fields and its confirm button to views in the given
 * layout, and clears them again on unbind. unbind may be called only once.
 */
package com.seldenix.space.zh.ui.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MechanismRechargeAcitivivy_ViewBinding implements Unbinder {
  private MechanismRechargeAcitivivy target;

  @UiThread
  public MechanismRechargeAcitivivy_ViewBinding(MechanismRechargeAcitivivy target) {
    // With no source view given, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismRechargeAcitivivy_ViewBinding(MechanismRechargeAcitivivy target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has a different type, instead of
    // leaving a null field.
    target.etMerchantRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_merchant_recharge_amount, "field 'etMerchantRechargeAmount'", EditText.class);
    target.etMerchantRechargeNumber = Utils.findRequiredViewAsType(source, R.id.et_merchant_recharge_number, "field 'etMerchantRechargeNumber'", EditText.class);
    target.btnMerchantRechargeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_merchant_recharge_confirm, "field 'btnMerchantRechargeConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismRechargeAcitivivy target = this.target;
    // A second call throws, because the target was dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected, even if the activity is kept alive.
    target.etMerchantRechargeAmount = null;
    target.etMerchantRechargeNumber = null;
    target.btnMerchantRechargeConfirm = null;
  }
}
