/*
 * Connects the order-detail activity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity window's decor view, so it must run
 * after setContentView, while the two-argument form takes any root view. Each field is looked up
 * by id and cast to its declared type. A missing or mistyped view makes construction throw rather
 * than leave a null field. unbind reverses the binding once, and a second call throws.
 */
package com.seldenix.space.zh.ui.order.mini;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.MyListView;

import io.dcloud.H591BDE87.R;

public class OrderDetailMerchantActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are assigned. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailMerchantActivity target;

  @UiThread
  public OrderDetailMerchantActivity_ViewBinding(OrderDetailMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailMerchantActivity_ViewBinding(OrderDetailMerchantActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name in its description, so a failed lookup reports which
    // field lacked its view.
    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
    target.tvOrderDetailSudi = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sudi, "field 'tvOrderDetailSudi'", TextView.class);
    target.tvOrderDetailReceiptInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_information, "field 'tvOrderDetailReceiptInformation'", TextView.class);
    target.tvOrderDetailReceiptAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_addr, "field 'tvOrderDetailReceiptAddr'", TextView.class);
    target.tvOrderDetailWords = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_words, "field 'tvOrderDetailWords'", TextView.class);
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
    OrderDetailMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call reaches the exception
    // above.
    this.target = null;

    // Nulling every field drops the activity's references to its views. After this the activity's
    // view fields must not be used until it is bound again.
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
