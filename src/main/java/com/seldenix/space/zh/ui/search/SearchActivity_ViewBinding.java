/*
 * Looks up each view a SearchActivity uses and assigns it to the matching activity field, then
 * clears those fields again on request. Construction does all lookups at once against a root view,
 * by default the window's decor view, so the activity's layout must already be set when it runs.
 * The binding keeps the activity in its target field until unbind, which nulls every field it
 * filled and can run only once; a second call throws.
 */
package com.seldenix.space.zh.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollViewExt;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

/**
 * Implements ButterKnife's Unbinder, so whatever holds this object can release all the view
 * references later with a single unbind call.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and nulled by unbind, so null
   * means the bindings were already cleared.
   */
  private SearchActivity target;

  /**
   * Uses the whole window as the search root, so any view in the activity's content can be found;
   * called before setContentView, the first required lookup fails.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id in turn and writes the result straight into the target's
   * package-visible fields; no lookup depends on another, so their order does not matter.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view is not of the given class, so a layout change that drops or retypes any of these
    // views stops construction here.
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.ivMenuRight222 = Utils.findRequiredViewAsType(source, R.id.iv_menu_right222, "field 'ivMenuRight222'", ImageButton.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    // The field ivMenuRight is bound to the id iv_menu_right_click, not iv_menu_right, so renaming
    // either side must keep this pairing.
    target.ivMenuRight = Utils.findRequiredViewAsType(source, R.id.iv_menu_right_click, "field 'ivMenuRight'", ImageButton.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // gvAdvData and swipeTarget are typed as the app's own GridViewForScrollView and
    // ScrollViewExt, so the layout must declare those classes or subclasses of them.
    target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
    target.rlShowTips = Utils.findRequiredViewAsType(source, R.id.rl_show_tips, "field 'rlShowTips'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollViewExt.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tbgChangeBeans = Utils.findRequiredViewAsType(source, R.id.tbg_change_beans, "field 'tbgChangeBeans'", ToggleButton.class);
    target.tbgGoldenBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_beans, "field 'tbgGoldenBeans'", ToggleButton.class);
    target.tbgGoldenPlusBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_plus_beans, "field 'tbgGoldenPlusBeans'", ToggleButton.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.flContentMenu = Utils.findRequiredViewAsType(source, R.id.fl_content_menu, "field 'flContentMenu'", FrameLayout.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", DrawerLayout.class);
    target.ivNetworkShowIcon = Utils.findRequiredViewAsType(source, R.id.iv_network_show_icon, "field 'ivNetworkShowIcon'", ImageView.class);
    target.tvNetworkShowtip1 = Utils.findRequiredViewAsType(source, R.id.tv_network_showtip1, "field 'tvNetworkShowtip1'", TextView.class);
    target.tvNetworkShowtip2 = Utils.findRequiredViewAsType(source, R.id.tv_network_showtip2, "field 'tvNetworkShowtip2'", TextView.class);
    target.llNetworkShow = Utils.findRequiredViewAsType(source, R.id.ll_network_show, "field 'llNetworkShow'", PercentRelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.fabSearchMenber = Utils.findRequiredViewAsType(source, R.id.fab_search_menber, "field 'fabSearchMenber'", FloatingActionButton.class);
    target.btnNoNetworkRetry = Utils.findRequiredViewAsType(source, R.id.btn_no_network_retry, "field 'btnNoNetworkRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind is an error rather than a no-op, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field bound in the constructor, one for one, so the activity holds no view
    // references afterwards; a field added to the constructor needs a matching line here.
    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.ivMenuRight222 = null;
    target.llBasetitleSecondSearch = null;
    target.ivMenuRight = null;
    target.tablayoutSearch = null;
    target.ivArrow = null;
    target.tvRefresh = null;
    target.rcvSearch = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llNodata = null;
    target.gvAdvData = null;
    target.rlShowTips = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.tbgChangeBeans = null;
    target.tbgGoldenBeans = null;
    target.tbgGoldenPlusBeans = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.flContentMenu = null;
    target.drawerLayoutSearchMenu = null;
    target.ivNetworkShowIcon = null;
    target.tvNetworkShowtip1 = null;
    target.tvNetworkShowtip2 = null;
    target.llNetworkShow = null;
    target.tvRemark = null;
    target.fabSearchMenber = null;
    target.btnNoNetworkRetry = null;
  }
}
