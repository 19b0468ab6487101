/*
 * Finds each view by id under a root view and stores it in the matching field of the activity.
 * unbind later clears those fields.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GoodsDetailPicturActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. After unbind it is null, which marks the bindings as cleared.
   */
  private GoodsDetailPicturActivity target;

  @UiThread
  public GoodsDetailPicturActivity_ViewBinding(GoodsDetailPicturActivity target) {
    // This constructor uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailPicturActivity_ViewBinding(GoodsDetailPicturActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is placed in that exception's message.
    target.rbGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_details, "field 'rbGoodDetailPictureDetails'", RadioButton.class);
    target.rbGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_evaluate, "field 'rbGoodDetailPictureEvaluate'", RadioButton.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
    target.llGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_picture_evaluate, "field 'llGoodDetailPictureEvaluate'", LinearLayout.class);
    target.btnJoinShoppingcartPic = Utils.findRequiredViewAsType(source, R.id.btn_join_shoppingcart_pic, "field 'btnJoinShoppingcartPic'", Button.class);
    target.btnExchangePic = Utils.findRequiredViewAsType(source, R.id.btn_exchange_pic, "field 'btnExchangePic'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailPicturActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the activity is released even though the fields are
    // cleared afterwards.
    this.target = null;

    target.rbGoodDetailPictureDetails = null;
    target.rbGoodDetailPictureEvaluate = null;
    target.llGoodDetailView2 = null;
    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
    target.llGoodDetailPictureEvaluate = null;
    target.btnJoinShoppingcartPic = null;
    target.btnExchangePic = null;
  }
}
