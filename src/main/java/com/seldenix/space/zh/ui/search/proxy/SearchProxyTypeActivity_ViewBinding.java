/*
 * Connects the view fields of SearchProxyTypeActivity to the views in its layout, and later
 * releases them, through ButterKnife's Unbinder contract. A constructor looks up every view by its
 * resource id under a root view, checks its type, and stores it in the matching activity field.
 * The object keeps the activity as its only state, and unbind later clears both that reference and
 * every field it filled. It is meant for a single bind followed by at most one unbind.
 */
package com.seldenix.space.zh.ui.search.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class SearchProxyTypeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null afterwards, which is how a second unbind is
   * detected.
   */
  private SearchProxyTypeActivity target;

  @UiThread
  public SearchProxyTypeActivity_ViewBinding(SearchProxyTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProxyTypeActivity_ViewBinding(SearchProxyTypeActivity target, View source) {
    // Kept so that unbind can reach the same activity and clear the fields assigned here.
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the quoted field if the id
    // is absent under source or the view is not of the given class, so one missing view stops the
    // whole bind.
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.ivMenuRight222 = Utils.findRequiredViewAsType(source, R.id.iv_menu_right222, "field 'ivMenuRight222'", ImageButton.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.ivMenuRight = Utils.findRequiredViewAsType(source, R.id.iv_menu_right, "field 'ivMenuRight'", ImageView.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The adapter grid and the scroll container below use the app's own view classes, so their ids
    // must point to those exact classes in the layout.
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
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptysss, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the activity's view
    // fields are reset.
    SearchProxyTypeActivity target = this.target;
    // A second unbind finds the field already null and throws, so callers must unbind only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later unbind call fails at the check above, even if a reset
    // below were to throw.
    this.target = null;

    // After these resets the activity no longer holds references to its views, and any code in it
    // that touches these fields afterwards sees null.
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
    // This is the last field reset, matching the last lookup in the constructor, so the two lists
    // must stay in step when a view is added or removed.
    target.tv_empty = null;
  }
}
