/*
 * Connects the view fields of CashOrderDetailActivity to views in its layout and later releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one looks up each id under the given root and assigns it to the matching field.
 * unbind clears every field and the stored activity, and a second call throws
 * IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class CashOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that are already cleared.
   */
  private CashOrderDetailActivity target;

  public CashOrderDetailActivity_ViewBinding(CashOrderDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content view are
    // found; this must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CashOrderDetailActivity_ViewBinding(CashOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted field text names the field in that error.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.orderGoodRecycler = Utils.findRequiredViewAsType(source, R.id.order_good_recycler, "field 'orderGoodRecycler'", RecyclerView.class);
    target.tvConverBean = Utils.findRequiredViewAsType(source, R.id.tv_converBean, "field 'tvConverBean'", TextView.class);
    target.tvBeanAmount = Utils.findRequiredViewAsType(source, R.id.tv_beanAmount, "field 'tvBeanAmount'", TextView.class);
    target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_moneyAmount, "field 'tvMoneyAmount'", TextView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commissionRate, "field 'tvCommissionRate'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tvOrderDate'", TextView.class);
    target.tvVerifyDate = Utils.findRequiredViewAsType(source, R.id.tv_verifyDate, "field 'tvVerifyDate'", TextView.class);
    target.tvSettleDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_settleDate_title, "field 'tvSettleDateTitle'", TextView.class);
    target.tvSettleDate = Utils.findRequiredViewAsType(source, R.id.tv_settleDate, "field 'tvSettleDate'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    CashOrderDetailActivity target = this.target;
    // Guards against a second unbind: target is null after the first call, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views after unbind.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvStoreName = null;
    target.orderGoodRecycler = null;
    target.tvConverBean = null;
    target.tvBeanAmount = null;
    target.tvMoneyAmount = null;
    target.tvCommissionRate = null;
    target.tvCommission = null;
    target.tvOrderCode = null;
    target.tvOrderDate = null;
    target.tvVerifyDate = null;
    target.tvSettleDateTitle = null;
    target.tvSettleDate = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
