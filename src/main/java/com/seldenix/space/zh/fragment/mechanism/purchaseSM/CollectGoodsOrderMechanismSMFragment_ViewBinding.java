/*
 * Connects the fragment's seven @BindView fields to views in an inflated layout and later clears
 * them. The constructor looks up each view by resource ID in source and fails if a view is missing
 * or has another type. unbind nulls the same fields and drops the fragment reference, so a second
 * unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseSM;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class CollectGoodsOrderMechanismSMFragment_ViewBinding implements Unbinder {
  private CollectGoodsOrderMechanismSMFragment target;

  /**
   * Each lookup passes the field name for its error text, so a missing or wrong-typed view in the
   * layout reports which field failed.
   */
  @UiThread
  public CollectGoodsOrderMechanismSMFragment_ViewBinding(CollectGoodsOrderMechanismSMFragment target,
      View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsOrderMechanismSMFragment target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeated call reaches this null
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment object lives on.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
