/*
 * Connects SpikeActivity's vpHome and tl2 fields to views found in a layout tree, and clears them
 * again on unbind, after which the activity must not use those fields.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class SpikeActivity_ViewBinding implements Unbinder {
  private SpikeActivity target;

  public SpikeActivity_ViewBinding(SpikeActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SpikeActivity_ViewBinding(SpikeActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl2'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    SpikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tl2 = null;
  }
}
