/*
 * Fills OrderSmallMerchantActivity's tl2 and vp fields with views found by id, and fails at once
 * through findRequiredViewAsType when a view is missing or has another type. The single-argument
 * constructor searches the window's decor view, so setContentView must have run before the binding
 * is made. unbind() clears the fields once, and later calls throw.
 */
package com.seldenix.space.zh.ui.order.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

/**
 * Binds the tab layout and the pager of OrderSmallMerchantActivity, and clears them in unbind().
 */
public class OrderSmallMerchantActivity_ViewBinding implements Unbinder {
  private OrderSmallMerchantActivity target;

  @UiThread
  public OrderSmallMerchantActivity_ViewBinding(OrderSmallMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSmallMerchantActivity_ViewBinding(OrderSmallMerchantActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the message of the exception thrown when the id is
    // absent.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSmallMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
