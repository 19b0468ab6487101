/*
 * Binds the views of ShopManagerActivity's inflated layout into the activity's view fields and
 * later clears them, as a ButterKnife Unbinder. A constructor looks up each view id under a root
 * view, casts the view to the field's widget type and stores it straight into the activity; unbind
 * later nulls the same fields. The binding keeps only the activity reference, and that reference
 * also serves as a flag: once unbind has run it is null, so each instance can clear its bindings
 * only once.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.newshopkeeper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.dcloud.H591BDE87.R;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private ShopManagerActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched;
   * the layout must already be set on the activity, or the first required lookup below throws.
   */
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for callers whose views sit under some view other than the decor view.
   * The fields are written directly, so the activity must declare them with at least package
   * visibility, which works because both classes share a package.
   */
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; ButterKnife
    // throws if the id is absent or the view has another type, and puts the quoted field name in
    // that message. The lookups do not depend on each other, but a failure partway leaves the
    // fields before it already set.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageButton.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.settingIv, "field 'settingIv'", ImageView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.settingLayout, "field 'settingLayout'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.tvCashWaitSettle = Utils.findRequiredViewAsType(source, R.id.tv_cash_wait_settle, "field 'tvCashWaitSettle'", TextView.class);
    target.tvCanWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal, "field 'tvCanWithdrawal'", TextView.class);
    target.tvAlreadyWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_already_withdrawal, "field 'tvAlreadyWithdrawal'", TextView.class);
    target.tvBeanWaitSettle = Utils.findRequiredViewAsType(source, R.id.tv_bean_wait_settle, "field 'tvBeanWaitSettle'", TextView.class);
    target.tvBeanAlreadyWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_bean_already_withdrawal, "field 'tvBeanAlreadyWithdrawal'", TextView.class);
    target.tvProSate = Utils.findRequiredViewAsType(source, R.id.tv_pro_sate, "field 'tvProSate'", TextView.class);
    target.tvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJindu'", TextView.class);
    target.pbPragressMini = Utils.findRequiredViewAsType(source, R.id.pb_pragress_mini, "field 'pbPragressMini'", ProgressBar.class);
    target.imgPragressMini = Utils.findRequiredViewAsType(source, R.id.img_pragress_mini, "field 'imgPragressMini'", ImageView.class);
    target.tvProStart = Utils.findRequiredViewAsType(source, R.id.tv_pro_start, "field 'tvProStart'", TextView.class);
    target.tvProEnd = Utils.findRequiredViewAsType(source, R.id.tv_pro_end, "field 'tvProEnd'", TextView.class);
    target.linRewardPro = Utils.findRequiredViewAsType(source, R.id.lin_reward_pro, "field 'linRewardPro'", LinearLayout.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.btnDailyRecord = Utils.findRequiredViewAsType(source, R.id.btn_daily_record, "field 'btnDailyRecord'", Button.class);
    target.rlZhifubaoAccount = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao_account, "field 'rlZhifubaoAccount'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.llCashWaitSettle = Utils.findRequiredViewAsType(source, R.id.ll_cash_wait_settle, "field 'llCashWaitSettle'", LinearLayout.class);
    target.llCanWithdrawal = Utils.findRequiredViewAsType(source, R.id.ll_can_withdrawal, "field 'llCanWithdrawal'", LinearLayout.class);
    target.llAlreadyWithdrawal = Utils.findRequiredViewAsType(source, R.id.ll_already_withdrawal, "field 'llAlreadyWithdrawal'", LinearLayout.class);
    target.rlTodayActivity = Utils.findRequiredViewAsType(source, R.id.rl_today_activity, "field 'rlTodayActivity'", RelativeLayout.class);
    // The field is named imgTodayNewMsg while the id is img_taday_new_msg; the two need not match,
    // only the id has to exist in the layout.
    target.imgTodayNewMsg = Utils.findRequiredViewAsType(source, R.id.img_taday_new_msg, "field 'imgTodayNewMsg'", ImageView.class);
    target.llBeanWaitSettle = Utils.findRequiredViewAsType(source, R.id.ll_bean_wait_settle, "field 'llBeanWaitSettle'", LinearLayout.class);
    target.llBeanAlreadyWithdrawal = Utils.findRequiredViewAsType(source, R.id.ll_bean_already_withdrawal, "field 'llBeanAlreadyWithdrawal'", LinearLayout.class);
    target.tvTadayActivity = Utils.findRequiredViewAsType(source, R.id.tv_taday_activity, "field 'tvTadayActivity'", TextView.class);
  }

  /**
   * Drops the activity's references to its views so that, after this call, the view tree is no
   * longer reachable through these fields.
   */
  @Override
  public void unbind() {
    ShopManagerActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the activity either.
    this.target = null;

    // Nulls exactly the 34 fields set in the constructor, in the same order; a field added to the
    // constructor must also be added here, or it keeps holding its view.
    target.tvAllTopView = null;
    target.tvSerachBack = null;
    target.tvBaseTitle = null;
    target.settingIv = null;
    target.settingLayout = null;
    target.llTitle = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvWithdrawal = null;
    target.tvCashWaitSettle = null;
    target.tvCanWithdrawal = null;
    target.tvAlreadyWithdrawal = null;
    target.tvBeanWaitSettle = null;
    target.tvBeanAlreadyWithdrawal = null;
    target.tvProSate = null;
    target.tvJindu = null;
    target.pbPragressMini = null;
    target.imgPragressMini = null;
    target.tvProStart = null;
    target.tvProEnd = null;
    target.linRewardPro = null;
    target.btnSignIn = null;
    target.btnDailyRecord = null;
    target.rlZhifubaoAccount = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.llCashWaitSettle = null;
    target.llCanWithdrawal = null;
    target.llAlreadyWithdrawal = null;
    target.rlTodayActivity = null;
    target.imgTodayNewMsg = null;
    target.llBeanWaitSettle = null;
    target.llBeanAlreadyWithdrawal = null;
    target.tvTadayActivity = null;
  }
}
