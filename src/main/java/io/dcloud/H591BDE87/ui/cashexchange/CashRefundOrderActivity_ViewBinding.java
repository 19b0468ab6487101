/*
 * Connects CashRefundOrderActivity's view fields to the views in its layout and releases them
 * again. A constructor looks up each view by id under a root view, which defaults to the window's
 * decor view, and stores it in the matching activity field. unbind later sets every one of those
 * fields back to null and can run only once per binding.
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

public class CashRefundOrderActivity_ViewBinding implements Unbinder {
  private CashRefundOrderActivity target;

  /**
   * Searches the activity's whole window, so the layout must already be set on the activity before
   * this constructor runs.
   */
  public CashRefundOrderActivity_ViewBinding(CashRefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. An id that is missing from source, or a view of another class, makes
   * binding fail at once instead of leaving a null field.
   */
  public CashRefundOrderActivity_ViewBinding(CashRefundOrderActivity target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.orderItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderItemRecyclerView, "field 'orderItemRecyclerView'", RecyclerView.class);
    target.tvRefundBean = Utils.findRequiredViewAsType(source, R.id.tv_refundBean, "field 'tvRefundBean'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tvRefundAmount'", TextView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commissionRate, "field 'tvCommissionRate'", TextView.class);
    target.tvDeductCommission = Utils.findRequiredViewAsType(source, R.id.tv_deductCommission, "field 'tvDeductCommission'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tvOrderDate'", TextView.class);
    target.tvRefundDate = Utils.findRequiredViewAsType(source, R.id.tv_refundDate, "field 'tvRefundDate'", TextView.class);
    // swipe_target is bound as a ScrollView here, so this activity's layout must use that class
    // under this id.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    CashRefundOrderActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvStoreName = null;
    target.orderItemRecyclerView = null;
    target.tvRefundBean = null;
    target.tvRefundAmount = null;
    target.tvCommissionRate = null;
    target.tvDeductCommission = null;
    target.tvOrderCode = null;
    target.tvOrderDate = null;
    target.tvRefundDate = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
