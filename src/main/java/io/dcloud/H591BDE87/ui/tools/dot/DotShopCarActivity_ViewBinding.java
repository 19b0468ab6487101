/*
 * Binds the cart activity's views by id into its fields. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor searches a given view; each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws when a view is missing or has the wrong type.
 * unbind nulls every bound field and drops the target, so a second call throws.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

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

  public DotShopCarActivity_ViewBinding(DotShopCarActivity target) {
    // The decor view only holds these ids after setContentView, so binding has to come after it.
    this(target, target.getWindow().getDecorView());
  }

  public DotShopCarActivity_ViewBinding(DotShopCarActivity target, View source) {
    this.target = target;

    // The description strings appear in the exception if a lookup fails.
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
  public void unbind() {
    DotShopCarActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches a repeat call.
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
