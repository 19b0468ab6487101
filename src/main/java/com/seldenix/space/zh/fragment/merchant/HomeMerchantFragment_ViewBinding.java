/*
 * Looks up each required view of the merchant home fragment in the given root view by resource id
 * and stores it in the fragment's matching field, then clears those fields again on unbind. The
 * constructor does every lookup at once, and Utils.findRequiredViewAsType fails if an id is absent
 * or the view has another type, naming the field in its message. Unbind may run once per binding:
 * it drops the target reference first, so a second call finds null and throws.
 */
package com.seldenix.space.zh.fragment.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class HomeMerchantFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null here marks a binding that is already
   * cleared.
   */
  private HomeMerchantFragment target;

  /**
   * Must run on the main thread after the fragment's layout is inflated into source, since every
   * field is read from that view tree; the fragment can rely on these fields only after this
   * returns.
   */
  @UiThread
  public HomeMerchantFragment_ViewBinding(HomeMerchantFragment target, View source) {
    this.target = target;

    // Each lookup pairs an id with a field and a class, so changing a view's type in the layout
    // without changing the class here makes binding fail at once rather than at the view's first
    // use.
    target.tvMerchantHomeTotalBean = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_total_bean, "field 'tvMerchantHomeTotalBean'", TextView.class);
    target.rlAdvMerchantTop1 = Utils.findRequiredViewAsType(source, R.id.rl_adv_merchant_top1, "field 'rlAdvMerchantTop1'", PercentRelativeLayout.class);
    target.btnMerchantHomeReceivables = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_receivables, "field 'btnMerchantHomeReceivables'", Button.class);
    target.btnMerchantHomeResidualBeans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_residual_beans, "field 'btnMerchantHomeResidualBeans'", Button.class);
    target.btnMerchantHomeHarvestBean = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_harvest_bean, "field 'btnMerchantHomeHarvestBean'", Button.class);
    target.tvMerchantHomeMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg1, "field 'tvMerchantHomeMsg1'", TextView.class);
    target.tvMerchantHomeMsg1Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg1_time, "field 'tvMerchantHomeMsg1Time'", TextView.class);
    target.tvMerchantHomeMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg2, "field 'tvMerchantHomeMsg2'", TextView.class);
    target.tvMerchantHomeMsg2Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg2_time, "field 'tvMerchantHomeMsg2Time'", TextView.class);
    target.tvMerchantHomeMsg3 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg3, "field 'tvMerchantHomeMsg3'", TextView.class);
    target.tvMerchantHomeMsg3Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg3_time, "field 'tvMerchantHomeMsg3Time'", TextView.class);
    target.btnMerchantSendBeans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_send_beans, "field 'btnMerchantSendBeans'", Button.class);
    target.btnMerchantRecharge = Utils.findRequiredViewAsType(source, R.id.btn_merchant_recharge, "field 'btnMerchantRecharge'", Button.class);
    target.btnMerchantReportForm = Utils.findRequiredViewAsType(source, R.id.btn_merchant_report_form, "field 'btnMerchantReportForm'", Button.class);
    target.llMerchantNotice = Utils.findRequiredViewAsType(source, R.id.ll_merchant_notice, "field 'llMerchantNotice'", LinearLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMerchantFragment target = this.target;
    // A second unbind for the same binding lands here, because the reference was nulled on the
    // first call; each constructor call allows exactly one successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so a field added there needs a matching
    // line here, or the fragment keeps holding that view after unbind.
    target.tvMerchantHomeTotalBean = null;
    target.rlAdvMerchantTop1 = null;
    target.btnMerchantHomeReceivables = null;
    target.btnMerchantHomeResidualBeans = null;
    target.btnMerchantHomeHarvestBean = null;
    target.tvMerchantHomeMsg1 = null;
    target.tvMerchantHomeMsg1Time = null;
    target.tvMerchantHomeMsg2 = null;
    target.tvMerchantHomeMsg2Time = null;
    target.tvMerchantHomeMsg3 = null;
    target.tvMerchantHomeMsg3Time = null;
    target.btnMerchantSendBeans = null;
    target.btnMerchantRecharge = null;
    target.btnMerchantReportForm = null;
    target.llMerchantNotice = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
  }
}
