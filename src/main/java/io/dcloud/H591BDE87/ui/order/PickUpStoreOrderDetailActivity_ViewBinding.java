/*
 * Connects each view field of PickUpStoreOrderDetailActivity to the view with the matching id, and
 * clears those fields again. The constructors look up all 31 ids inside a source view, cast each
 * view to the field's declared type and assign it straight into the activity's package-visible
 * fields. A missing id or a wrong type makes ButterKnife's required lookup throw, with the quoted
 * field name in the message. unbind sets every field and the stored target to null, so the views
 * can no longer be reached through the activity afterwards.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Implements Unbinder so the caller can release all the bound views with one unbind call.
 */
public class PickUpStoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; null means the bindings were already
   * cleared.
   */
  private PickUpStoreOrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * onCreate does this by calling setContentView first.
   */
  public PickUpStoreOrderDetailActivity_ViewBinding(PickUpStoreOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all the ids, since each lookup searches beneath it.
   */
  public PickUpStoreOrderDetailActivity_ViewBinding(PickUpStoreOrderDetailActivity target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // another type. Each line pairs one id with the @BindView field of the same name.
    target.store_info_ll = Utils.findRequiredViewAsType(source, R.id.store_info_ll, "field 'store_info_ll'", LinearLayout.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.user_phone_ll = Utils.findRequiredViewAsType(source, R.id.user_phone_ll, "field 'user_phone_ll'", LinearLayout.class);
    target.user_phone_tv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'user_phone_tv'", TextView.class);
    target.user_address_tv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'user_address_tv'", TextView.class);
    target.coupon_code_rl = Utils.findRequiredViewAsType(source, R.id.coupon_code_rl, "field 'coupon_code_rl'", RelativeLayout.class);
    target.coupon_code_iv = Utils.findRequiredViewAsType(source, R.id.coupon_code_iv, "field 'coupon_code_iv'", ImageView.class);
    target.coupon_code_tv = Utils.findRequiredViewAsType(source, R.id.coupon_code_tv, "field 'coupon_code_tv'", TextView.class);
    target.good_list_ll = Utils.findRequiredViewAsType(source, R.id.good_list_ll, "field 'good_list_ll'", LinearLayout.class);
    target.good_bottom_ll = Utils.findRequiredViewAsType(source, R.id.good_bottom_ll, "field 'good_bottom_ll'", LinearLayout.class);
    target.order_store_name_tv = Utils.findRequiredViewAsType(source, R.id.order_store_name_tv, "field 'order_store_name_tv'", TextView.class);
    target.order_state_tv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'order_state_tv'", TextView.class);
    target.give_good_rcv = Utils.findRequiredViewAsType(source, R.id.give_good_rcv, "field 'give_good_rcv'", RecyclerView.class);
    target.bean_deduction_ll = Utils.findRequiredViewAsType(source, R.id.bean_deduction_ll, "field 'bean_deduction_ll'", LinearLayout.class);
    target.bean_deduction_des_tv = Utils.findRequiredViewAsType(source, R.id.bean_deduction_des_tv, "field 'bean_deduction_des_tv'", TextView.class);
    target.bean_deduction_tv = Utils.findRequiredViewAsType(source, R.id.bean_deduction_tv, "field 'bean_deduction_tv'", TextView.class);
    target.cash_voucher_ll = Utils.findRequiredViewAsType(source, R.id.cash_voucher_ll, "field 'cash_voucher_ll'", LinearLayout.class);
    target.cash_voucher_des_tv = Utils.findRequiredViewAsType(source, R.id.cash_voucher_des_tv, "field 'cash_voucher_des_tv'", TextView.class);
    target.cash_voucher_tv = Utils.findRequiredViewAsType(source, R.id.cash_voucher_tv, "field 'cash_voucher_tv'", TextView.class);
    target.actual_payment_ll = Utils.findRequiredViewAsType(source, R.id.actual_payment_ll, "field 'actual_payment_ll'", LinearLayout.class);
    target.actual_payment_des_tv = Utils.findRequiredViewAsType(source, R.id.actual_payment_des_tv, "field 'actual_payment_des_tv'", TextView.class);
    target.actual_payment_tv = Utils.findRequiredViewAsType(source, R.id.actual_payment_tv, "field 'actual_payment_tv'", TextView.class);
    target.deduction_fee_ll = Utils.findRequiredViewAsType(source, R.id.deduction_fee_ll, "field 'deduction_fee_ll'", LinearLayout.class);
    target.deduction_fee_des_tv = Utils.findRequiredViewAsType(source, R.id.deduction_fee_des_tv, "field 'deduction_fee_des_tv'", TextView.class);
    target.deduction_fee_tv = Utils.findRequiredViewAsType(source, R.id.deduction_fee_tv, "field 'deduction_fee_tv'", TextView.class);
    target.order_code_tv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'order_code_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    target.cash_bottom_rl = Utils.findRequiredViewAsType(source, R.id.cash_bottom_rl, "field 'cash_bottom_rl'", RelativeLayout.class);
    target.cash_name_tv = Utils.findRequiredViewAsType(source, R.id.cash_name_tv, "field 'cash_name_tv'", TextView.class);
    target.cash_price_tv = Utils.findRequiredViewAsType(source, R.id.cash_price_tv, "field 'cash_price_tv'", TextView.class);
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    PickUpStoreOrderDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer points at the
    // activity.
    this.target = null;

    // Fields are cleared in the same order in which they were bound.
    target.store_info_ll = null;
    target.store_name_tv = null;
    target.user_name_tv = null;
    target.user_phone_ll = null;
    target.user_phone_tv = null;
    target.user_address_tv = null;
    target.coupon_code_rl = null;
    target.coupon_code_iv = null;
    target.coupon_code_tv = null;
    target.good_list_ll = null;
    target.good_bottom_ll = null;
    target.order_store_name_tv = null;
    target.order_state_tv = null;
    target.give_good_rcv = null;
    target.bean_deduction_ll = null;
    target.bean_deduction_des_tv = null;
    target.bean_deduction_tv = null;
    target.cash_voucher_ll = null;
    target.cash_voucher_des_tv = null;
    target.cash_voucher_tv = null;
    target.actual_payment_ll = null;
    target.actual_payment_des_tv = null;
    target.actual_payment_tv = null;
    target.deduction_fee_ll = null;
    target.deduction_fee_des_tv = null;
    target.deduction_fee_tv = null;
    target.order_code_tv = null;
    target.order_time_tv = null;
    target.cash_bottom_rl = null;
    target.cash_name_tv = null;
    target.cash_price_tv = null;
  }
}
