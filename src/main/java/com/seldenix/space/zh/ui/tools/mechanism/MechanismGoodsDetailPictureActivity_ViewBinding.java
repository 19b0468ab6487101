/*
 * Connects the detail picture activity's view fields to views in a layout by id and releases them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given view. unbind sets every bound field back to null and refuses
 * to run a second time.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MechanismGoodsDetailPictureActivity_ViewBinding implements Unbinder {
  private MechanismGoodsDetailPictureActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public MechanismGoodsDetailPictureActivity_ViewBinding(
      MechanismGoodsDetailPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has the wrong type, so a layout missing any
   * of these nine views fails here rather than later at first use. viewMiddleLine is only needed
   * as a plain View, so no type check is made for it.
   */
  @UiThread
  public MechanismGoodsDetailPictureActivity_ViewBinding(
      MechanismGoodsDetailPictureActivity target, View source) {
    this.target = target;

    target.rbGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_details, "field 'rbGoodDetailPictureDetails'", RadioButton.class);
    target.rbGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_evaluate, "field 'rbGoodDetailPictureEvaluate'", RadioButton.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
    target.llGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_picture_evaluate, "field 'llGoodDetailPictureEvaluate'", LinearLayout.class);
    target.btnJoinShoppingcartPic = Utils.findRequiredViewAsType(source, R.id.btn_join_shoppingcart_pic, "field 'btnJoinShoppingcartPic'", Button.class);
    target.btnExchangePic = Utils.findRequiredViewAsType(source, R.id.btn_exchange_pic, "field 'btnExchangePic'", Button.class);
    target.viewMiddleLine = Utils.findRequiredView(source, R.id.view_middle_line, "field 'viewMiddleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismGoodsDetailPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbGoodDetailPictureDetails = null;
    target.rbGoodDetailPictureEvaluate = null;
    target.llGoodDetailView2 = null;
    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
    target.llGoodDetailPictureEvaluate = null;
    target.btnJoinShoppingcartPic = null;
    target.btnExchangePic = null;
    target.viewMiddleLine = null;
  }
}
