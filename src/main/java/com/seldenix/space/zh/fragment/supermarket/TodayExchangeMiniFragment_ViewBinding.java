/*
 * ButterKnife binding for TodayExchangeMiniFragment. The constructor looks up each view by id in
 * the inflated root and assigns it to the matching fragment field. unbind sets those fields back
 * to null and releases the fragment, and a second call throws.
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

public class TodayExchangeMiniFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TodayExchangeMiniFragment target;

  @UiThread
  public TodayExchangeMiniFragment_ViewBinding(TodayExchangeMiniFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class; the
    // quoted field name identifies which binding failed.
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
    TodayExchangeMiniFragment target = this.target;
    // A repeated unbind throws instead of passing silently, so each bind must be matched by
    // exactly one unbind.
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
