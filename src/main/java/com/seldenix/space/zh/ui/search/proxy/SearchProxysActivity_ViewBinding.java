/*
 * Binds the search screen's view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root and
 * hands off to the two-argument one. That constructor looks up each id and casts the view to the
 * field's declared widget type. unbind clears the stored target first and then sets every bound
 * field to null, so each binding object can be unbound only once.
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

public class SearchProxysActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills; it is set to null by unbind, and that null doubles
     * as the "already unbound" marker checked on a second call.
     */
    private SearchProxysActivity target;

    @UiThread
    public SearchProxysActivity_ViewBinding(SearchProxysActivity target) {
        // The decor view is the window's top view, so every id in the inflated content layout can
        // be found under it; the layout must already be set on the window before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchProxysActivity_ViewBinding(SearchProxysActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is
        // missing or the view has another type; the quoted field text only appears in that
        // exception message.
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
        target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
        target.rlShowTips = Utils.findRequiredViewAsType(source, R.id.rl_show_tips, "field 'rlShowTips'", LinearLayout.class);
        // The scroll container under the swipe-to-load layout is bound as ScrollViewExt, so the
        // layout must declare that exact view class under this id or the cast check fails.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollViewExt.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        // Looked up by id like the other fields, so it must sit under the same root as the list
        // and scroll views it wraps.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // Three separate toggle buttons are bound one by one; nothing here links them into a
        // group.
        target.tbgChangeBeans = Utils.findRequiredViewAsType(source, R.id.tbg_change_beans, "field 'tbgChangeBeans'", ToggleButton.class);
        target.tbgGoldenBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_beans, "field 'tbgGoldenBeans'", ToggleButton.class);
        target.tbgGoldenPlusBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_plus_beans, "field 'tbgGoldenPlusBeans'", ToggleButton.class);
        target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.flContentMenu = Utils.findRequiredViewAsType(source, R.id.fl_content_menu, "field 'flContentMenu'", FrameLayout.class);
        // The drawer is bound after its menu content, but the order of lookups does not matter
        // because each one only reads the finished view tree.
        target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", DrawerLayout.class);
        // Field tv_empty reads id tv_emptysss, unlike tvEmpty, which reads tv_empty, so the two
        // fields refer to different views.
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptysss, "field 'tv_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps a handle on the activity, because the field is cleared before the
        // views are released below.
        SearchProxysActivity target = this.target;
        // A second unbind finds the field already null and throws, which makes each binding
        // single-use.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point any code in the activity that touches these fields gets a
        // NullPointerException, so view access must end before unbind is called.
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
        target.tv_empty = null;
    }
}
