/*
 * Connects the fragment's annotated view fields to the inflated layout and releases them again.
 * The constructor looks up each required view by id in the source view and stores it, cast to its
 * declared type, in the matching field. unbind sets every one of those fields back to null and
 * drops the stored fragment reference.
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

public class TodayPurchaseMiniFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind knows which fragment to clear. It becomes null after the first unbind.
   */
  private TodayPurchaseMiniFragment target;

  @UiThread
  public TodayPurchaseMiniFragment_ViewBinding(TodayPurchaseMiniFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // has another view type.
    target.tvShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_show_beans, "field 'tvShowBeans'", TextView.class);
    target.tvShowBeanss = Utils.findRequiredViewAsType(source, R.id.tv_show_beanss, "field 'tvShowBeanss'", TextView.class);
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
    TodayPurchaseMiniFragment target = this.target;
    // The reference is nulled before the fields are cleared, so a second unbind call is detected
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowBeans = null;
    target.tvShowBeanss = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
