/*
 * Connects the receivables screen's layout to a ReceivablesActivity. The two-argument constructor
 * looks up twenty views by resource id and stores each one in a field of the given activity.
 * unbind later sets all of those fields back to null. Binding has to happen after the activity's
 * content view is in place, because every lookup searches the window's view tree. Each instance
 * can be unbound only once.
 */
package com.seldenix.space.zh.ui.merchant.receivables;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class ReceivablesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, and that null is how a
   * second unbind call is detected.
   */
  private ReceivablesActivity target;

  @UiThread
  public ReceivablesActivity_ViewBinding(ReceivablesActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. If
    // setContentView has not run yet, none of the ids are present and the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivablesActivity_ViewBinding(ReceivablesActivity target, View source) {
    // Kept so that unbind can reach the same activity later and clear the fields it set here.
    this.target = target;

    // Every lookup is required. It throws if the id is missing from the tree or if the view found
    // there is not of the requested class, and the quoted field description goes into that error
    // message. Because the lookups run in order, a failure partway through leaves the later fields
    // unset.
    target.tvReceivableYearReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_year_receivable, "field 'tvReceivableYearReceivable'", TextView.class);
    target.tvReceivableTodayReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_today_receivable, "field 'tvReceivableTodayReceivable'", TextView.class);
    target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.wvSearch = Utils.findRequiredViewAsType(source, R.id.wv_search, "field 'wvSearch'", WebView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.ivOrderMenuClose = Utils.findRequiredViewAsType(source, R.id.iv_order_menu_close, "field 'ivOrderMenuClose'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.etFormAlipayName = Utils.findRequiredViewAsType(source, R.id.et_form_alipay_name, "field 'etFormAlipayName'", EditText.class);
    target.btnDepositPay = Utils.findRequiredViewAsType(source, R.id.btn_deposit_pay, "field 'btnDepositPay'", Button.class);
    target.prl1 = Utils.findRequiredViewAsType(source, R.id.prl1, "field 'prl1'", PercentRelativeLayout.class);
    target.prlInfoShow = Utils.findRequiredViewAsType(source, R.id.prl_info_show, "field 'prlInfoShow'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivablesActivity target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops referencing the activity. The
    // local copy is used for the work below.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views, so the view tree is
    // not kept reachable through the activity. From here on, code that reads these fields sees
    // null.
    target.tvReceivableYearReceivable = null;
    target.tvReceivableTodayReceivable = null;
    target.ivReceivableChoose = null;
    target.ivEmpty = null;
    target.ivArrow = null;
    target.ivSuccess = null;
    target.progressbar = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.wvSearch = null;
    target.tvLine1 = null;
    target.ivOrderMenuClose = null;
    target.tvMoney = null;
    target.tvOrderNumber = null;
    target.etFormAlipayName = null;
    target.btnDepositPay = null;
    target.prl1 = null;
    target.prlInfoShow = null;
  }
}
