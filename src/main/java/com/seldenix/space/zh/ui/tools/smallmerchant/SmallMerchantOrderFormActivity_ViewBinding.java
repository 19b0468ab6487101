/*
 * Binds the activity's view fields. The constructor looks up each view by id in a root view and
 * assigns it to the matching field; unbind clears those fields and the stored activity. The
 * activity calls ButterKnife.bind right after setContentView, so all these views must exist in
 * that layout.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class SmallMerchantOrderFormActivity_ViewBinding implements Unbinder {
  private SmallMerchantOrderFormActivity target;

  @UiThread
  public SmallMerchantOrderFormActivity_ViewBinding(SmallMerchantOrderFormActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantOrderFormActivity_ViewBinding(SmallMerchantOrderFormActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong class makes the call throw, and
    // the quoted field name identifies it in the error.
    target.tvSmallMerchantMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_money, "field 'tvSmallMerchantMoney'", TextView.class);
    target.tvSmallMerchantRiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_rice_money, "field 'tvSmallMerchantRiceMoney'", TextView.class);
    target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.sum_shouyi = Utils.findRequiredViewAsType(source, R.id.sum_shouyi, "field 'sum_shouyi'", TextView.class);
    target.taday_shoudou = Utils.findRequiredViewAsType(source, R.id.taday_shoudou, "field 'taday_shoudou'", TextView.class);
    target.img_sum_shoudou = Utils.findRequiredViewAsType(source, R.id.img_sum_shoudou, "field 'img_sum_shoudou'", ImageView.class);
    target.img_taday_shoudou = Utils.findRequiredViewAsType(source, R.id.img_taday_shoudou, "field 'img_taday_shoudou'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the views are
    // released.
    SmallMerchantOrderFormActivity target = this.target;
    // A second unbind call throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every view field back to null, so the activity no longer refers to views from this
    // layout.
    target.tvSmallMerchantMoney = null;
    target.tvSmallMerchantRiceMoney = null;
    target.ivReceivableChoose = null;
    target.ivEmpty = null;
    target.ivArrow = null;
    target.ivSuccess = null;
    target.progressbar = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.sum_shouyi = null;
    target.taday_shoudou = null;
    target.img_sum_shoudou = null;
    target.img_taday_shoudou = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
