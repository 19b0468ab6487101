package io.dcloud.H591BDE87.ui.goods.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Attaches the picture-detail screen's radio buttons, panes, image container and the two action
 * buttons to the activity's fields by id, and nulls them on unbind. Each lookup is required, so a
 * missing id or a mismatched view type fails the binding.
 */
public class GoodsDetailPicturActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks bindings as already cleared.
   */
  private GoodsDetailPicturActivity target;

  public GoodsDetailPicturActivity_ViewBinding(GoodsDetailPicturActivity target) {
    // Searches the whole window from its decor view, so it needs the content view already set.
    this(target,target.getWindow().getDecorView());
  }

  public GoodsDetailPicturActivity_ViewBinding(GoodsDetailPicturActivity target,View source) {
    this.target=target;

    // Views
    target.rbGoodDetailPictureDetails=Utils.findRequiredViewAsType(source,R.id.rb_good_detail_picture_details,"field 'rbGoodDetailPictureDetails'",RadioButton.class);
    target.rbGoodDetailPictureEvaluate=Utils.findRequiredViewAsType(source,R.id.rb_good_detail_picture_evaluate,"field 'rbGoodDetailPictureEvaluate'",RadioButton.class);
    target.llGoodDetailView2=Utils.findRequiredViewAsType(source,R.id.ll_good_detail_view2,"field 'llGoodDetailView2'",LinearLayout.class);
    // llShareDetails is the container that later receives the image views built in code.
    target.llShareDetails=Utils.findRequiredViewAsType(source,R.id.ll_share_details,"field 'llShareDetails'",LinearLayout.class);
    target.scGoodDetailPictureDetails=Utils.findRequiredViewAsType(source,R.id.sc_good_detail_picture_details,"field 'scGoodDetailPictureDetails'",ScrollView.class);
    target.llGoodDetailPictureEvaluate=Utils.findRequiredViewAsType(source,R.id.ll_good_detail_picture_evaluate,"field 'llGoodDetailPictureEvaluate'",LinearLayout.class);
    target.btnJoinShoppingcartPic=Utils.findRequiredViewAsType(source,R.id.btn_join_shoppingcart_pic,"field 'btnJoinShoppingcartPic'",Button.class);
    target.btnExchangePic=Utils.findRequiredViewAsType(source,R.id.btn_exchange_pic,"field 'btnExchangePic'",Button.class);
  }

  @Override
  public void unbind() {
    GoodsDetailPicturActivity target=this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if(target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;

    target.rbGoodDetailPictureDetails=null;
    target.rbGoodDetailPictureEvaluate=null;
    target.llGoodDetailView2=null;
    target.llShareDetails=null;
    target.scGoodDetailPictureDetails=null;
    target.llGoodDetailPictureEvaluate=null;
    target.btnJoinShoppingcartPic=null;
    target.btnExchangePic=null;
  }
}
