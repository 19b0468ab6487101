/*
 * Binds the six views of the picture-and-text detail screen into MechnismGoodsDetailPicturActivity
 * fields and clears them on unbind. The fields are the ones that activity marks with @BindView,
 * and ButterKnife.bind(this) in its onCreate, called after setContentView, is what creates this
 * binding through the one-argument constructor.
 */
package com.seldenix.space.zh.ui.goods.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MechnismGoodsDetailPicturActivity_ViewBinding implements Unbinder {
  private MechnismGoodsDetailPicturActivity target;

  @UiThread
  public MechnismGoodsDetailPicturActivity_ViewBinding(MechnismGoodsDetailPicturActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechnismGoodsDetailPicturActivity_ViewBinding(MechnismGoodsDetailPicturActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the field
    // in the message.
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
    target.rbGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_details, "field 'rbGoodDetailPictureDetails'", RadioButton.class);
    target.rbGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_good_detail_picture_evaluate, "field 'rbGoodDetailPictureEvaluate'", RadioButton.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
    target.llGoodDetailPictureEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_picture_evaluate, "field 'llGoodDetailPictureEvaluate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechnismGoodsDetailPicturActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are reset; the activity's other state, such as its
    // image lists, is left as it is.
    target.llShareDetails = null;
    target.llGoodDetailView2 = null;
    target.rbGoodDetailPictureDetails = null;
    target.rbGoodDetailPictureEvaluate = null;
    target.scGoodDetailPictureDetails = null;
    target.llGoodDetailPictureEvaluate = null;
  }
}
