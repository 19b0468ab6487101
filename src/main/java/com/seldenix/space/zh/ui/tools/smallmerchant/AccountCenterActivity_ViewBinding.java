/*
 * Binds an AccountCenterActivity to its layout by finding each view by resource id under a root
 * view, checking its type and storing it in the activity's fields; unbind later clears those same
 * fields. The binding's only state is the activity reference, so unbind succeeds once per binding.
 * Every lookup is required, so the layout must be in place before construction.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.view.UpView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;

public class AccountCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which treats null as the "already unbound"
   * marker.
   */
  private AccountCenterActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view;
   * called earlier, the first required lookup finds nothing and throws.
   */
  @UiThread
  public AccountCenterActivity_ViewBinding(AccountCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is searched under source, so all views must live in that one tree.
   */
  @UiThread
  public AccountCenterActivity_ViewBinding(AccountCenterActivity target, View source) {
    this.target = target;

    // Utils throws IllegalStateException naming the quoted field when the id is missing or the
    // view is not of the given class, so a layout that drops or retypes any view fails here rather
    // than later with a null. The assignments don't depend on each other, so their order carries
    // no meaning.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_income, "field 'tvCumulativeIncome'", TextView.class);
    target.llAcountCenterUmulativeIncome = Utils.findRequiredViewAsType(source, R.id.ll_acount_center_umulative_income, "field 'llAcountCenterUmulativeIncome'", LinearLayout.class);
    target.tvAlreadyPutForward = Utils.findRequiredViewAsType(source, R.id.tv_already_put_forward, "field 'tvAlreadyPutForward'", TextView.class);
    target.llAcountCenterAlreadyPutForward = Utils.findRequiredViewAsType(source, R.id.ll_acount_center_already_put_forward, "field 'llAcountCenterAlreadyPutForward'", LinearLayout.class);
    target.tvCanPutForward = Utils.findRequiredViewAsType(source, R.id.tv_can_put_forward, "field 'tvCanPutForward'", TextView.class);
    target.llAcountCenterCanPutForward = Utils.findRequiredViewAsType(source, R.id.ll_acount_center_can_put_forward, "field 'llAcountCenterCanPutForward'", LinearLayout.class);
    target.tvMeNoticeOneMsg = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_one_msg, "field 'tvMeNoticeOneMsg'", TextView.class);
    target.tvMeNoticeOneTime = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_one_time, "field 'tvMeNoticeOneTime'", TextView.class);
    target.tvMeNoticeTwoMsg = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_two_msg, "field 'tvMeNoticeTwoMsg'", TextView.class);
    target.tvMeNoticeTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_me_notice_two_time, "field 'tvMeNoticeTwoTime'", TextView.class);
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UpView.class);
    target.llMeNotice = Utils.findRequiredViewAsType(source, R.id.ll_me_notice, "field 'llMeNotice'", LinearLayout.class);
    target.trAccountDispense = Utils.findRequiredViewAsType(source, R.id.tr_account_dispense, "field 'trAccountDispense'", TableRow.class);
    target.trAccountHelp = Utils.findRequiredViewAsType(source, R.id.tr_account_help, "field 'trAccountHelp'", TableRow.class);
    // Here swipe_target is checked as a LinearLayout, while the record screen checks the same id
    // as a RecyclerView; each binding must match the type its own layout declares.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local first, so the field can be nulled at once while the local
    // is still used to clear the views.
    AccountCenterActivity target = this.target;
    // A second call finds null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding these views, and its code sees null in these fields from now on.
    // This list must match the constructor's assignments, or a field left out keeps its view.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.tvAllTopView = null;
    target.civHead = null;
    target.tvName = null;
    target.tvCumulativeIncome = null;
    target.llAcountCenterUmulativeIncome = null;
    target.tvAlreadyPutForward = null;
    target.llAcountCenterAlreadyPutForward = null;
    target.tvCanPutForward = null;
    target.llAcountCenterCanPutForward = null;
    target.tvMeNoticeOneMsg = null;
    target.tvMeNoticeOneTime = null;
    target.tvMeNoticeTwoMsg = null;
    target.tvMeNoticeTwoTime = null;
    target.upview1 = null;
    target.llMeNotice = null;
    target.trAccountDispense = null;
    target.trAccountHelp = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
  }
}
