/*
 * Binds the views of DotPurchaseOrderPayActivity's confirm-order layout to its fields, covering
 * the address area, order totals, pay button and product list. Each id is required and must match
 * its field's class, so a layout change that drops or retypes one of them fails when the activity
 * binds. unbind clears the held target and then each field, and a second call throws.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotPurchaseOrderPayActivity_ViewBinding implements Unbinder {
  private DotPurchaseOrderPayActivity target;

  /**
   * The decor view is used as the root, so the activity binds only after setContentView; its
   * onCreate keeps that order.
   */
  public DotPurchaseOrderPayActivity_ViewBinding(DotPurchaseOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotPurchaseOrderPayActivity_ViewBinding(DotPurchaseOrderPayActivity target,
          View source) {
    this.target = target;

    // The field name in quotes appears in the error raised when this id is missing or its view has
    // a different class.
    target.adressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'adressSelect'", LinearLayout.class);
    target.lin_adress_select_vis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'lin_adress_select_vis'", LinearLayout.class);
    target.order_adress_select_vis = Utils.findRequiredViewAsType(source, R.id.order_adress_select_vis, "field 'order_adress_select_vis'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.ordeAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'ordeAdress'", TextView.class);
    target.orderDistributionMode = Utils.findRequiredViewAsType(source, R.id.order_distribution_mode, "field 'orderDistributionMode'", TextView.class);
    target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", Button.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a repeated unbind throw "Bindings already cleared." instead
    // of running twice.
    DotPurchaseOrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity calls unbind from onDestroy, so these fields are null only once the screen is
    // being torn down.
    target.adressSelect = null;
    target.lin_adress_select_vis = null;
    target.order_adress_select_vis = null;
    target.orderName = null;
    target.orderPhone = null;
    target.ordeAdress = null;
    target.orderDistributionMode = null;
    target.orderSumMoney = null;
    target.orderPay = null;
    target.swipeTarget = null;
  }
}
