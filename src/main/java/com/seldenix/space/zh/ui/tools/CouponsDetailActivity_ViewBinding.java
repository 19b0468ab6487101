/*
 * Binds nine views of a CouponsDetailActivity to its fields through ButterKnife lookups, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any root view it is given. Both lookups are required
 * ones, so the layout must already be set when a binding is built. unbind may run only once.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CouponsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which marks the binding as
     * spent.
     */
    private CouponsDetailActivity target;

    @UiThread
    public CouponsDetailActivity_ViewBinding(CouponsDetailActivity target) {
        // The decor view covers the whole window content, so setContentView must have run before
        // this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsDetailActivity_ViewBinding(CouponsDetailActivity target, View source) {
        this.target = target;

        // Each lookup passes a description naming the field, which ButterKnife uses in its error
        // when the id is missing or the view is of another type.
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
    @CallSuper
    public void unbind() {
        // The reference is copied and then cleared before any field is touched, so a second unbind
        // sees null and throws instead of clearing twice.
        CouponsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the activity from holding the views after unbinding.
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
