/*
 * Looks up the views of a goods-detail screen in an inflated view tree and stores them in the
 * fields of a MechanismGoodsDetailActivity, then clears those fields again in unbind. The
 * one-argument constructor delegates to the two-argument one with the window's decor view, so the
 * activity's layout must already be set when it runs. The held target reference doubles as the
 * bound/unbound flag: unbind checks it, nulls it, then nulls every field the constructor set, so
 * each binding can be unbound once.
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

public class MechanismGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private MechanismGoodsDetailActivity target;

  @UiThread
  public MechanismGoodsDetailActivity_ViewBinding(MechanismGoodsDetailActivity target) {
    // getDecorView is the root of the whole window, so any id in the activity's content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismGoodsDetailActivity_ViewBinding(MechanismGoodsDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name is used only in that error message. A layout that lacks any of these
    // ids therefore fails when the binding is built, not on later use.
    target.cnbGoodDetail = Utils.findRequiredViewAsType(source, R.id.cnb_good_detail, "field 'cnbGoodDetail'", ConvenientBanner.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvBeansType = Utils.findRequiredViewAsType(source, R.id.tv_beans_type, "field 'tvBeansType'", TextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
    target.tvOrdersType = Utils.findRequiredViewAsType(source, R.id.tv_orders_type, "field 'tvOrdersType'", TextView.class);
    target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
    target.tvGoodDetailStock = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_stock, "field 'tvGoodDetailStock'", TextView.class);
    target.llGoodDetailView1 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view1, "field 'llGoodDetailView1'", LinearLayout.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
    // Plain findRequiredView with no class check, because the field is held as a generic View.
    target.viewMiddleLine = Utils.findRequiredView(source, R.id.view_middle_line, "field 'viewMiddleLine'");
    target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    target.llShowHideClick1 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click1, "field 'llShowHideClick1'", LinearLayout.class);
    target.llShowHideClick2 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click2, "field 'llShowHideClick2'", LinearLayout.class);
    target.tvDetailsMenuShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_details_menu_show_beans, "field 'tvDetailsMenuShowBeans'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.addSub = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'addSub'", AddSubUtils.class);
    target.llGoodDetailView3 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view3, "field 'llGoodDetailView3'", LinearLayout.class);
    target.ivCloseMenu = Utils.findRequiredViewAsType(source, R.id.iv_close_menu, "field 'ivCloseMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismGoodsDetailActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they are not kept alive
    // through it; reading any of them afterwards gives null.
    target.cnbGoodDetail = null;
    target.tvGoodDetailName = null;
    target.tvBeansType = null;
    target.tvGoodDetailBeans = null;
    target.tvOrdersType = null;
    target.tvGoodDetailEvaluate = null;
    target.tvGoodDetailStock = null;
    target.llGoodDetailView1 = null;
    target.tvGoodDetailChooseClassify = null;
    target.tvGoodsPictureLook = null;
    target.btnGoodDetailAddShoppingCar = null;
    target.viewMiddleLine = null;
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
