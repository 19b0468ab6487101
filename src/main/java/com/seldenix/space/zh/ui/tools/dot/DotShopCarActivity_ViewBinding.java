/*
 * Fills DotShopCarActivity's view fields from a root view and clears them again. Each field is
 * looked up by its id and cast to its declared type. The one-argument constructor uses the
 * activity window's decor view as the root, so it must run after setContentView has placed the
 * layout there. unbind nulls every bound field and can succeed only once per instance.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotShopCarActivity_ViewBinding implements Unbinder {
  private DotShopCarActivity target;

  @UiThread
  public DotShopCarActivity_ViewBinding(DotShopCarActivity target) {
    // Delegates to the two-argument constructor, using the decor view that holds the content
    // layout as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotShopCarActivity_ViewBinding(DotShopCarActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with the field name in the message. A
    // layout that drops one of these ids therefore fails at bind time.
    target.rcvDotShopCar = Utils.findRequiredViewAsType(source, R.id.rcv_dot_shop_car, "field 'rcvDotShopCar'", SwipeMenuRecyclerView.class);
    target.cbBottomDsc = Utils.findRequiredViewAsType(source, R.id.cb_bottom_dsc, "field 'cbBottomDsc'", CheckBox.class);
    target.tvAllSelectBottomDsc = Utils.findRequiredViewAsType(source, R.id.tv_all_select_bottom_dsc, "field 'tvAllSelectBottomDsc'", TextView.class);
    target.btnPayBottomDsc = Utils.findRequiredViewAsType(source, R.id.btn_pay_bottom_dsc, "field 'btnPayBottomDsc'", Button.class);
    target.tvTotalBottomDsc = Utils.findRequiredViewAsType(source, R.id.tv_total_bottom_dsc, "field 'tvTotalBottomDsc'", TextView.class);
    target.rlTopBottomViewDsc = Utils.findRequiredViewAsType(source, R.id.rl_top_bottom_view_dsc, "field 'rlTopBottomViewDsc'", RelativeLayout.class);
    target.show1 = Utils.findRequiredViewAsType(source, R.id.show1, "field 'show1'", LinearLayout.class);
    target.dotSellGood = Utils.findRequiredViewAsType(source, R.id.dot_sell_good, "field 'dotSellGood'", Button.class);
    target.dotPurchase = Utils.findRequiredViewAsType(source, R.id.dot_purchase, "field 'dotPurchase'", Button.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlBottom2 = Utils.findRequiredViewAsType(source, R.id.rl_bottom2, "field 'rlBottom2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotShopCarActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDotShopCar = null;
    target.cbBottomDsc = null;
    target.tvAllSelectBottomDsc = null;
    target.btnPayBottomDsc = null;
    target.tvTotalBottomDsc = null;
    target.rlTopBottomViewDsc = null;
    target.show1 = null;
    target.dotSellGood = null;
    target.dotPurchase = null;
    target.rlBottom = null;
    target.rlBottom2 = null;
  }
}
