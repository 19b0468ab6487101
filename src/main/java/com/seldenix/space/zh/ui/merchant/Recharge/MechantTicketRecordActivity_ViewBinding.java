/*
 * Links the activity's twelve @BindView fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the lookup root, which
 * covers the whole window. The two-argument constructor fills each field through
 * Utils.findRequiredViewAsType, which finds the view by id and casts it to the given class. unbind
 * first clears the stored target and then sets every field to null, so any later access to those
 * fields gets null. A second unbind call finds no target and throws IllegalStateException instead
 * of clearing anything again.
 */
package com.seldenix.space.zh.ui.merchant.Recharge;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class MechantTicketRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null after unbind.
   */
  private MechantTicketRecordActivity target;

  @UiThread
  public MechantTicketRecordActivity_ViewBinding(MechantTicketRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechantTicketRecordActivity_ViewBinding(MechantTicketRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type makes ButterKnife throw, and the
    // quoted field description appears in its message.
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
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechantTicketRecordActivity target = this.target;
    // Guards against a second unbind; the target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second call fails at the guard
    // above.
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
    target.llTop = null;
  }
}
