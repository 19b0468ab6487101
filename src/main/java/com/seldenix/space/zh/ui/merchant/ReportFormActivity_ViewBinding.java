/*
 * Fills each @BindView field of ReportFormActivity with its view from the layout, looked up by id,
 * and sets them all back to null on unbind. The single-argument constructor searches the activity
 * window's decor view, so the layout must already be set.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class ReportFormActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private ReportFormActivity target;

  /**
   * Searches the whole window's decor view, so it must run after setContentView.
   * ReportFormActivity reaches it through ButterKnife.bind(this).
   */
  @UiThread
  public ReportFormActivity_ViewBinding(ReportFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed. A missing id or a view of a different class fails with an
   * error naming the field, so the layout must contain all 22 views with these ids and types.
   */
  @UiThread
  public ReportFormActivity_ViewBinding(ReportFormActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReceivableYearReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable_year_receivable, "field 'tvReceivableYearReceivable'", TextView.class);
    target.ivReceivableChoose = Utils.findRequiredViewAsType(source, R.id.iv_receivable_choose, "field 'ivReceivableChoose'", ImageView.class);
    target.linJigou = Utils.findRequiredViewAsType(source, R.id.lin_jigou, "field 'linJigou'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rbChooseAll = Utils.findRequiredViewAsType(source, R.id.rb_choose_all, "field 'rbChooseAll'", RadioButton.class);
    target.rbLaidou = Utils.findRequiredViewAsType(source, R.id.rb_laidou, "field 'rbLaidou'", RadioButton.class);
    target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
    target.rbBuying = Utils.findRequiredViewAsType(source, R.id.rb_buying, "field 'rbBuying'", RadioButton.class);
    target.rbRecharge = Utils.findRequiredViewAsType(source, R.id.rb_recharge, "field 'rbRecharge'", RadioButton.class);
    target.rbZengdou = Utils.findRequiredViewAsType(source, R.id.rb_zengdou, "field 'rbZengdou'", RadioButton.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  /**
   * Clears target first, so a repeated call throws instead of running twice. It then nulls every
   * bound field so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvReceivableYearReceivable = null;
    target.ivReceivableChoose = null;
    target.linJigou = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.ivArrow = null;
    target.ivSuccess = null;
    target.progressbar = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.rbChooseAll = null;
    target.rbLaidou = null;
    target.rbMoney = null;
    target.rbBuying = null;
    target.rbRecharge = null;
    target.rbZengdou = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
