/*
 * Binds twelve view fields of a MainActivity to views found by resource id and clears them again,
 * with the same Unbinder pattern as the login binding. The one-argument constructor searches from
 * the window decor view, and the two-argument one does the lookups. unbind() may run only once.
 */
package com.seldenix.space.zh.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import io.dcloud.H591BDE87.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; the next call checks it to refuse a second unbind.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookup checks the class, so the layout must declare NoScrollViewPager or a subclass for
    // this id, not a plain pager.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    target.ivUpGoldBeanPlus = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean_plus, "field 'ivUpGoldBeanPlus'", ImageView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.ivUpGoldBean = Utils.findRequiredViewAsType(source, R.id.iv_up_gold_bean, "field 'ivUpGoldBean'", ImageView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.ivUpConversionBean = Utils.findRequiredViewAsType(source, R.id.iv_up_conversion_bean, "field 'ivUpConversionBean'", ImageView.class);
    target.prl1 = Utils.findRequiredViewAsType(source, R.id.prl1, "field 'prl1'", PercentRelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.prlUp = Utils.findRequiredViewAsType(source, R.id.prl_up, "field 'prlUp'", PercentRelativeLayout.class);
    target.cbShowInfo = Utils.findRequiredViewAsType(source, R.id.cb_show_info, "field 'cbShowInfo'", CheckBox.class);
    target.prlClick = Utils.findRequiredViewAsType(source, R.id.prl_click, "field 'prlClick'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a repeated call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference here means later use of these fields fails fast with a
    // NullPointerException.
    target.vpHome = null;
    target.tl1 = null;
    target.ivUpGoldBeanPlus = null;
    target.tvLine1 = null;
    target.ivUpGoldBean = null;
    target.tvLine2 = null;
    target.ivUpConversionBean = null;
    target.prl1 = null;
    target.iv4 = null;
    target.prlUp = null;
    target.cbShowInfo = null;
    target.prlClick = null;
  }
}
