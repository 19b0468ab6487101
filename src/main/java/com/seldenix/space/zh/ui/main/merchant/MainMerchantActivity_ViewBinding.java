/*
 * Binds the activity's pager and tab-bar fields by id from a root view, which is the window's
 * decor view by default. A missing view or a view of the wrong type fails at bind time. unbind
 * clears both fields and may run only once.
 */
package com.seldenix.space.zh.ui.main.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import io.dcloud.H591BDE87.R;

public class MainMerchantActivity_ViewBinding implements Unbinder {
  private MainMerchantActivity target;

  @UiThread
  public MainMerchantActivity_ViewBinding(MainMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMerchantActivity_ViewBinding(MainMerchantActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMerchantActivity target = this.target;
    // A second unbind call throws because the target reference was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tl1 = null;
  }
}
