/*
 * Butter Knife binding for GoodDetailsFragment. The constructor looks up twenty-three views in the
 * given root and assigns each to a field of the fragment. unbind() sets all twenty-three back to
 * null and drops the fragment reference, so the fields may be read only between the two calls, and
 * unbind may run only once.
 */
package com.seldenix.space.zh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jmf.addsubutils.AddSubUtils;
import com.seldenix.space.zh.view.page.PageContainer;
import com.seldenix.space.zh.view.page.PageNestedScrollView;

import io.dcloud.H591BDE87.R;

public class GoodDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the marker that the binding is still
   * live.
   */
  private GoodDetailsFragment target;

  /**
   * Must run on the UI thread, before any code of the fragment reads these fields.
   */
  @UiThread
  public GoodDetailsFragment_ViewBinding(GoodDetailsFragment target, View source) {
    this.target = target;

    // Every lookup throws when its id is absent from the layout or the view found is not of the
    // stated class. A layout missing any one of these ids therefore fails here, rather than later
    // with a null field.
    target.cnbGoodDetail = Utils.findRequiredViewAsType(source, R.id.cnb_good_detail, "field 'cnbGoodDetail'", ConvenientBanner.class);
    target.llShowGood = Utils.findRequiredViewAsType(source, R.id.ll_show_good, "field 'llShowGood'", LinearLayout.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvBeansType = Utils.findRequiredViewAsType(source, R.id.tv_beans_type, "field 'tvBeansType'", TextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
    target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
    target.tvGoodDetailStock = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_stock, "field 'tvGoodDetailStock'", TextView.class);
    target.llGoodDetailView1 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view1, "field 'llGoodDetailView1'", LinearLayout.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", PageNestedScrollView.class);
    // tv_all_top_view and ll_share_details are the same ids that GoodDetailPicFragment binds, so
    // the layouts of both fragments must define them.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    // container is bound as PageContainer and pageOne as PageNestedScrollView, both view classes
    // of this app. A layout entry of any other class fails the type check.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", PageContainer.class);
    target.tvDetailsMenuShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_details_menu_show_beans, "field 'tvDetailsMenuShowBeans'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.addSub = Utils.findRequiredViewAsType(source, R.id.add_sub, "field 'addSub'", AddSubUtils.class);
    target.llGoodDetailView3 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view3, "field 'llGoodDetailView3'", LinearLayout.class);
    // collapsing_toolbar and main_content are typed with design support library classes, so the
    // layout must use CollapsingToolbarLayout and CoordinatorLayout for these ids.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.llShowHideClick1 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click1, "field 'llShowHideClick1'", LinearLayout.class);
    target.llShowHideClick2 = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_click2, "field 'llShowHideClick2'", LinearLayout.class);
    target.ivCloseMenu = Utils.findRequiredViewAsType(source, R.id.iv_close_menu, "field 'ivCloseMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it first means a second unbind() throws instead of
    // clearing twice.
    GoodDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the fragment does not keep the destroyed hierarchy
    // alive. Any code of the fragment that runs later must check these fields for null.
    target.cnbGoodDetail = null;
    target.llShowGood = null;
    target.tvGoodDetailName = null;
    target.tvBeansType = null;
    target.tvGoodDetailBeans = null;
    target.tvGoodDetailEvaluate = null;
    target.tvGoodDetailStock = null;
    target.llGoodDetailView1 = null;
    target.tvGoodDetailChooseClassify = null;
    target.tvGoodsPictureLook = null;
    target.pageOne = null;
    target.tvAllTopView = null;
    target.llShareDetails = null;
    target.container = null;
    target.tvDetailsMenuShowBeans = null;
    target.ivGoodsPic = null;
    target.addSub = null;
    target.llGoodDetailView3 = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
    target.llShowHideClick1 = null;
    target.llShowHideClick2 = null;
    target.ivCloseMenu = null;
  }
}
