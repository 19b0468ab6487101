/*
 * Connects the annotated view fields of MechantRechargeRecordActivity to the views in its layout,
 * and clears them again. ButterKnife.bind in the activity creates this object. The constructor
 * looks up each id in the source view and fails if a view is missing or has another type. unbind
 * sets every field back to null and may be called only once.
 */
package com.seldenix.space.zh.ui.merchant.Recharge;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class MechantRechargeRecordActivity_ViewBinding implements Unbinder {
  private MechantRechargeRecordActivity target;

  @UiThread
  public MechantRechargeRecordActivity_ViewBinding(MechantRechargeRecordActivity target) {
    // Without an explicit source, lookups run against the window's decor view, so setContentView
    // must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechantRechargeRecordActivity_ViewBinding(MechantRechargeRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // cannot be cast to the given class.
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_priceTotal, "field 'tvPriceTotal'", TextView.class);
    target.tvBeansTotal = Utils.findRequiredViewAsType(source, R.id.tv_beans_total, "field 'tvBeansTotal'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.wvSearch = Utils.findRequiredViewAsType(source, R.id.wv_search, "field 'wvSearch'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechantRechargeRecordActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceTotal = null;
    target.tvBeansTotal = null;
    target.ivEmpty = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.wvSearch = null;
  }
}
