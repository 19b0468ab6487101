/*
 * Binds AliWithdrawAccountActivity's three view fields by id and clears them again. The
 * one-argument constructor searches the activity's decor view. unbind nulls the fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AliWithdrawAccountActivity_ViewBinding implements Unbinder {
  private AliWithdrawAccountActivity target;

  public AliWithdrawAccountActivity_ViewBinding(AliWithdrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliWithdrawAccountActivity_ViewBinding(AliWithdrawAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source and casts it to the given class; the
    // quoted field name appears in the error it raises when the view is missing.
    target.tvAlipayRealname = Utils.findRequiredViewAsType(source, R.id.tv_alipayRealname, "field 'tvAlipayRealname'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipayAccount, "field 'etAlipayAccount'", EditText.class);
    target.tvAliAccountCommit = Utils.findRequiredViewAsType(source, R.id.tv_aliAccountCommit, "field 'tvAliAccountCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    AliWithdrawAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlipayRealname = null;
    target.etAlipayAccount = null;
    target.tvAliAccountCommit = null;
  }
}
