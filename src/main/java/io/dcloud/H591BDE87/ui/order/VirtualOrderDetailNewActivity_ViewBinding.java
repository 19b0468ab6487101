/*
 * Binds the views of the virtual-order detail screen. The constructor looks up 22 views by id
 * under a root view and assigns them straight into the activity's fields, failing at once if any
 * is absent or of the wrong type. unbind nulls every one of those fields and drops the target, and
 * it can run only once.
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

public class VirtualOrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private VirtualOrderDetailNewActivity target;

  public VirtualOrderDetailNewActivity_ViewBinding(VirtualOrderDetailNewActivity target) {
    // The activity form searches the whole window decor view, so the content view must already be
    // set when this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VirtualOrderDetailNewActivity_ViewBinding(VirtualOrderDetailNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not the given
    // class; the quoted field text names the field in that error.
    target.tvOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_amount, "field 'tvOrderDetailAmount'", TextView.class);
    target.tvOrderDetailExchangeBean = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_exchange_bean, "field 'tvOrderDetailExchangeBean'", TextView.class);
    target.tvOrderDetailExpress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_express, "field 'tvOrderDetailExpress'", TextView.class);
    target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
    target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
    target.tvOrderDetailPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payment_time, "field 'tvOrderDetailPaymentTime'", TextView.class);
    target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
    target.tvOrderShowTop = Utils.findRequiredViewAsType(source, R.id.tv_order_show_top, "field 'tvOrderShowTop'", TextView.class);
    target.tvOrderShowBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_show_bottom, "field 'tvOrderShowBottom'", TextView.class);
    target.tvOrderShowOther = Utils.findRequiredViewAsType(source, R.id.tv_order_show_other, "field 'tvOrderShowOther'", TextView.class);
    // The express row is bound as a TableRow, so the layout must use that class at this id.
    target.trExpress = Utils.findRequiredViewAsType(source, R.id.tr_express, "field 'trExpress'", TableRow.class);
    // Both lists are bound as MyListView; a plain ListView at these ids would fail the type check.
    target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", MyListView.class);
    target.linOrderBottom = Utils.findRequiredViewAsType(source, R.id.lin_order_bottom, "field 'linOrderBottom'", LinearLayout.class);
    target.lvOrderDetailsCode = Utils.findRequiredViewAsType(source, R.id.lv_order_details_code, "field 'lvOrderDetailsCode'", MyListView.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseRange = Utils.findRequiredViewAsType(source, R.id.tv_use_range, "field 'tvUseRange'", TextView.class);
    target.tvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'tvUseExplain'", TextView.class);
    target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_time_show, "field 'tvTimeShow'", TextView.class);
    target.llTopCashCode = Utils.findRequiredViewAsType(source, R.id.ll_top_cash_code, "field 'llTopCashCode'", LinearLayout.class);
    target.tvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_number, "field 'tvShowNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    VirtualOrderDetailNewActivity target = this.target;
    // A second unbind call fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as released from this point
    // on.
    this.target = null;

    // Nulling releases the view references while the activity object may still live; its code must
    // not touch these fields after unbind.
    target.tvOrderDetailAmount = null;
    target.tvOrderDetailExchangeBean = null;
    target.tvOrderDetailExpress = null;
    target.tvOrderDetailOrderNo = null;
    target.tvOrderDetailOrderShowTotalNumberBeans = null;
    target.tvOrderDetailPaymentTime = null;
    target.tvOrderDetailOrderShowTotalNumber = null;
    target.tvOrderShowTop = null;
    target.tvOrderShowBottom = null;
    target.tvOrderShowOther = null;
    target.trExpress = null;
    target.lvOrderDetails = null;
    target.linOrderBottom = null;
    target.lvOrderDetailsCode = null;
    target.tvTermOfValidity = null;
    target.tvTimeRange = null;
    target.tvUseTime = null;
    target.tvUseRange = null;
    target.tvUseExplain = null;
    target.tvTimeShow = null;
    target.llTopCashCode = null;
    target.tvShowNumber = null;
  }
}
