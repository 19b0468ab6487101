package com.seldenix.space.zh.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * ButterKnife binding for ConfirmationReceiptSuccessActivity. It fills its two text views and back
 * button from the activity's window, and on unbind it clears them. unbind may run only once.
 */
public class ConfirmationReceiptSuccessActivity_ViewBinding implements Unbinder {
  private ConfirmationReceiptSuccessActivity target;

  @UiThread
  public ConfirmationReceiptSuccessActivity_ViewBinding(ConfirmationReceiptSuccessActivity target) {
    // Without an explicit view, the views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationReceiptSuccessActivity_ViewBinding(ConfirmationReceiptSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or has another view
    // type.
    target.tvMerchantTotalPellet = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total_pellet, "field 'tvMerchantTotalPellet'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.btmOrderSuccessBack = Utils.findRequiredViewAsType(source, R.id.btm_order_success_back, "field 'btmOrderSuccessBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationReceiptSuccessActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantTotalPellet = null;
    target.tvShowTime = null;
    target.btmOrderSuccessBack = null;
  }
}
