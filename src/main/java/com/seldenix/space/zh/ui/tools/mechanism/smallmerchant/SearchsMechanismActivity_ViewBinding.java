/*
 * Binds seventeen views of SearchsMechanismActivity to its fields by resource ID and sets them all
 * back to null on unbind. The views are two ImageButtons, three TextViews, four LinearLayouts,
 * three ImageViews, a TabLayout, two RecyclerViews, a PercentRelativeLayout and a Button. The
 * one-argument constructor passes the activity's decor view to the two-argument one, which does
 * every lookup. After unbind the activity holds no references to these views and the binding
 * cannot be reused.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * target is held only from construction until unbind; a null target marks the binding as already
 * released.
 */
public class SearchsMechanismActivity_ViewBinding implements Unbinder {
    private SearchsMechanismActivity target;

    @UiThread
    public SearchsMechanismActivity_ViewBinding(SearchsMechanismActivity target) {
        // Searches the whole window through the decor view, so the activity's layout must already
        // be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchsMechanismActivity_ViewBinding(SearchsMechanismActivity target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class; the quoted field name is used in
        // the error if the ID is missing or the view has another type.
        target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
        target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
        target.ivMenuRight222 = Utils.findRequiredViewAsType(source, R.id.iv_menu_right222, "field 'ivMenuRight222'", ImageButton.class);
        target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
        target.ivOrdersRight = Utils.findRequiredViewAsType(source, R.id.iv_orders_right, "field 'ivOrdersRight'", ImageView.class);
        target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
        target.rcvSearchMini = Utils.findRequiredViewAsType(source, R.id.rcv_search_mini, "field 'rcvSearchMini'", RecyclerView.class);
        target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
        target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
        target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", PercentRelativeLayout.class);
        target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
        target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
        target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // This field is bound as a LinearLayout, so the view with this ID in the layout must be a
        // LinearLayout or a subclass of it.
        target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchsMechanismActivity target = this.target;
        // Checking target before nulling it makes a second unbind fail at once instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity stops referencing its views; code that runs
        // after unbind must not use these fields.
        target.ivBackLeftSearch = null;
        target.tvBasetitleSearch = null;
        target.ivMenuRight222 = null;
        target.llBasetitleSecondSearch = null;
        target.ivOrdersRight = null;
        target.tablayoutSearch = null;
        target.rcvSearchMini = null;
        target.ivMiniSearchClosed = null;
        target.tvMiniSearchClear = null;
        target.llShow = null;
        target.smrvShoppingCart = null;
        target.prlMiniSearch = null;
        target.nivNumber = null;
        target.tvShoppingCartPriceCurrentPoint = null;
        target.btnShoppingCartSettlement = null;
        target.llBottom = null;
        target.drawerLayoutSearchMenu = null;
    }
}
