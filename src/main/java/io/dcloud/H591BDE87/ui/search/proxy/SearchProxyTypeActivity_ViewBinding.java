/*
 * Looks up each view of a search screen by resource id and stores it in a matching field of a
 * SearchProxyTypeActivity, then clears those fields again on unbind. The two-argument constructor
 * does all the lookups against a given root view, and the one-argument constructor supplies the
 * activity's window decor view as that root. The activity reference is the object's only state.
 * The bindings can be released once: a second unbind finds the reference gone and throws.
 */
package io.dcloud.H591BDE87.ui.search.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollViewExt;

/**
 * Implements ButterKnife's Unbinder so the owner can hold this object and release the bound views
 * when its lifecycle ends.
 */
public class SearchProxyTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and nulled by the first unbind, so a null value marks the bindings as
     * already cleared.
     */
    private SearchProxyTypeActivity target;

    public SearchProxyTypeActivity_ViewBinding(SearchProxyTypeActivity target) {
        // Uses the decor view as the root so every id anywhere in the activity's window can be
        // found. The activity's content must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: ButterKnife throws if the id is absent from source or the found
     * view is not of the given class, and the quoted field text names the field in that error.
     * Fields are assigned in order, so a failure leaves earlier fields set and later ones
     * untouched.
     */
    public SearchProxyTypeActivity_ViewBinding(SearchProxyTypeActivity target, View source) {
        this.target = target;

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
        // Binds a different id than tvEmpty above, so the two fields hold separate TextViews.
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptysss, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchProxyTypeActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so once this method has started any later call hits the
        // guard.
        this.target = null;

        // Nulls every field set in the constructor so the activity stops referencing its window's
        // views after unbind. Any field added to the constructor needs a matching line here.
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
