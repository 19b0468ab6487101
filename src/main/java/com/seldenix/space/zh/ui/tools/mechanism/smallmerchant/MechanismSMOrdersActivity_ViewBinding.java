/*
 * Fills MechanismSMOrdersActivity's tl2 with the SlidingTabLayout tl_2 and its vp with the
 * ViewPager vp, searching the decor view unless a source view is passed. Both lookups run in the
 * constructor, so the activity's content view must exist by then. unbind() first clears its own
 * target reference and then the two fields, which makes any second call hit the
 * IllegalStateException guard.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

/**
 * Binds the orders screen's tabs and pager onto the activity's @BindView fields (ButterKnife loads
 * this class by name); a missing view throws.
 */
public class MechanismSMOrdersActivity_ViewBinding implements Unbinder {
  private MechanismSMOrdersActivity target;

  @UiThread
  public MechanismSMOrdersActivity_ViewBinding(MechanismSMOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismSMOrdersActivity_ViewBinding(MechanismSMOrdersActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismSMOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
