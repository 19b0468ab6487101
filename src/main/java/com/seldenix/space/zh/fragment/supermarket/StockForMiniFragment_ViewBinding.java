/*
 * Binds the tab layout, pager and top spacer of a StockForMiniFragment to its fields by resource
 * id, and clears them once in unbind.
 */
package com.seldenix.space.zh.fragment.supermarket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class StockForMiniFragment_ViewBinding implements Unbinder {
  private StockForMiniFragment target;

  @UiThread
  public StockForMiniFragment_ViewBinding(StockForMiniFragment target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockForMiniFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat call fail at the check above.
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.tvAllTopView = null;
  }
}
