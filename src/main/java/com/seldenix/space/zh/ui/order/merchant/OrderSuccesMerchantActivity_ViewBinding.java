/*
 * Binds the four view fields of the order-success activity to views in its layout, and clears them
 * on unbind. The single-argument constructor searches the activity's decor view, so it has to run
 * after setContentView, as the activity's ButterKnife.bind call does. A missing id or a wrong view
 * type throws from findRequiredViewAsType. unbind may run only once: it nulls the target before
 * the fields, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.order.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrderSuccesMerchantActivity_ViewBinding implements Unbinder {
  private OrderSuccesMerchantActivity target;

  @UiThread
  public OrderSuccesMerchantActivity_ViewBinding(OrderSuccesMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccesMerchantActivity_ViewBinding(OrderSuccesMerchantActivity target,
      View source) {
    this.target = target;

    target.tvMerchantTotalPellet = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total_pellet, "field 'tvMerchantTotalPellet'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.btnLookOrder = Utils.findRequiredViewAsType(source, R.id.btn_look_order, "field 'btnLookOrder'", Button.class);
    target.tvMerchantGo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_go, "field 'tvMerchantGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccesMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantTotalPellet = null;
    target.swipeTarget = null;
    target.btnLookOrder = null;
    target.tvMerchantGo = null;
  }
}
