/*
 * Binds the small-merchant screen's pager and tab bar into the activity's fields, using the
 * window's decor view unless another root is given. unbind nulls both fields and may run only
 * once, because its guard throws when the target is already cleared.
 */
package com.seldenix.space.zh.ui.main.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import io.dcloud.H591BDE87.R;

public class MainSmallMerchantActivity_ViewBinding implements Unbinder {
  private MainSmallMerchantActivity target;

  @UiThread
  public MainSmallMerchantActivity_ViewBinding(MainSmallMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSmallMerchantActivity_ViewBinding(MainSmallMerchantActivity target, View source) {
    this.target = target;

    // Throws if either id is missing under source or its view has a different class.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSmallMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the guard above.
    this.target = null;

    target.vpHome = null;
    target.tl1 = null;
  }
}
