/*
 * Binds the views of the merchant goods-detail screen into MerchantGoodsDetailActivity and
 * releases them on unbind, with the same steps as the mechanism binding: one required lookup per
 * id in the constructor, then nulling of each field in unbind. It binds nineteen fields. Unlike
 * the mechanism binding it has no orders-type text view and no middle divider view, so the
 * merchant layout need not define those ids. The constructor must run on the UI thread after the
 * activity's layout is set.
 */
package com.seldenix.space.zh.ui.goods.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jmf.addsubutils.AddSubUtils;

import io.dcloud.H591BDE87.R;

public class MerchantGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeated call.
   */
  private MerchantGoodsDetailActivity target;

  @UiThread
  public MerchantGoodsDetailActivity_ViewBinding(MerchantGoodsDetailActivity target) {
    // The decor view is the window root, so every id in the activity's content layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantGoodsDetailActivity_ViewBinding(MerchantGoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has the wrong class, so
    // layout mismatches surface at bind time.
    target.cnbGoodDetail = Utils.findRequiredViewAsType(source, R.id.cnb_good_detail, "field 'cnbGoodDetail'", ConvenientBanner.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvBeansType = Utils.findRequiredViewAsType(source, R.id.tv_beans_type, "field 'tvBeansType'", TextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
    target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
    target.tvGoodDetailStock = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_stock, "field 'tvGoodDetailStock'", TextView.class);
    target.llGoodDetailView1 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view1, "field 'llGoodDetailView1'", LinearLayout.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
    // Follows the add-to-cart button directly; there is no divider lookup between them as in the
    // mechanism binding.
    target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    target.llShowHideClick1 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click1, "field 'llShowHideClick1'", LinearLayout.class);
    target.llShowHideClick2 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click2, "field 'llShowHideClick2'", LinearLayout.class);
    target.tvDetailsMenuShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_details_menu_show_beans, "field 'tvDetailsMenuShowBeans'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    // The class check requires the view at add_sub to be an AddSubUtils or a subclass of it.
    target.addSub = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'addSub'", AddSubUtils.class);
    target.llGoodDetailView3 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view3, "field 'llGoodDetailView3'", LinearLayout.class);
    target.ivCloseMenu = Utils.findRequiredViewAsType(source, R.id.iv_close_menu, "field 'ivCloseMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantGoodsDetailActivity target = this.target;
    // Rejects a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeated call hits the check above.
    this.target = null;

    // Dropping these references stops the activity from holding the views after unbind; any later
    // read of these fields gives null.
    target.cnbGoodDetail = null;
    target.tvGoodDetailName = null;
    target.tvBeansType = null;
    target.tvGoodDetailBeans = null;
    target.tvGoodDetailEvaluate = null;
    target.tvGoodDetailStock = null;
    target.llGoodDetailView1 = null;
    target.tvGoodDetailChooseClassify = null;
    target.tvGoodsPictureLook = null;
    target.btnGoodDetailAddShoppingCar = null;
    target.btnGoodDetailCxchange = null;
    target.llGoodDetailView2 = null;
    target.llShowHideClick1 = null;
    target.llShowHideClick2 = null;
    target.tvDetailsMenuShowBeans = null;
    target.ivGoodsPic = null;
    target.addSub = null;
    target.llGoodDetailView3 = null;
    target.ivCloseMenu = null;
  }
}
