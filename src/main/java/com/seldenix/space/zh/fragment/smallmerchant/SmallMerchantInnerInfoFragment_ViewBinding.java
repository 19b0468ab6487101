/*
 * Assigns the fragment's pager and tab layout fields from a root view the caller passes in, since
 * a fragment has no window of its own to search.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

/**
 * Binds the tab layout and the pager of SmallMerchantInnerInfoFragment, and clears them in
 * unbind().
 */
public class SmallMerchantInnerInfoFragment_ViewBinding implements Unbinder {
  private SmallMerchantInnerInfoFragment target;

  @UiThread
  public SmallMerchantInnerInfoFragment_ViewBinding(SmallMerchantInnerInfoFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field in the message.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantInnerInfoFragment target = this.target;
    // Target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tl2 = null;
  }
}
