/*
 * Looks up the views of the search screen in an inflated layout and stores each one in a field of
 * SearchProxyActivity. It later sets those fields back to null. A constructor does all the lookups
 * at once, and unbind undoes them. The target reference shared between the two is what lets unbind
 * detect a second call. Each field assigned in the constructor is cleared in unbind, so the two
 * lists must stay in step.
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
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release its views
 * through the single unbind method.
 */
public class SearchProxyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; null means the bindings have already been
     * cleared.
     */
    private SearchProxyActivity target;

    public SearchProxyActivity_ViewBinding(SearchProxyActivity target) {
        // The window's decor view is the root of everything set with setContentView, so every id
        // below is searched there. The layout must already be set, or the first lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source for the id and casts the result to the given class. A missing id
     * or a wrong view type throws at once, so a layout change that breaks an id fails here rather
     * than later.
     */
    public SearchProxyActivity_ViewBinding(SearchProxyActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when this view cannot be found
        // or cast.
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


        // Progress, success icon and load-more text, together with the SwipeToLoadLayout bound
        // next, make up the pull and load-more views around the scrolling content.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);

        // Three toggle buttons plus cancel and confirm buttons live in the drawer content bound
        // below.
        target.tbgChangeBeans = Utils.findRequiredViewAsType(source, R.id.tbg_change_beans, "field 'tbgChangeBeans'", ToggleButton.class);
        target.tbgGoldenBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_beans, "field 'tbgGoldenBeans'", ToggleButton.class);
        target.tbgGoldenPlusBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_plus_beans, "field 'tbgGoldenPlusBeans'", ToggleButton.class);
        target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.flContentMenu = Utils.findRequiredViewAsType(source, R.id.fl_content_menu, "field 'flContentMenu'", FrameLayout.class);
        target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", DrawerLayout.class);

    }

    /**
     * Must run at most once per binding; after it returns, every field listed below is null in the
     * activity, and code that touches them gets a NullPointerException.
     */
    @Override
    public void unbind() {
        SearchProxyActivity target = this.target;
        // A repeated call finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even a partial run leaves the binding
        // marked as used.
        this.target = null;

        // The nulling order does not matter, but each field set in the constructor needs its own
        // line here.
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
        // The last of the bound fields; a new binding added to the constructor must also be
        // cleared at this point.
        target.drawerLayoutSearchMenu = null;

    }
}
