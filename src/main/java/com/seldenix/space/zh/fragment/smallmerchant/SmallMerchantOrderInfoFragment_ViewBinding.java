/*
 * Assigns the tab strip and pager of SmallMerchantOrderInfoFragment from a view by id, and throws
 * if either is missing or of another type. unbind sets both fields back to null, once.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.view.ChildViewPager;

import io.dcloud.H591BDE87.R;

public class SmallMerchantOrderInfoFragment_ViewBinding implements Unbinder {
  private SmallMerchantOrderInfoFragment target;

  @UiThread
  public SmallMerchantOrderInfoFragment_ViewBinding(SmallMerchantOrderInfoFragment target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ChildViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantOrderInfoFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
