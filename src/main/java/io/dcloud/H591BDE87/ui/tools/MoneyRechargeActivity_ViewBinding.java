/*
 * Binds the four recharge-screen view fields to views found by resource id, and releases them on
 * unbind(), which throws IllegalStateException if called again.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class MoneyRechargeActivity_ViewBinding implements Unbinder {
  private MoneyRechargeActivity target;

  public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target) {
    // Searches from the decor view, so the activity must have called setContentView() first.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, with the quoted field name in
    // the error message.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.ivMoneyRechargeHead = Utils.findRequiredViewAsType(source, R.id.iv_money_recharge_head, "field 'ivMoneyRechargeHead'", CircleImageView.class);
    target.etMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_amount, "field 'etMoneyRechargeAmount'", EditText.class);
    target.btnMoneyRechargeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_confirm, "field 'btnMoneyRechargeConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    MoneyRechargeActivity target = this.target;
    // A null target means unbind() already ran; the target is cleared first so that this check
    // catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.ivMoneyRechargeHead = null;
    target.etMoneyRechargeAmount = null;
    target.btnMoneyRechargeConfirm = null;
  }
}
