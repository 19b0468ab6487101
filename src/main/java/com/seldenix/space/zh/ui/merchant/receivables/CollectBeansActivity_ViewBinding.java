/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * Each id is looked up under a root view and cast to the field's type; a missing view or one of
 * another type fails with a message naming the field. unbind releases the activity and nulls every
 * field.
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

public class CollectBeansActivity_ViewBinding implements Unbinder {
  private CollectBeansActivity target;

  @UiThread
  public CollectBeansActivity_ViewBinding(CollectBeansActivity target) {
    // Uses the window's decor view as root, which only contains these ids once setContentView has
    // run; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectBeansActivity_ViewBinding(CollectBeansActivity target, View source) {
    this.target = target;

    // These ids and types mirror the activity's @BindView fields; changing one there needs the
    // matching change here.
    target.tvReceivableYearReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_year_receivable, "field 'tvReceivableYearReceivable'", TextView.class);
    target.tvReceivableTodayReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_today_receivable, "field 'tvReceivableTodayReceivable'", TextView.class);
    target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.wvSearch = Utils.findRequiredViewAsType(source, R.id.wv_search, "field 'wvSearch'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectBeansActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceivableYearReceivable = null;
    target.tvReceivableTodayReceivable = null;
    target.ivReceivableChoose = null;
    target.ivEmpty = null;
    target.ivArrow = null;
    target.ivSuccess = null;
    target.progressbar = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.wvSearch = null;
  }
}
