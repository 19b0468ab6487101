/*
 * Binds the activity's ten @BindView fields: the constructor looks up each id in a root view and
 * assigns the typed view to the matching field. The one-argument constructor uses the activity's
 * decor view as that root. unbind detaches the activity and nulls every field.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CashBuyRechargeOrderDetailActivity_ViewBinding implements Unbinder {
  private CashBuyRechargeOrderDetailActivity target;

  public CashBuyRechargeOrderDetailActivity_ViewBinding(
      CashBuyRechargeOrderDetailActivity target) {
    // Searches the whole window, so the content view must already be set or the lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public CashBuyRechargeOrderDetailActivity_ViewBinding(
      CashBuyRechargeOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is only used in that error message.
    target.pay_detail_tv = Utils.findRequiredViewAsType(source, R.id.pay_detail_tv, "field 'pay_detail_tv'", TextView.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.order_money_tv = Utils.findRequiredViewAsType(source, R.id.order_money_tv, "field 'order_money_tv'", TextView.class);
    target.order_code_tv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'order_code_tv'", TextView.class);
    target.order_phone_tv = Utils.findRequiredViewAsType(source, R.id.order_phone_tv, "field 'order_phone_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    target.order_bean_tv = Utils.findRequiredViewAsType(source, R.id.order_bean_tv, "field 'order_bean_tv'", TextView.class);
    target.give_good_rcv = Utils.findRequiredViewAsType(source, R.id.give_good_rcv, "field 'give_good_rcv'", RecyclerView.class);
    target.goto_detail_tv = Utils.findRequiredViewAsType(source, R.id.goto_detail_tv, "field 'goto_detail_tv'", TextView.class);
    target.good_list_ll = Utils.findRequiredViewAsType(source, R.id.good_list_ll, "field 'good_list_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashBuyRechargeOrderDetailActivity target = this.target;
    // Calling unbind a second time throws. The target is cleared first, so later calls cannot
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the references to the views, and the activity must not touch
    // them after this.
    target.pay_detail_tv = null;
    target.store_name_tv = null;
    target.order_money_tv = null;
    target.order_code_tv = null;
    target.order_phone_tv = null;
    target.order_time_tv = null;
    target.order_bean_tv = null;
    target.give_good_rcv = null;
    target.goto_detail_tv = null;
    target.good_list_ll = null;
  }
}
