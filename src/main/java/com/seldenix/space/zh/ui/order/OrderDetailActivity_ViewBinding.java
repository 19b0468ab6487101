/*
 * Looks up the fifteen order-detail views by resource id and stores each in the matching field of
 * OrderDetailActivity, then sets all fifteen back to null on unbind. The one-argument constructor
 * searches the activity's whole window, and the two-argument form searches a given root view.
 * Every lookup is required and type-checked, so a missing id or a view of another class makes
 * Utils throw while the activity is being set up, before any request callback can touch the views.
 * The binding can be undone only once, because unbind drops the target reference before clearing
 * the fields.
 */
package com.seldenix.space.zh.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; its being null marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so it finds nothing until setContentView has
    // inflated the layout; the activity therefore binds right after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if the lookup fails.
    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
    target.tvOrderDetailSudi = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sudi, "field 'tvOrderDetailSudi'", TextView.class);
    target.tvOrderDetailReceiptInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_information, "field 'tvOrderDetailReceiptInformation'", TextView.class);
    target.tvOrderDetailReceiptAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_addr, "field 'tvOrderDetailReceiptAddr'", TextView.class);
    target.tvOrderDetailWords = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_words, "field 'tvOrderDetailWords'", TextView.class);
    // This is the only list view among the bound fields; its class must match exactly, or the
    // lookup fails.
    target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", MyListView.class);
    target.tvOrderDetailOrderMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_method, "field 'tvOrderDetailOrderMethod'", TextView.class);
    target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
    target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvOrderDetailOrderShowHotline = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_hotline, "field 'tvOrderDetailOrderShowHotline'", TextView.class);
    target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
    target.tvOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'", TextView.class);
    target.tvOrderDetailOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_send_time, "field 'tvOrderDetailOrderSendTime'", TextView.class);
    target.tvOrderDetailOrderCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_collect_time, "field 'tvOrderDetailOrderCollectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here instead of quietly re-nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the fifteen fields set by the constructor, in the same order, so the activity
    // holds no view references after unbind.
    target.tvOrderDetailStatus = null;
    target.tvOrderDetailSudi = null;
    target.tvOrderDetailReceiptInformation = null;
    target.tvOrderDetailReceiptAddr = null;
    target.tvOrderDetailWords = null;
    target.lvOrderDetails = null;
    target.tvOrderDetailOrderMethod = null;
    target.tvOrderDetailOrderShowTotalNumber = null;
    target.tvOrderDetailOrderShowTotalNumberBeans = null;
    target.tvGoodDetailName = null;
    target.tvOrderDetailOrderShowHotline = null;
    target.tvOrderDetailOrderNo = null;
    target.tvOrderDetailOrderTime = null;
    target.tvOrderDetailOrderSendTime = null;
    target.tvOrderDetailOrderCollectTime = null;
  }
}
