/*
 * Does the same view binding for ProxyGoodsDetailThreeActivity, with the same seventeen ids and
 * field types as the goods detail screen. The constructor assigns every field from a root view,
 * and unbind clears all seventeen fields. The first unbind succeeds and any further call throws.
 * The binding has to be built after the layout is set, because each view is required.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ProxyGoodsDetailThreeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Once unbind has run this holds null, and that null is the used-up marker
   * checked later.
   */
  private ProxyGoodsDetailThreeActivity target;

  @UiThread
  public ProxyGoodsDetailThreeActivity_ViewBinding(ProxyGoodsDetailThreeActivity target) {
    // The single-argument form searches the activity's decor view, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyGoodsDetailThreeActivity_ViewBinding(ProxyGoodsDetailThreeActivity target, View source) {
    // Stored so that unbind clears the same instance that was filled here.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different class. The quoted field name appears in that error, so a failure points at the
    // field that could not be bound.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.cnb_good_detail, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
    target.tvGoodDetailStock = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_stock, "field 'tvGoodDetailStock'", TextView.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
    target.llGoodDetailView1 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view1, "field 'llGoodDetailView1'", LinearLayout.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    // The view with id add_sub must be an AddSubUtils instance, or the typed lookup fails.
    target.addSub = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'addSub'", AddSubUtils.class);
    target.llGoodDetailView3 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view3, "field 'llGoodDetailView3'", LinearLayout.class);
    target.llGoodDetailView4 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view4, "field 'llGoodDetailView4'", LinearLayout.class);
    target.tvDetailsMenuShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_details_menu_show_beans, "field 'tvDetailsMenuShowBeans'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    // The field keeps its underscore name tv_post, and the message text repeats it as it stands.
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
    target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyGoodsDetailThreeActivity target = this.target;
    // Guards against double unbinding: after the first call target is null, and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the activity before the views are released.
    this.target = null;

    // Each field is set to null so the activity no longer holds views from a layout it is done
    // with.
    target.convenientBanner = null;
    target.tvGoodDetailName = null;
    target.tvGoodDetailEvaluate = null;
    target.tvGoodDetailStock = null;
    target.tvGoodDetailChooseClassify = null;
    target.tvGoodDetailBeans = null;
    target.llGoodDetailView1 = null;
    target.llGoodDetailView2 = null;
    target.addSub = null;
    target.llGoodDetailView3 = null;
    target.llGoodDetailView4 = null;
    target.tvDetailsMenuShowBeans = null;
    target.ivGoodsPic = null;
    target.tvGoodsPictureLook = null;
    target.tv_post = null;
    target.btnGoodDetailAddShoppingCar = null;
    target.btnGoodDetailCxchange = null;
  }
}
