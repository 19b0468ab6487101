/*
 * Connects the layout views of the third proxy goods detail screen to its activity fields and
 * releases them on unbind. The constructor resolves each view by id beneath a root view, casts it
 * to the expected widget class, and stores it on the activity. unbind clears the same set of
 * fields. Because every lookup is required, construction must follow inflation of the activity's
 * content. A binding instance supports only a single unbind.
 */
package io.dcloud.H591BDE87.ui.goods.detail;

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

/**
 * Ties one activity instance to its views for the lifetime of this object.
 */
public class ProxyGoodsDetailThreeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind. The null check there relies on it.
   */
  private ProxyGoodsDetailThreeActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found. The
   * layout has to be set first.
   */
  public ProxyGoodsDetailThreeActivity_ViewBinding(ProxyGoodsDetailThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id not found under source, or found with the wrong class, raises an exception carrying the
   * quoted field description. No later fields are then assigned.
   */
  public ProxyGoodsDetailThreeActivity_ViewBinding(ProxyGoodsDetailThreeActivity target, View source) {
    this.target = target;

    //轮播图
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.cnb_good_detail, "field 'convenientBanner'", ConvenientBanner.class);
    //商品名称
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    // The remaining text views use the same required, type-checked lookup as the name view.
    target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
    target.tvGoodDetailStock = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_stock, "field 'tvGoodDetailStock'", TextView.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);

    //商品详情布局获取
    target.llGoodDetailView1 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view1, "field 'llGoodDetailView1'", LinearLayout.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    // The add/subtract widget must be an AddSubUtils in the layout for this cast-checked lookup to
    // pass.
    target.addSub = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'addSub'", AddSubUtils.class);
    target.llGoodDetailView3 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view3, "field 'llGoodDetailView3'", LinearLayout.class);
    target.llGoodDetailView4 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view4, "field 'llGoodDetailView4'", LinearLayout.class);
    target.tvDetailsMenuShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_details_menu_show_beans, "field 'tvDetailsMenuShowBeans'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'",ImageView.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    // The snake-case field name is kept as is. The description string only feeds error messages.
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);

    //加入购物车/直接换购
    target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
    target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy so this.target can be nulled before the fields are cleared.
    ProxyGoodsDetailThreeActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind fail fast.
    this.target = null;

    //商品名称
    target.tvGoodDetailName = null;
    //轮播图
    target.convenientBanner = null;
    // The order of these assignments is free. Each one only drops a view reference held by the
    // activity.
    target.tvGoodDetailEvaluate = null;
    target.tvGoodDetailStock = null;
    target.tvGoodDetailChooseClassify = null;
    target.tvGoodDetailBeans = null;

    //商品详情布局获取
    target.llGoodDetailView1 = null;
    target.llGoodDetailView2 = null;
    //加减
    target.addSub = null;
    target.llGoodDetailView3 = null;
    target.llGoodDetailView4 = null;
    target.tvDetailsMenuShowBeans = null;
    target.ivGoodsPic = null;
    target.tvGoodsPictureLook = null;
    target.tv_post=null;
    //加入购物车/直接换购
    target.btnGoodDetailAddShoppingCar = null;
    target.btnGoodDetailCxchange = null;
  }
}
