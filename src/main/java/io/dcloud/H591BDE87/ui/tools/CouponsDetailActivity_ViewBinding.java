/*
 * Binds nine views of the coupon detail screen to fields of CouponsDetailActivity and clears them
 * again through ButterKnife's Unbinder. The constructor looks up each view by id and assigns it to
 * the activity's field, and unbind releases those references; unbind may be called only once per
 * binding.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CouponsDetailActivity_ViewBinding implements Unbinder {
  private CouponsDetailActivity target;

  /**
   * Uses the activity's whole window decor view as the search root, so the activity's content view
   * must already be set.
   */
  public CouponsDetailActivity_ViewBinding(CouponsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsDetailActivity_ViewBinding(CouponsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is missing from the layout or
    // the view is not of the given type.
    target.ivCouponPicShow = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pic_show, "field 'ivCouponPicShow'", ImageView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponCodNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cod_number, "field 'tvCouponCodNumber'", TextView.class);
    target.tvCouponValidity = Utils.findRequiredViewAsType(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'", TextView.class);
    target.tvCouponUseTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_time, "field 'tvCouponUseTime'", TextView.class);
    target.tvCouponSupport = Utils.findRequiredViewAsType(source, R.id.tv_coupon_support, "field 'tvCouponSupport'", TextView.class);
    target.tvCouponSuperposition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_superposition, "field 'tvCouponSuperposition'", TextView.class);
    target.tvCouponMakeAnAppointment = Utils.findRequiredViewAsType(source, R.id.tv_coupon_make_an_appointment, "field 'tvCouponMakeAnAppointment'", TextView.class);
    target.tvCouponGuessWhatYouLike = Utils.findRequiredViewAsType(source, R.id.tv_coupon_guess_what_you_like, "field 'tvCouponGuessWhatYouLike'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponsDetailActivity target = this.target;
    // A second call lands here because the first call clears the target reference just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the activity before nulling its view fields, so neither is
    // kept alive.
    this.target = null;

    target.ivCouponPicShow = null;
    target.tvCouponName = null;
    target.tvCouponCodNumber = null;
    target.tvCouponValidity = null;
    target.tvCouponUseTime = null;
    target.tvCouponSupport = null;
    target.tvCouponSuperposition = null;
    target.tvCouponMakeAnAppointment = null;
    target.tvCouponGuessWhatYouLike = null;
  }
}
