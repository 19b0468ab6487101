/*
 * Binds the mini search activity's layout views to its fields and later releases them. A
 * constructor looks up each view by id under a root view and stores it straight into the
 * activity's field, cast to that field's type. unbind() then drops those references and detaches
 * itself from the activity. The held activity is the only state, so the binding must be created
 * after the content view is set and unbound at most once.
 */
package com.seldenix.space.zh.ui.search.mini;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.drawerlayout.widget.DrawerLayout;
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

public class SearchMiniActivitybf_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind() nulls it, so null
   * means the bindings are already cleared.
   */
  private SearchMiniActivitybf target;

  @UiThread
  public SearchMiniActivitybf_ViewBinding(SearchMiniActivitybf target) {
    // Searches the window's decor view, so every bound id must already be in the inflated content.
    // If this runs before setContentView, the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMiniActivitybf_ViewBinding(SearchMiniActivitybf target, View source) {
    // Stored before any lookup so unbind() can find the activity later. If a lookup below throws,
    // the fields assigned before it stay set.
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If the view is
    // missing or of another type, ButterKnife throws an IllegalStateException whose message
    // includes the quoted field description.
    target.tbgChangeBeans = Utils.findRequiredViewAsType(source, R.id.tbg_change_beans, "field 'tbgChangeBeans'", ToggleButton.class);
    target.tbgGoldenBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_beans, "field 'tbgGoldenBeans'", ToggleButton.class);
    target.tbgGoldenPlusBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_plus_beans, "field 'tbgGoldenPlusBeans'", ToggleButton.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.flContentMenu = Utils.findRequiredViewAsType(source, R.id.fl_content_menu, "field 'flContentMenu'", FrameLayout.class);
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.ivMenuRight222 = Utils.findRequiredViewAsType(source, R.id.iv_menu_right222, "field 'ivMenuRight222'", ImageButton.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.ivMenuRight = Utils.findRequiredViewAsType(source, R.id.iv_menu_right, "field 'ivMenuRight'", ImageView.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // App-specific view classes are cast the same way, so the layout must declare these types, or
    // subclasses of them, for these ids.
    target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
    target.rlShowTips = Utils.findRequiredViewAsType(source, R.id.rl_show_tips, "field 'rlShowTips'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollViewExt.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", DrawerLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  /**
   * A subclass that overrides unbind() must call this version, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released.
    SearchMiniActivitybf target = this.target;
    // The first call nulls target, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulls every field the constructor assigned so the views can be collected with the activity.
    // A lookup added above needs a matching line here.
    target.tbgChangeBeans = null;
    target.tbgGoldenBeans = null;
    target.tbgGoldenPlusBeans = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.flContentMenu = null;
    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.ivMenuRight222 = null;
    target.llBasetitleSecondSearch = null;
    target.ivMenuRight = null;
    target.tablayoutSearch = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.rcvSearch = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llNodata = null;
    target.gvAdvData = null;
    target.rlShowTips = null;
    target.tvRemark = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.drawerLayoutSearchMenu = null;
    target.swipeToLoadLayout = null;
  }
}
