/*
 * Connects MiniMarketActivity's annotated view fields to the views in its layout, and clears them
 * again. Construction looks up each id in a source view and assigns the cast result to the
 * matching field. unbind nulls the same ten fields and can run only once.
 */
package com.seldenix.space.zh.ui.main.mini;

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

public class MiniMarketActivity_ViewBinding implements Unbinder {
  private MiniMarketActivity target;

  @UiThread
  public MiniMarketActivity_ViewBinding(MiniMarketActivity target) {
    // With no explicit source, lookups run against the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniMarketActivity_ViewBinding(MiniMarketActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class, so a layout missing any of these ids fails at bind time rather than
    // later.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.ivUpGoldBeanPlus = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean_plus, "field 'ivUpGoldBeanPlus'", ImageView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.ivUpGoldBean = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean, "field 'ivUpGoldBean'", ImageView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.ivUpConversionBean = Utils.findRequiredViewAsType(source, R.id.iv_up_conversion_bean, "field 'ivUpConversionBean'", ImageView.class);
    target.prl1 = Utils.findRequiredViewAsType(source, R.id.prl1, "field 'prl1'", PercentRelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.prlUp = Utils.findRequiredViewAsType(source, R.id.prl_up, "field 'prlUp'", PercentRelativeLayout.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniMarketActivity target = this.target;
    // The target reference is cleared before the fields, so a second call to unbind throws here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.ivUpGoldBeanPlus = null;
    target.tvLine1 = null;
    target.ivUpGoldBean = null;
    target.tvLine2 = null;
    target.ivUpConversionBean = null;
    target.prl1 = null;
    target.iv4 = null;
    target.prlUp = null;
    target.tl1 = null;
  }
}
