/*
 * Connects the bean-listing screen's layout to a UserBeansActivity. The two-argument constructor
 * looks up twelve views by resource id and stores each one in the activity field with the same
 * role. unbind nulls those fields again and can run only once per instance. The content view has
 * to be set before binding, since the lookups search the window's view tree.
 */
package com.seldenix.space.zh.ui.merchant.receivables;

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

public class UserBeansActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private UserBeansActivity target;

  @UiThread
  public UserBeansActivity_ViewBinding(UserBeansActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBeansActivity_ViewBinding(UserBeansActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, naming the field in
    // the message. These assignments fill the activity's annotated view fields, which its onCreate
    // uses right after binding.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.wvSearch = Utils.findRequiredViewAsType(source, R.id.wv_search, "field 'wvSearch'", WebView.class);
    target.tvReceivableYearReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_year_receivable, "field 'tvReceivableYearReceivable'", TextView.class);
    target.tvReceivableTodayReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_today_receivable, "field 'tvReceivableTodayReceivable'", TextView.class);
    target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBeansActivity target = this.target;
    // A second unbind on the same instance fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbinding. Code that
    // reads these fields afterwards sees null.
    target.ivEmpty = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.wvSearch = null;
    target.tvReceivableYearReceivable = null;
    target.tvReceivableTodayReceivable = null;
    target.ivReceivableChoose = null;
  }
}
