/*
 * The one-argument form searches the activity's whole window; the two-argument form searches any
 * root it is given.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

/**
 * Binds the tab strip and its pager by id; unbind() nulls them and may run only once.
 */
public class MyBenefitActivity_ViewBinding implements Unbinder {
  private MyBenefitActivity target;

  @UiThread
  public MyBenefitActivity_ViewBinding(MyBenefitActivity target) {
    // Needs the content view already set, since the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBenefitActivity_ViewBinding(MyBenefitActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    // Each lookup throws, naming the field, if the id is missing or the view has another class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBenefitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw.
    this.target = null;

    target.tl2 = null;
    target.viewPager = null;
  }
}
