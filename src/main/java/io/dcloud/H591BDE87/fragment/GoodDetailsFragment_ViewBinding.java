/*
 * Connects twenty-five view fields of GoodDetailsFragment to views in its inflated layout and
 * releases them again. The constructor assigns each field from the source view by resource id and
 * expected class. unbind nulls the same twenty-five fields and drops the fragment reference, so
 * the views can be collected. The target reference is the only state, and whether it is null
 * decides whether unbind may run.
 */
package io.dcloud.H591BDE87.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.Banner;
import io.dcloud.H591BDE87.view.EasyCountDownSpikeTextureView;
import io.dcloud.H591BDE87.view.PullUpToLoadMore;

public class GoodDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private GoodDetailsFragment target;

  /**
   * source must be a view tree that contains every listed id; findRequiredViewAsType throws,
   * naming the quoted field in its message, when an id is absent or the view has a different
   * class, so a layout that drops any of these views fails at bind time rather than later.
   */
  public GoodDetailsFragment_ViewBinding(GoodDetailsFragment target, View source) {
    this.target = target;

    target.llShowGood = Utils.findRequiredViewAsType(source, R.id.ll_show_good, "field 'llShowGood'", LinearLayout.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvBeansType = Utils.findRequiredViewAsType(source, R.id.tv_beans_type, "field 'tvBeansType'", TextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
    target.tvGoodDetailStock = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_stock, "field 'tvGoodDetailStock'", TextView.class);
    target.tvGoodDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_evaluate, "field 'tvGoodDetailEvaluate'", TextView.class);
    target.llGoodDetailView1 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view1, "field 'llGoodDetailView1'", LinearLayout.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.llCanshu = Utils.findRequiredViewAsType(source, R.id.ll_canshu, "field 'llCanshu'", LinearLayout.class);
    target.llCanshuShow = Utils.findRequiredViewAsType(source, R.id.ll_canshu_show, "field 'llCanshuShow'", LinearLayout.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.tvGoodShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_show_info, "field 'tvGoodShowInfo'", TextView.class);
    // The custom views Banner, EasyCountDownSpikeTextureView and PullUpToLoadMore must be declared
    // with those classes in the layout, or this type check fails.
    target.bannerVm = Utils.findRequiredViewAsType(source, R.id.banner_vm, "field 'bannerVm'", Banner.class);
    target.tvSpikePrice = Utils.findRequiredViewAsType(source, R.id.tv_spike_price, "field 'tvSpikePrice'", TextView.class);
    target.tvSpikeOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_spike_old_price, "field 'tvSpikeOldPrice'", TextView.class);
    target.tvSpikeCenter = Utils.findRequiredViewAsType(source, R.id.tv_spike_center, "field 'tvSpikeCenter'", TextView.class);
    target.ecdtvTime = Utils.findRequiredViewAsType(source, R.id.ecdtv_time, "field 'ecdtvTime'", EasyCountDownSpikeTextureView.class);
    target.llSpikeGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_spike_good_info, "field 'llSpikeGoodInfo'", LinearLayout.class);
    target.llBaozhiqi = Utils.findRequiredViewAsType(source, R.id.ll_baozhiqi, "field 'llBaozhiqi'", LinearLayout.class);
    target.tvUseBean = Utils.findRequiredViewAsType(source, R.id.tv_use_bean, "field 'tvUseBean'", TextView.class);
    target.tvUseHongbao = Utils.findRequiredViewAsType(source, R.id.tv_use_hongbao, "field 'tvUseHongbao'", TextView.class);
    target.tvUseGoldenBean = Utils.findRequiredViewAsType(source, R.id.tv_use_golden_bean, "field 'tvUseGoldenBean'", TextView.class);
    target.tvBuyLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_limit, "field 'tvBuyLimit'", TextView.class);
    target.ptlm = Utils.findRequiredViewAsType(source, R.id.ptlm, "field 'ptlm'", PullUpToLoadMore.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first means a repeated call finds null and throws
    // instead of clearing twice.
    GoodDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added above needs a
    // matching line below, or its view stays referenced after unbind.
    target.llShowGood = null;
    target.tvGoodDetailName = null;
    target.tvBeansType = null;
    target.tvGoodDetailBeans = null;
    target.tvGoodDetailStock = null;
    target.tvGoodDetailEvaluate = null;
    target.llGoodDetailView1 = null;
    target.tvGoodDetailChooseClassify = null;
    target.llCanshu = null;
    target.llCanshuShow = null;
    target.tvGoodsPictureLook = null;
    target.llShareDetails = null;
    target.tvGoodShowInfo = null;
    target.bannerVm = null;
    target.tvSpikePrice = null;
    target.tvSpikeOldPrice = null;
    target.tvSpikeCenter = null;
    target.ecdtvTime = null;
    target.llSpikeGoodInfo = null;
    target.llBaozhiqi = null;
    target.tvUseBean = null;
    target.tvUseHongbao = null;
    target.tvUseGoldenBean = null;
    target.tvBuyLimit = null;
    target.ptlm = null;
  }
}
