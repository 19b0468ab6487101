/*
 * Binds the five annotated view fields of RetailDetailActivity by id, and clears them on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType fails when
 * a view is missing or has the wrong type.
 */
package io.dcloud.H591BDE87.ui.retail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class RetailDetailActivity_ViewBinding implements Unbinder {
  private RetailDetailActivity target;

  public RetailDetailActivity_ViewBinding(RetailDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetailDetailActivity_ViewBinding(RetailDetailActivity target, View source) {
    this.target = target;

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.topExportTv = Utils.findRequiredViewAsType(source, R.id.top_export_tv, "field 'topExportTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.tlTb = Utils.findRequiredViewAsType(source, R.id.tl_tb, "field 'tlTb'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RetailDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind hits the check above and throws.
    this.target = null;

    target.rlLeftBack = null;
    target.topExportTv = null;
    target.topRl = null;
    target.tlTb = null;
    target.vp = null;
  }
}
