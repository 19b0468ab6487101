/*
 * Binds AliWithdrawalActivity's four view fields by id and releases them. The one-argument
 * constructor searches the activity's decor view, and the two-argument one accepts any root view.
 * unbind nulls each field and the stored target, so it works only once.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AliWithdrawalActivity_ViewBinding implements Unbinder {
  private AliWithdrawalActivity target;

  public AliWithdrawalActivity_ViewBinding(AliWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliWithdrawalActivity_ViewBinding(AliWithdrawalActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw; the quoted
    // field name identifies the field in that error.
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
    target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    AliWithdrawalActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlipayAccount = null;
    target.etWithdrawalAmount = null;
    target.tvWithdrawalTip = null;
    target.tvWithdrawal = null;
  }
}
