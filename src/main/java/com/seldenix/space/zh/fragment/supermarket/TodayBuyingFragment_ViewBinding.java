/*
 * Binds TodayBuyingFragment's annotated view fields to the views in the inflated layout and clears
 * them again. The constructor looks up each view by id, casts it to the field's declared type and
 * assigns it. unbind sets the same fields to null and detaches the target, so a second unbind
 * throws.
 */
package com.seldenix.space.zh.fragment.supermarket;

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

public class TodayBuyingFragment_ViewBinding implements Unbinder {
  private TodayBuyingFragment target;

  /**
   * Each lookup is required, so a missing id or a view of another type fails here, during binding.
   * It does not fail later on first use.
   */
  @UiThread public TodayBuyingFragment_ViewBinding(TodayBuyingFragment target, View source) {
    this.target = target;

    target.tvShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_show_beans, "field 'tvShowBeans'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override @CallSuper public void unbind() {
    TodayBuyingFragment target = this.target;
    // Clearing target first makes this Unbinder single-use. The fragment's onDestroyView must call
    // it exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same eight fields the constructor assigned. After this, any view access in the
    // fragment sees null.
    target.tvShowBeans = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
