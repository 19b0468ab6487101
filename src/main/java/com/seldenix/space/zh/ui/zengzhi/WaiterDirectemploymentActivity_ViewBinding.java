/*
 * Finds the activity's two LinearLayouts and its buy Button in a root view by id and assigns them
 * to its fields; unbind clears them.
 */
package com.seldenix.space.zh.ui.zengzhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WaiterDirectemploymentActivity_ViewBinding implements Unbinder {
  private WaiterDirectemploymentActivity target;

  @UiThread
  public WaiterDirectemploymentActivity_ViewBinding(WaiterDirectemploymentActivity target) {
    // Searches the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiterDirectemploymentActivity_ViewBinding(WaiterDirectemploymentActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, naming the field from
    // the quoted text.
    target.llZengzhiDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llZengzhiDetails'", LinearLayout.class);
    target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", LinearLayout.class);
    target.bt_immediately_buy = Utils.findRequiredViewAsType(source, R.id.bt_immediately_buy, "field 'bt_immediately_buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterDirectemploymentActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llZengzhiDetails = null;
    target.llDetailBottom = null;
    target.bt_immediately_buy = null;
  }
}
