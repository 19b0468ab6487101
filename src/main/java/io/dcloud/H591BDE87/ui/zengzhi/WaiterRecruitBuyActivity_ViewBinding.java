/*
 * Links the purchase screen's button and amount field to views found by id under a root view, and
 * sets them back to null on unbind.
 */
package io.dcloud.H591BDE87.ui.zengzhi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WaiterRecruitBuyActivity_ViewBinding implements Unbinder {
  private WaiterRecruitBuyActivity target;

  public WaiterRecruitBuyActivity_ViewBinding(WaiterRecruitBuyActivity target) {
    // Uses the window's decor view as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public WaiterRecruitBuyActivity_ViewBinding(WaiterRecruitBuyActivity target, View source) {
    this.target = target;

    target.btn_merchant_recharge_confirm = Utils.findRequiredViewAsType(source, R.id.btn_merchant_recharge_confirm, "field 'btn_merchant_recharge_confirm'", Button.class);
    target.et_merchant_recharge_number = Utils.findRequiredViewAsType(source, R.id.et_merchant_recharge_number, "field 'et_merchant_recharge_number'", EditText.class);
  }

  @Override
  public void unbind() {
    WaiterRecruitBuyActivity target = this.target;
    // A second unbind throws here, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_merchant_recharge_confirm = null;
    target.et_merchant_recharge_number = null;
  }
}
