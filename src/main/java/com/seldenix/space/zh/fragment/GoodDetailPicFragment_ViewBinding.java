/*
 * Butter Knife binding for GoodDetailPicFragment. The constructor assigns the fragment's three
 * view fields from the root view, and unbind() nulls them and forgets the fragment, throwing if it
 * is called twice. The fragment's network callback relies on llShareDetails becoming null here to
 * tell that its view is gone.
 */
package com.seldenix.space.zh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class GoodDetailPicFragment_ViewBinding implements Unbinder {
  private GoodDetailPicFragment target;

  @UiThread
  public GoodDetailPicFragment_ViewBinding(GoodDetailPicFragment target, View source) {
    this.target = target;

    // Throws if ll_share_details, sc_good_detail_picture_details or tv_all_top_view is missing
    // from the layout or is of a different view class.
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
    target.tvAllTopView = null;
  }
}
