/*
 * Connects the activity's annotated view fields to the views of its layout and releases them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id in the given source, checks that the view exists and has the field's type, and puts
 * the field name in any error message. unbind sets every field and the held target to null.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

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

public class MechanismBeanFormActivity_ViewBinding implements Unbinder {
  private MechanismBeanFormActivity target;

  @UiThread
  public MechanismBeanFormActivity_ViewBinding(MechanismBeanFormActivity target) {
    // Searches the whole window's view tree, so the activity's layout must already be set;
    // onCreate calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismBeanFormActivity_ViewBinding(MechanismBeanFormActivity target, View source) {
    this.target = target;

    target.tvSmallMerchantMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_money, "field 'tvSmallMerchantMoney'", TextView.class);
    target.tvSmallMerchantRiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_rice_money, "field 'tvSmallMerchantRiceMoney'", TextView.class);
    target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismBeanFormActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmallMerchantMoney = null;
    target.tvSmallMerchantRiceMoney = null;
    target.ivReceivableChoose = null;
    target.ivEmpty = null;
    target.ivArrow = null;
    target.ivSuccess = null;
    target.progressbar = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
