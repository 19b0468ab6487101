/*
 * Connects the views of ProxyLearnCenterActivity's list layout to its fields and releases them
 * again. ButterKnife.bind(this) in the activity's onCreate constructs this class. It looks up
 * eight ids under a root view and assigns each cast view to its field, while unbind nulls the same
 * fields and may run only once.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class ProxyLearnCenterActivity_ViewBinding implements Unbinder {
  private ProxyLearnCenterActivity target;

  @UiThread
  public ProxyLearnCenterActivity_ViewBinding(ProxyLearnCenterActivity target) {
    // The decor view is the root, so binding must follow setContentView, as it does in the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyLearnCenterActivity_ViewBinding(ProxyLearnCenterActivity target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    // The list must be a SwipeMenuRecyclerView, because a view of another type under this id fails
    // the type check here.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyLearnCenterActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
