/*
 * Implements ButterKnife's Unbinder for the order-list fragment by finding seven views in the
 * inflated layout by id and assigning them to that fragment's fields. unbind sets each of those
 * fields back to null. unbind may run only once per binding.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseBM;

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

public class AllOrderMechanismBMFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it serves as the marker for whether the bindings
   * are still active.
   */
  private AllOrderMechanismBMFragment target;

  @UiThread
  public AllOrderMechanismBMFragment_ViewBinding(AllOrderMechanismBMFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has another view class, and the
    // quoted field description appears in the error.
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
    AllOrderMechanismBMFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
