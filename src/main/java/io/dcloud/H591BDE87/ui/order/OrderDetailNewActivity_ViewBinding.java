/*
 * Connects each view field of OrderDetailNewActivity to its layout view by resource id, and clears
 * those fields again on unbind. The constructor looks up all twenty-two views under one root view
 * and casts each one to its field's type. unbind later sets the same fields to null, so the
 * activity stops holding them. The activity's content view must already be set when binding
 * starts, and each binding object can be unbound only once.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

public class OrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is kept so unbind can reach those fields, and it is set
   * to null there to mark this binding as used up.
   */
  private OrderDetailNewActivity target;

  /**
   * Uses the window's decor view as the search root, so the views can only be found once
   * setContentView has installed the layout. If this runs earlier, the required lookups fail.
   */
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType throws an IllegalStateException
   * naming the field if the id is not found under source. It also fails if the view is not of the
   * requested class. A layout edit that drops or retypes one of these views therefore breaks
   * binding when the screen opens.
   */
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target, View source) {
    this.target = target;

    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
    target.tvOrderDetailWuliuStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_wuliu_status, "field 'tvOrderDetailWuliuStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderDetailReceiptInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_information, "field 'tvOrderDetailReceiptInformation'", TextView.class);
    target.tvOrderDetailReceiptPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_phone, "field 'tvOrderDetailReceiptPhone'", TextView.class);
    target.tvOrderDetailReceiptAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_addr, "field 'tvOrderDetailReceiptAddr'", TextView.class);
    // The order item list is bound as the project's own MyListView class, so the layout must
    // declare that class for the cast to succeed.
    target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", MyListView.class);
    target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
    target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
    target.tvOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_amount, "field 'tvOrderDetailAmount'", TextView.class);
    target.tvOrderDetailCode = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_code, "field 'tvOrderDetailCode'", TextView.class);
    target.tvOrderDetailExchangeBean = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_exchange_bean, "field 'tvOrderDetailExchangeBean'", TextView.class);
    target.tvOrderDetailExpress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_express, "field 'tvOrderDetailExpress'", TextView.class);
    target.tvOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_amount, "field 'tvOrderPaymentAmount'", TextView.class);
    target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
    target.tvOrderDetailPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payment_time, "field 'tvOrderDetailPaymentTime'", TextView.class);
    // These three bind containers rather than text: two LinearLayouts and a TableRow. Changing
    // their tag type in the layout also requires changing the class requested here.
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    target.linOrderBottom = Utils.findRequiredViewAsType(source, R.id.lin_order_bottom, "field 'linOrderBottom'", LinearLayout.class);
    target.trExpress = Utils.findRequiredViewAsType(source, R.id.tr_express, "field 'trExpress'", TableRow.class);
    target.tvOrderShowTop = Utils.findRequiredViewAsType(source, R.id.tv_order_show_top, "field 'tvOrderShowTop'", TextView.class);
    target.tvOrderShowBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_show_bottom, "field 'tvOrderShowBottom'", TextView.class);
    target.tvOrderShowOther = Utils.findRequiredViewAsType(source, R.id.tv_order_show_other, "field 'tvOrderShowOther'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailNewActivity target = this.target;
    // A second call throws instead of doing nothing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch any of these fields, or it gets a
    // NullPointerException.
    target.tvOrderDetailStatus = null;
    target.tvOrderDetailWuliuStatus = null;
    target.tvOrderTime = null;
    target.tvOrderDetailReceiptInformation = null;
    target.tvOrderDetailReceiptPhone = null;
    target.tvOrderDetailReceiptAddr = null;
    target.lvOrderDetails = null;
    target.tvOrderDetailOrderShowTotalNumber = null;
    target.tvOrderDetailOrderShowTotalNumberBeans = null;
    target.tvOrderDetailAmount = null;
    target.tvOrderDetailCode = null;
    target.tvOrderDetailExchangeBean = null;
    target.tvOrderDetailExpress = null;
    target.tvOrderPaymentAmount = null;
    target.tvOrderDetailOrderNo = null;
    target.tvOrderDetailPaymentTime = null;
    target.llWuliu = null;
    target.linOrderBottom = null;
    target.trExpress = null;
    target.tvOrderShowTop = null;
    target.tvOrderShowBottom = null;
    target.tvOrderShowOther = null;
  }
}
