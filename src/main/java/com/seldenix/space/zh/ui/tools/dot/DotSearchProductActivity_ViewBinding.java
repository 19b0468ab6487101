/*
 * Binds fourteen views of DotSearchProductActivity's layout to its fields by id, and sets those
 * fields back to null on unbind. The one-argument constructor searches under the window's decor
 * view, so the content view must already be set; onCreate calls setContentView before
 * ButterKnife.bind. Each lookup checks that the view exists and has the named type, and the quoted
 * field name appears in the error raised when it does not. unbind works once, and a second call
 * throws.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class DotSearchProductActivity_ViewBinding implements Unbinder {
  private DotSearchProductActivity target;

  @UiThread
  public DotSearchProductActivity_ViewBinding(DotSearchProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotSearchProductActivity_ViewBinding(DotSearchProductActivity target, View source) {
    this.target = target;

    // The price row's LinearLayout is bound along with its text, since both act as the price sort
    // control.
    target.linbtnPrice = Utils.findRequiredViewAsType(source, R.id.lin_dot_search_amount_btn, "field 'linbtnPrice'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn, "field 'btnDefault'", Button.class);
    target.btnDefaultLine = Utils.findRequiredViewAsType(source, R.id.dot_search_default_btn_line, "field 'btnDefaultLine'", TextView.class);
    target.btnPrice = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn, "field 'btnPrice'", TextView.class);
    target.btnPriceLine = Utils.findRequiredViewAsType(source, R.id.dot_search_amount_btn_, "field 'btnPriceLine'", TextView.class);
    target.tv_ase_desc = Utils.findRequiredViewAsType(source, R.id.tv_ase_desc, "field 'tv_ase_desc'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotSearchProductActivity target = this.target;
    // target is cleared before the fields are set to null, so a repeated unbind stops at this
    // check instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
