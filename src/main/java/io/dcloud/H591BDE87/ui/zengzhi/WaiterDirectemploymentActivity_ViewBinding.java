/*
 * Links the detail page's three view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package io.dcloud.H591BDE87.ui.zengzhi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WaiterDirectemploymentActivity_ViewBinding implements Unbinder {
  private WaiterDirectemploymentActivity target;

  public WaiterDirectemploymentActivity_ViewBinding(WaiterDirectemploymentActivity target) {
    // With no root given, the window's decor view is used, which holds the whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public WaiterDirectemploymentActivity_ViewBinding(WaiterDirectemploymentActivity target,
      View source) {
    this.target = target;

    target.llZengzhiDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llZengzhiDetails'", LinearLayout.class);
    target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", LinearLayout.class);
    target.bt_immediately_buy = Utils.findRequiredViewAsType(source, R.id.bt_immediately_buy, "field 'bt_immediately_buy'", Button.class);
  }

  @Override
  public void unbind() {
    WaiterDirectemploymentActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llZengzhiDetails = null;
    target.llDetailBottom = null;
    target.bt_immediately_buy = null;
  }
}
