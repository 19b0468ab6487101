/*
 * Connects GoodDetailPicFragment's two view fields to views in its inflated layout and releases
 * them again. The constructor looks each view up by id and expected class, failing when either is
 * wrong; unbind nulls both fields and its own target, so a second unbind throws.
 */
package io.dcloud.H591BDE87.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GoodDetailPicFragment_ViewBinding implements Unbinder {
  private GoodDetailPicFragment target;

  public GoodDetailPicFragment_ViewBinding(GoodDetailPicFragment target, View source) {
    this.target = target;

    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GoodDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
  }
}
