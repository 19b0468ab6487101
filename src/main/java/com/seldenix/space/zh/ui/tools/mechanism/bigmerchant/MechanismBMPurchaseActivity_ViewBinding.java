/*
 * Binds the ten views of MechanismBMPurchaseActivity marked @BindView to its fields, and clears
 * them again. The constructor looks each id up under a root view, defaulting to the window's decor
 * view. unbind nulls the same fields and drops the activity reference, and it can run once per
 * binding.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import io.dcloud.H591BDE87.R;

public class MechanismBMPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private MechanismBMPurchaseActivity target;

  @UiThread
  public MechanismBMPurchaseActivity_ViewBinding(MechanismBMPurchaseActivity target) {
    // Uses the decor view as root, so every view in the activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismBMPurchaseActivity_ViewBinding(MechanismBMPurchaseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.ivUpGoldBeanPlus = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean_plus, "field 'ivUpGoldBeanPlus'", ImageView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.ivUpGoldBean = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean, "field 'ivUpGoldBean'", ImageView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.ivUpConversionBean = Utils.findRequiredViewAsType(source, R.id.iv_up_conversion_bean, "field 'ivUpConversionBean'", ImageView.class);
    target.prl1 = Utils.findRequiredViewAsType(source, R.id.prl1, "field 'prl1'", PercentRelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.prlUp = Utils.findRequiredViewAsType(source, R.id.prl_up, "field 'prlUp'", PercentRelativeLayout.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismBMPurchaseActivity target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references after unbind.
    target.vpHome = null;
    target.ivUpGoldBeanPlus = null;
    target.tvLine1 = null;
    target.ivUpGoldBean = null;
    target.tvLine2 = null;
    target.ivUpConversionBean = null;
    target.prl1 = null;
    target.iv4 = null;
    target.prlUp = null;
    target.tl2 = null;
  }
}
