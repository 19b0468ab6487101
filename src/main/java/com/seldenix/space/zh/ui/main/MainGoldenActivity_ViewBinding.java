/*
 * Connects each @BindView field of MainGoldenActivity to its view. The constructor looks every id
 * up under a root view, checks its type and assigns it to the activity's field. unbind nulls those
 * fields and forgets the activity, so a second unbind throws.
 */
package com.seldenix.space.zh.ui.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import io.dcloud.H591BDE87.R;

public class MainGoldenActivity_ViewBinding implements Unbinder {
  private MainGoldenActivity target;

  @UiThread
  public MainGoldenActivity_ViewBinding(MainGoldenActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainGoldenActivity_ViewBinding(MainGoldenActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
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
    MainGoldenActivity target = this.target;
    // Clearing target first makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
