/*
 * Binds vpHome from the activity's layout and clears it again on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView. A missing or
 * wrongly typed vp_home view makes the lookup throw, and a second unbind throws as well.
 */
package io.dcloud.H591BDE87.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class FreshPackageMailActivity_ViewBinding implements Unbinder {
  private FreshPackageMailActivity target;

  public FreshPackageMailActivity_ViewBinding(FreshPackageMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreshPackageMailActivity_ViewBinding(FreshPackageMailActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FreshPackageMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
  }
}
