/*
 * ButterKnife binding for ConfirmationReceiptActivity. It fills the activity's list, two text
 * views and button from the activity's window, and on unbind it clears them. unbind may run only
 * once.
 */
package com.seldenix.space.zh.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ConfirmationReceiptActivity_ViewBinding implements Unbinder {
  private ConfirmationReceiptActivity target;

  @UiThread
  public ConfirmationReceiptActivity_ViewBinding(ConfirmationReceiptActivity target) {
    // Without an explicit view, the views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationReceiptActivity_ViewBinding(ConfirmationReceiptActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or has a
    // different view type, and the quoted field name appears in that error.
    target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", ListView.class);
    target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
    target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
    target.btnConfirmMationReceipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_mation_receipt, "field 'btnConfirmMationReceipt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationReceiptActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrderDetails = null;
    target.tvOrderDetailOrderShowTotalNumber = null;
    target.tvOrderDetailOrderShowTotalNumberBeans = null;
    target.btnConfirmMationReceipt = null;
  }
}
