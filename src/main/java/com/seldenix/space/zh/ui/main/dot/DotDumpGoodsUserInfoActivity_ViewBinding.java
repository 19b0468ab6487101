/*
 * Binds the activity's twelve annotated view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, and each lookup throws
 * if the id is absent or the view has another type. unbind nulls every field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotDumpGoodsUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is what a repeated unbind detects.
   */
  private DotDumpGoodsUserInfoActivity target;

  @UiThread
  public DotDumpGoodsUserInfoActivity_ViewBinding(DotDumpGoodsUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotDumpGoodsUserInfoActivity_ViewBinding(DotDumpGoodsUserInfoActivity target,
          View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the view is missing or is not of
    // the given class.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvThrow = Utils.findRequiredViewAsType(source, R.id.tv_throw, "field 'tvThrow'", TextView.class);
    target.llNoneAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_none_authorization, "field 'llNoneAuthorization'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvDotUpdatePw = Utils.findRequiredViewAsType(source, R.id.tv_dot_update_pw, "field 'tvDotUpdatePw'", TextView.class);
    target.tvDotGoodsManager = Utils.findRequiredViewAsType(source, R.id.tv_dot_goods_manager, "field 'tvDotGoodsManager'", TextView.class);
    target.tvDotAuto = Utils.findRequiredViewAsType(source, R.id.tv_dot_auto, "field 'tvDotAuto'", TextView.class);
    target.imgDotThrow = Utils.findRequiredViewAsType(source, R.id.img_dot_throw, "field 'imgDotThrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotDumpGoodsUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.llTop = null;
    target.imgNew = null;
    target.tvPhoneNumber = null;
    target.tvAuthorization = null;
    target.tvCheck = null;
    target.tvThrow = null;
    target.llNoneAuthorization = null;
    target.cardView = null;
    target.tvDotUpdatePw = null;
    target.tvDotGoodsManager = null;
    target.tvDotAuto = null;
    target.imgDotThrow = null;
  }
}
