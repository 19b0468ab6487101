/*
 * Finds the tab layout and the pager in a root view and stores them in DotManageGoodsActivity's
 * fields; unbind clears them and rejects a second call.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

/**
 * Binds the tab bar and the pager of DotManageGoodsActivity (the class binds with ButterKnife,
 * which loads this class by name).
 */
public class DotManageGoodsActivity_ViewBinding implements Unbinder {
  private DotManageGoodsActivity target;

  public DotManageGoodsActivity_ViewBinding(DotManageGoodsActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DotManageGoodsActivity_ViewBinding(DotManageGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name appears in that message.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DotManageGoodsActivity target = this.target;
    // The target is cleared first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
