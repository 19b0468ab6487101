/*
 * Connects PayLargePurchaseActivity's five view fields to the views under a given root and later
 * clears them. Each lookup uses the view id plus a field description for the error raised when a
 * required view is missing or of the wrong type. unbind works once and throws on a second call.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class PayLargePurchaseActivity_ViewBinding implements Unbinder {

  private PayLargePurchaseActivity target;

  /**
   * Uses the activity window's decor view as the root, so it needs the content view already set.
   */
  public PayLargePurchaseActivity_ViewBinding(PayLargePurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayLargePurchaseActivity_ViewBinding(PayLargePurchaseActivity target, View source) {
    this.target = target;

    target.tvAmountBean = Utils.findRequiredViewAsType(source, R.id.tv_amount_bean,
        "field 'tvAmountBean'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'",
        TextView.class);
    target.tvCoverBean = Utils.findRequiredViewAsType(source, R.id.tv_coverBean,
        "field 'tvCoverBean'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'",
        TextView.class);
    target.viewRecharge = Utils.findRequiredView(source, R.id.view_recharge, "field 'viewRecharge'");
  }

  @Override
  public void unbind() {
    PayLargePurchaseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.tvAmountBean = null;
    target.tvPay = null;
    target.tvCoverBean = null;
    target.tvRecharge = null;
    target.viewRecharge = null;
  }
}
