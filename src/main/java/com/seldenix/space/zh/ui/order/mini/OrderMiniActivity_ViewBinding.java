/*
 * Assigns the activity's tab layout, view pager and time button fields by view ID, and clears them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * its ID is missing or if the view has another type.
 */
package com.seldenix.space.zh.ui.order.mini;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class OrderMiniActivity_ViewBinding implements Unbinder {
  private OrderMiniActivity target;

  @UiThread
  public OrderMiniActivity_ViewBinding(OrderMiniActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMiniActivity_ViewBinding(OrderMiniActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.btnChooseTimeMerchant = Utils.findRequiredViewAsType(source, R.id.btn_choose_time_merchant, "field 'btnChooseTimeMerchant'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMiniActivity target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.btnChooseTimeMerchant = null;
  }
}
