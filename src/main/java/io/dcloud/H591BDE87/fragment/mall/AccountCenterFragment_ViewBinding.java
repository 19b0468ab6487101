/*
 * Binds the account-center fragment's view fields to the views of its inflated layout, and clears
 * them again. The constructor looks each id up in the root view and assigns the match to the field
 * of the same name. unbind drops the fragment reference and nulls every field, so the bound views
 * are usable only between these two calls.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.UpView;

/**
 * The fragment keeps an instance of this as its Unbinder from bindLayout until onDestroyView.
 */
public class AccountCenterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private AccountCenterFragment target;

  /**
   * Each lookup is required. A missing id, or a view of another type, makes findRequiredViewAsType
   * throw with the field name in its message, so the layout ids and these fields must be kept in
   * step.
   */
  public AccountCenterFragment_ViewBinding(AccountCenterFragment target, View source) {
    this.target = target;

    // Each line assigns one field on its own, so the order of these lookups has no effect.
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
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Bound here like the others. bindLayout sets this view's click listener directly instead of
    // routing it through onClick.
    target.iv_back_left = Utils.findRequiredViewAsType(source, R.id.iv_back_left, "field 'iv_back_left'", ImageButton.class);
    target.llBaseTop = Utils.findRequiredViewAsType(source, R.id.ll_base_top, "field 'llBaseTop'", LinearLayout.class);
    target.tvOpenShop = Utils.findRequiredViewAsType(source, R.id.tv_open_shop, "field 'tvOpenShop'", TextView.class);
    target.showTip = Utils.findRequiredViewAsType(source, R.id.show_tip, "field 'showTip'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
  }

  /**
   * Called from the fragment's onDestroyView and valid only once per binding.
   */
  @Override
  public void unbind() {
    AccountCenterFragment target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call fails at the check above.
    this.target = null;

    // Nulling every field lets callbacks that arrive after the view is destroyed detect it, as the
    // fragment's network callbacks do through swipeToLoadLayout.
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
    target.iv_back_left = null;
    target.llBaseTop = null;
    target.tvOpenShop = null;
    target.showTip = null;
    target.mainContent = null;
  }
}
