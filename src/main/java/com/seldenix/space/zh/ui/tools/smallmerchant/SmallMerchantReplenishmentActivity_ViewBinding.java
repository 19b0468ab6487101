/*
 * Connects seventeen views of SmallMerchantReplenishmentActivity to its fields by id, from a given
 * root or the window's decor view. The views include the top buttons and money text, the goods and
 * cart lists, the mini search panel, the cart badge, the price text, the settlement button and the
 * menu icon. unbind nulls all seventeen fields and drops the activity reference, so a second call
 * throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.BadgeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class SmallMerchantReplenishmentActivity_ViewBinding implements Unbinder {
    private SmallMerchantReplenishmentActivity target;

    @UiThread
    public SmallMerchantReplenishmentActivity_ViewBinding(SmallMerchantReplenishmentActivity target) {
        // The one-argument form searches the whole window, so every id below must exist somewhere
        // in the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallMerchantReplenishmentActivity_ViewBinding(SmallMerchantReplenishmentActivity target,
                                                          View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the
        // layout or the view is not of the stated class. Changing a view's type in the layout
        // therefore also means changing the class here and the field type in the activity.
        target.btnMerchantHomeReceivables = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_receivables, "field 'btnMerchantHomeReceivables'", Button.class);
        target.tvSmallMerchantMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_money, "field 'tvSmallMerchantMoney'", TextView.class);
        target.btnMerchantHomeResidualBeans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_residual_beans, "field 'btnMerchantHomeResidualBeans'", Button.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // rlInfo is bound as a FrameLayout, so the layout element with this id must be a
        // FrameLayout or a subclass.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", FrameLayout.class);
        // The goods list is bound as a SwipeMenuRecyclerView.
        target.smrvGoods = Utils.findRequiredViewAsType(source, R.id.smrv_goods, "field 'smrvGoods'", SwipeMenuRecyclerView.class);
        target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
        target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
        target.llShow2 = Utils.findRequiredViewAsType(source, R.id.ll_show2, "field 'llShow2'", LinearLayout.class);
        // Unlike smrvGoods, smrvShoppingCart is bound as a plain RecyclerView, and the field's
        // type in the activity has to accept that class.
        target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
        // Both prlMiniSearch and prlMenu must be androidx PercentRelativeLayout elements in the
        // layout.
        target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", PercentRelativeLayout.class);
        target.prlMenu = Utils.findRequiredViewAsType(source, R.id.prl_menu, "field 'prlMenu'", PercentRelativeLayout.class);
        // The cart count badge uses the project's own BadgeView class, which the layout must
        // declare under this id.
        target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", BadgeView.class);
        target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
        target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        target.ivShowMenu = Utils.findRequiredViewAsType(source, R.id.iv_show_menu, "field 'ivShowMenu'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallMerchantReplenishmentActivity target = this.target;
        // The guard reads the reference before clearing it, so only the first unbind reaches the
        // field resets.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is reset here, so after unbind the activity holds no references
        // to these views and any later use of them sees null.
        target.btnMerchantHomeReceivables = null;
        target.tvSmallMerchantMoney = null;
        target.btnMerchantHomeResidualBeans = null;
        target.llTop = null;
        target.rlInfo = null;
        target.smrvGoods = null;
        target.ivMiniSearchClosed = null;
        target.tvMiniSearchClear = null;
        target.llShow2 = null;
        target.smrvShoppingCart = null;
        target.prlMiniSearch = null;
        target.prlMenu = null;
        target.nivNumber = null;
        target.tvShoppingCartPriceCurrentPoint = null;
        target.btnShoppingCartSettlement = null;
        target.layoutContent = null;
        target.ivShowMenu = null;
    }
}
