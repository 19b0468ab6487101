/*
 * Looks up the views of the small-merchant home layout by resource id and stores them in fields of
 * the HomeSmallMerchantFragment passed in. unbind later clears those same fields. The constructor
 * binds everything at once from one source view, and unbind undoes that exactly once. The target
 * field links the two steps and also marks whether the bindings are still live. Each lookup in
 * ButterKnife's Utils throws an exception naming the field if the id is absent under source or the
 * view has another type, so the layout must contain every id listed here.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

/**
 * Implements Unbinder, so the fragment can keep this object and release all of its views with a
 * single unbind call.
 */
public class HomeSmallMerchantFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null here means the bindings were already
   * cleared.
   */
  private HomeSmallMerchantFragment target;

  /**
   * source must contain every view looked up below. If one lookup throws, the fields assigned
   * before it stay set and the later ones are left untouched.
   */
  @UiThread
  public HomeSmallMerchantFragment_ViewBinding(HomeSmallMerchantFragment target, View source) {
    this.target = target;

    // Each call passes the id, a description used only in the error message, and the class the
    // view is cast to. For example, a TextView placed under R.id.ivSpeed would fail here, at bind
    // time, rather than at its first use.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.llSmallTop1 = Utils.findRequiredViewAsType(source, R.id.ll_small_top1, "field 'llSmallTop1'", LinearLayout.class);
    target.llSmall1 = Utils.findRequiredViewAsType(source, R.id.ll_small1, "field 'llSmall1'", LinearLayout.class);
    target.llSmall2 = Utils.findRequiredViewAsType(source, R.id.ll_small2, "field 'llSmall2'", LinearLayout.class);
    target.btnMerchantHomeReceivables = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_receivables, "field 'btnMerchantHomeReceivables'", Button.class);
    target.tvSmallMerchantMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_money, "field 'tvSmallMerchantMoney'", TextView.class);
    target.btnMerchantHomeResidualBeans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_residual_beans, "field 'btnMerchantHomeResidualBeans'", Button.class);
    target.tvMerchantHomeTotalBean = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_total_bean, "field 'tvMerchantHomeTotalBean'", TextView.class);
    target.btnMerchantHomeHarvestBean = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_harvest_bean, "field 'btnMerchantHomeHarvestBean'", Button.class);
    target.rlAdvMerchantTop1 = Utils.findRequiredViewAsType(source, R.id.rl_adv_merchant_top1, "field 'rlAdvMerchantTop1'", PercentRelativeLayout.class);
    target.imgPartitionSmallStore = Utils.findRequiredViewAsType(source, R.id.img_partition_small_store, "field 'imgPartitionSmallStore'", ImageView.class);
    target.tvMerchantHomeMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg1, "field 'tvMerchantHomeMsg1'", TextView.class);
    target.tvMerchantHomeMsg1Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg1_time, "field 'tvMerchantHomeMsg1Time'", TextView.class);
    target.tvMerchantHomeMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg2, "field 'tvMerchantHomeMsg2'", TextView.class);
    target.tvMerchantHomeMsg2Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg2_time, "field 'tvMerchantHomeMsg2Time'", TextView.class);
    target.tvMerchantHomeMsg3 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg3, "field 'tvMerchantHomeMsg3'", TextView.class);
    target.tvMerchantHomeMsg3Time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_msg3_time, "field 'tvMerchantHomeMsg3Time'", TextView.class);
    target.llSmallNotice = Utils.findRequiredViewAsType(source, R.id.ll_small_notice, "field 'llSmallNotice'", LinearLayout.class);
    target.btnSmallMerchantReceiveMoneyForm = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_receive_money_form, "field 'btnSmallMerchantReceiveMoneyForm'", Button.class);
    target.btnSmallMerchantOrderForm = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_order_form, "field 'btnSmallMerchantOrderForm'", Button.class);
    target.btnSmallMerchantBuyingForm = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_buying_form, "field 'btnSmallMerchantBuyingForm'", Button.class);
    target.btnSmallMerchantDepositForm = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_deposit_form, "field 'btnSmallMerchantDepositForm'", Button.class);
    target.btnSmallMerchantShared = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_shared, "field 'btnSmallMerchantShared'", Button.class);
    target.btnSmallMerchantContactService = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_contact_service, "field 'btnSmallMerchantContactService'", Button.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // tv_line is fetched with findRequiredView, which checks only that the id exists and not the
    // view's class, so any view type under R.id.tv_line is accepted.
    target.tv_line = Utils.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.line_shoudoula = Utils.findRequiredViewAsType(source, R.id.line_shoudoula, "field 'line_shoudoula'", LinearLayout.class);
    target.lin_new_small = Utils.findRequiredViewAsType(source, R.id.lin_new_small, "field 'lin_new_small'", LinearLayout.class);
    target.tv_shoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan, "field 'tv_shoukuan'", TextView.class);
    target.tv_chengben = Utils.findRequiredViewAsType(source, R.id.tv_chengben, "field 'tv_chengben'", TextView.class);
    target.tv_lirun = Utils.findRequiredViewAsType(source, R.id.tv_lirun, "field 'tv_lirun'", TextView.class);
    target.cardview_show = Utils.findRequiredViewAsType(source, R.id.cardview_show, "field 'cardview_show'", CardView.class);
    target.percentrelativeayoutl_show = Utils.findRequiredViewAsType(source, R.id.percentrelativeayoutl_show, "field 'percentrelativeayoutl_show'", PercentRelativeLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.llCenter1 = Utils.findRequiredViewAsType(source, R.id.ll_center1, "field 'llCenter1'", LinearLayout.class);
    target.llCenter2 = Utils.findRequiredViewAsType(source, R.id.ll_center2, "field 'llCenter2'", LinearLayout.class);
    target.llCenter3 = Utils.findRequiredViewAsType(source, R.id.ll_center3, "field 'llCenter3'", LinearLayout.class);
    target.btnSmallMerchantOne = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_one, "field 'btnSmallMerchantOne'", Button.class);
    target.btnSmallMerchantTwo = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_two, "field 'btnSmallMerchantTwo'", Button.class);
    target.btnSmallMerchantThree = Utils.findRequiredViewAsType(source, R.id.btn_small_merchant_three, "field 'btnSmallMerchantThree'", Button.class);
    target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.ll_share_bottom, "field 'llShareBottom'", LinearLayout.class);
    target.img_share_sanjiao = Utils.findRequiredViewAsType(source, R.id.img_share_sanjiao, "field 'img_share_sanjiao'", ImageView.class);
  }

  /**
   * Clears the bindings made in the constructor; CallSuper means a subclass that overrides this
   * must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local, so the nulling below can still reach the fragment after
    // this.target is cleared.
    HomeSmallMerchantFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing, so a double
    // unbind surfaces as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so after this call the binder no longer refers to the
    // fragment either.
    this.target = null;

    // Nulling each field drops the fragment's references to views of the old layout. This list
    // mirrors the constructor one for one, so a field added there must also be added here.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.llSmallTop1 = null;
    target.llSmall1 = null;
    target.llSmall2 = null;
    target.btnMerchantHomeReceivables = null;
    target.tvSmallMerchantMoney = null;
    target.btnMerchantHomeResidualBeans = null;
    target.tvMerchantHomeTotalBean = null;
    target.btnMerchantHomeHarvestBean = null;
    target.rlAdvMerchantTop1 = null;
    target.imgPartitionSmallStore = null;
    target.tvMerchantHomeMsg1 = null;
    target.tvMerchantHomeMsg1Time = null;
    target.tvMerchantHomeMsg2 = null;
    target.tvMerchantHomeMsg2Time = null;
    target.tvMerchantHomeMsg3 = null;
    target.tvMerchantHomeMsg3Time = null;
    target.llSmallNotice = null;
    target.btnSmallMerchantReceiveMoneyForm = null;
    target.btnSmallMerchantOrderForm = null;
    target.btnSmallMerchantBuyingForm = null;
    target.btnSmallMerchantDepositForm = null;
    target.btnSmallMerchantShared = null;
    target.btnSmallMerchantContactService = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
    target.tv_line = null;
    target.line_shoudoula = null;
    target.lin_new_small = null;
    target.tv_shoukuan = null;
    target.tv_chengben = null;
    target.tv_lirun = null;
    target.cardview_show = null;
    target.percentrelativeayoutl_show = null;
    target.linTitle = null;
    target.llCenter1 = null;
    target.llCenter2 = null;
    target.llCenter3 = null;
    target.btnSmallMerchantOne = null;
    target.btnSmallMerchantTwo = null;
    target.btnSmallMerchantThree = null;
    target.llShareBottom = null;
    // Last field cleared; from here on the fragment sees null in all of these fields until a new
    // binding is made.
    target.img_share_sanjiao = null;
  }
}
