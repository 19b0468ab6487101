/*
 * Looks up each view in an inflated MeFragment layout by resource id and stores it into the
 * matching field of the fragment, then sets those same fields back to null when unbind is called.
 * The constructor must come first and unbind may follow only once. Both steps share the single
 * target reference. A second unbind throws because the constructor is the only place that sets
 * target.
 */
package com.seldenix.space.zh.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

/**
 * Keeps the fragment between binding and unbinding. The field list in the constructor and in
 * unbind must stay identical, or one view reference stays set after unbind.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Unbind reads null here as a sign that it
   * already ran.
   */
  private MeFragment target;

  /**
   * Must run on the UI thread after source has been inflated with a layout containing every id
   * below. The first missing or wrongly typed view throws, which leaves the earlier fields
   * assigned and the later ones untouched.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and casts the result to the given class.
    // The quoted text only names the field in the exception thrown when the view is absent or of
    // another type.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    // The view under iv_me_head must be a CircleImageView or a subclass, not a plain ImageView, or
    // this cast fails.
    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", CircleImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMeBeanCountdd = Utils.findRequiredViewAsType(source, R.id.tv_me_bean_countdd, "field 'tvMeBeanCountdd'", TextView.class);
    target.tvMeInfo = Utils.findRequiredViewAsType(source, R.id.tv_me_info, "field 'tvMeInfo'", TextView.class);
    target.btnMePersonalCenter = Utils.findRequiredViewAsType(source, R.id.btn_me_personal_center, "field 'btnMePersonalCenter'", Button.class);
    target.llMeTop = Utils.findRequiredViewAsType(source, R.id.ll_me_top, "field 'llMeTop'", LinearLayout.class);
    target.btnMeConsignment = Utils.findRequiredViewAsType(source, R.id.btn_me_consignment, "field 'btnMeConsignment'", Button.class);
    target.btnMeCollectGoods = Utils.findRequiredViewAsType(source, R.id.btn_me_collect_goods, "field 'btnMeCollectGoods'", Button.class);
    target.btnMeGenerationEvaluation = Utils.findRequiredViewAsType(source, R.id.btn_me_generation_evaluation, "field 'btnMeGenerationEvaluation'", Button.class);
    target.btnMeFullOrder = Utils.findRequiredViewAsType(source, R.id.btn_me_full_order, "field 'btnMeFullOrder'", Button.class);
    target.btnMeGiveBeans = Utils.findRequiredViewAsType(source, R.id.btn_me_give_beans, "field 'btnMeGiveBeans'", Button.class);
    target.btnMeMoneyRechargeBeans = Utils.findRequiredViewAsType(source, R.id.btn_me_money_recharge_beans, "field 'btnMeMoneyRechargeBeans'", Button.class);
    target.btnMeTurnTheBean = Utils.findRequiredViewAsType(source, R.id.btn_me_turn_the_bean, "field 'btnMeTurnTheBean'", Button.class);
    target.btnFragmentMeMore = Utils.findRequiredViewAsType(source, R.id.btn_fragment_me_more, "field 'btnFragmentMeMore'", Button.class);
    target.btnFragmentMeCoupons = Utils.findRequiredViewAsType(source, R.id.btn_fragment_me_coupons, "field 'btnFragmentMeCoupons'", Button.class);
    target.btnMeMessageBuyBean = Utils.findRequiredViewAsType(source, R.id.btn_me_message_buy_bean, "field 'btnMeMessageBuyBean'", Button.class);
    target.btnMeGroupOrder = Utils.findRequiredViewAsType(source, R.id.btn_me_group_order, "field 'btnMeGroupOrder'", Button.class);
    target.btnMeInterplantingOfBeans = Utils.findRequiredViewAsType(source, R.id.btn_me_interplanting_of_beans, "field 'btnMeInterplantingOfBeans'", Button.class);
    target.btnMeMyCouponCode = Utils.findRequiredViewAsType(source, R.id.btn_me_my_coupon_code, "field 'btnMeMyCouponCode'", Button.class);
    target.btnMeHelpCenter = Utils.findRequiredViewAsType(source, R.id.btn_me_help_center, "field 'btnMeHelpCenter'", Button.class);
    target.ibFragmentMeGone = Utils.findRequiredViewAsType(source, R.id.ib_fragment_me_gone, "field 'ibFragmentMeGone'", ImageButton.class);
    target.llFragmentMeToolsGone = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_tools_gone, "field 'llFragmentMeToolsGone'", LinearLayout.class);
    target.tvMeNoticeOneMsg = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_one_msg, "field 'tvMeNoticeOneMsg'", TextView.class);
    target.tvMeNoticeOneTime = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_one_time, "field 'tvMeNoticeOneTime'", TextView.class);
    target.tvMeNoticeTwoMsg = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_two_msg, "field 'tvMeNoticeTwoMsg'", TextView.class);
    target.tvMeNoticeTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_two_time, "field 'tvMeNoticeTwoTime'", TextView.class);
    target.llMeNotice = Utils.findRequiredViewAsType(source, R.id.ll_me_notice, "field 'llMeNotice'", LinearLayout.class);
    // The resource id has a capital S and must match the layout's id exactly.
    target.llFragmentMeScavenging = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_Scavenging, "field 'llFragmentMeScavenging'", LinearLayout.class);
    target.laidoulaNum = Utils.findRequiredViewAsType(source, R.id.laidoula_num, "field 'laidoulaNum'", TextView.class);
    target.laidoula = Utils.findRequiredViewAsType(source, R.id.laidoula, "field 'laidoula'", LinearLayout.class);
    // Binds swipe_target as a ScrollView, so the view under that id must be a ScrollView or a
    // subclass for the cast to succeed.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The outer containers are looked up last. A failure on any earlier line leaves them unset.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  /**
   * Drops every view reference the constructor set, so the fragment no longer holds the view tree.
   * A second call throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are nulled through the
    // local.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the views means any later unbind hits the exception above.
    this.target = null;

    // These are the same fields the constructor assigned, in the same order. A field added there
    // needs a matching null here.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvAllTopView = null;
    target.ivMeHead = null;
    target.tvMeName = null;
    target.tvMeBeanCountdd = null;
    target.tvMeInfo = null;
    target.btnMePersonalCenter = null;
    target.llMeTop = null;
    target.btnMeConsignment = null;
    target.btnMeCollectGoods = null;
    target.btnMeGenerationEvaluation = null;
    target.btnMeFullOrder = null;
    target.btnMeGiveBeans = null;
    target.btnMeMoneyRechargeBeans = null;
    target.btnMeTurnTheBean = null;
    target.btnFragmentMeMore = null;
    target.btnFragmentMeCoupons = null;
    target.btnMeMessageBuyBean = null;
    target.btnMeGroupOrder = null;
    target.btnMeInterplantingOfBeans = null;
    target.btnMeMyCouponCode = null;
    target.btnMeHelpCenter = null;
    target.ibFragmentMeGone = null;
    target.llFragmentMeToolsGone = null;
    target.tvMeNoticeOneMsg = null;
    target.tvMeNoticeOneTime = null;
    target.tvMeNoticeTwoMsg = null;
    target.tvMeNoticeTwoTime = null;
    target.llMeNotice = null;
    target.llFragmentMeScavenging = null;
    target.laidoulaNum = null;
    target.laidoula = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
  }
}
