/*
 * Binds the goods detail screen's views by resource id onto the activity's fields, and clears them
 * again on unbind. It uses Butter Knife's required lookups, so each id must exist in the inflated
 * layout with the declared type.
 */
package io.dcloud.H591BDE87.ui.goods.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings were already cleared.
   */
  private GoodsDetailActivity target;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups fail.
    this(target,target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target,View source) {
    this.target=target;

    // Views
    target.vp=Utils.findRequiredViewAsType(source,R.id.vp,"field 'vp'",NoScrollViewPager.class);
    target.tvGotoService=Utils.findRequiredViewAsType(source,R.id.tv_goto_service,"field 'tvGotoService'",TextView.class);
    target.tvGotoShoppingCart=Utils.findRequiredViewAsType(source,R.id.tv_goto_shopping_cart,"field 'tvGotoShoppingCart'",TextView.class);
    target.tvGotoJiedou=Utils.findRequiredViewAsType(source,R.id.tv_goto_jiedou,"field 'tvGotoJiedou'",TextView.class);
    target.btnGoodDetailAddShoppingCar=Utils.findRequiredViewAsType(source,R.id.btn_good_detail_add_shopping_car,"field 'btnGoodDetailAddShoppingCar'",Button.class);
    target.btnGoodDetailNewAddShoppingCar=Utils.findRequiredViewAsType(source,R.id.btn_good_detail_new_add_shopping_car,"field 'btnGoodDetailNewAddShoppingCar'",Button.class);
    target.btnGoodDetailCxchange=Utils.findRequiredViewAsType(source,R.id.btn_good_detail_cxchange,"field 'btnGoodDetailCxchange'",Button.class);
    target.llGoodDetailView2=Utils.findRequiredViewAsType(source,R.id.ll_good_detail_view2,"field 'llGoodDetailView2'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target=this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if(target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;

    target.vp=null;
    target.tvGotoService=null;
    target.tvGotoShoppingCart=null;
    target.tvGotoJiedou=null;
    target.btnGoodDetailAddShoppingCar=null;
    target.btnGoodDetailNewAddShoppingCar=null;
    target.btnGoodDetailCxchange=null;
    target.llGoodDetailView2=null;
  }
}
