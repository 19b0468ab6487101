/*
 * Connects the annotated fields of RetailIncomeActivity to the views of its layout and clears them
 * again. Each id is looked up under the given root view, and unbind nulls every field and may run
 * only once.
 */
package io.dcloud.H591BDE87.ui.retail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RetailIncomeActivity_ViewBinding implements Unbinder {
  private RetailIncomeActivity target;

  public RetailIncomeActivity_ViewBinding(RetailIncomeActivity target) {
    // When only an activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RetailIncomeActivity_ViewBinding(RetailIncomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and names the field in its message.
    target.account_balance_tv = Utils.findRequiredViewAsType(source, R.id.account_balance_tv, "field 'account_balance_tv'", TextView.class);
    target.go_withdrawal_tv = Utils.findRequiredViewAsType(source, R.id.go_withdrawal_tv, "field 'go_withdrawal_tv'", TextView.class);
    target.unSettle_profit_tv = Utils.findRequiredViewAsType(source, R.id.unSettle_profit_tv, "field 'unSettle_profit_tv'", TextView.class);
    target.settled_profit_tv = Utils.findRequiredViewAsType(source, R.id.settled_profit_tv, "field 'settled_profit_tv'", TextView.class);
    target.withdrawal_amount_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount_tv, "field 'withdrawal_amount_tv'", TextView.class);
    target.profit_detail_ll = Utils.findRequiredViewAsType(source, R.id.profit_detail_ll, "field 'profit_detail_ll'", LinearLayout.class);
    target.withdrawal_detail_ll = Utils.findRequiredViewAsType(source, R.id.withdrawal_detail_ll, "field 'withdrawal_detail_ll'", LinearLayout.class);
    target.tvApplyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw'", TextView.class);
    target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailIncomeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_balance_tv = null;
    target.go_withdrawal_tv = null;
    target.unSettle_profit_tv = null;
    target.settled_profit_tv = null;
    target.withdrawal_amount_tv = null;
    target.profit_detail_ll = null;
    target.withdrawal_detail_ll = null;
    target.tvApplyWithdraw = null;
    target.tvWithdrawTip = null;
  }
}
