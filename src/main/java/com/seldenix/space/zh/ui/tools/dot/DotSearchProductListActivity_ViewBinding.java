/*
 * Sets the fourteen @BindView fields of DotSearchProductListActivity by finding each view id under
 * a source view, and sets them all back to null in unbind. ButterKnife.bind(this) in the
 * activity's onCreate creates this class, and the one-argument constructor searches the window's
 * decor view.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class DotSearchProductListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here means the bindings have already been cleared.
   */
  private DotSearchProductListActivity target;

  @UiThread
  public DotSearchProductListActivity_ViewBinding(DotSearchProductListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotSearchProductListActivity_ViewBinding(DotSearchProductListActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and its view to be of the given class. ButterKnife
    // otherwise throws, naming the field from the description string.
    target.linbtnPrice = Utils.findRequiredViewAsType(source, R.id.lin_dot_search_amount_btn, "field 'linbtnPrice'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn, "field 'btnDefault'", Button.class);
    target.btnDefaultLine = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn_line, "field 'btnDefaultLine'", TextView.class);
    target.btnPrice = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn, "field 'btnPrice'", TextView.class);
    target.btnPriceLine = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn_, "field 'btnPriceLine'", TextView.class);
    target.tv_ase_desc = Utils.findRequiredViewAsType(source, R.id.tv_ase_desc, "field 'tv_ase_desc'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotSearchProductListActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding no longer refers to the
    // activity afterwards.
    this.target = null;

    target.linbtnPrice = null;
    target.btnDefault = null;
    target.btnDefaultLine = null;
    target.btnPrice = null;
    target.btnPriceLine = null;
    target.tv_ase_desc = null;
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
