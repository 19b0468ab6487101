/*
 * Binds seventeen views from a layout onto fields of SmallMerchantMoneyReplenishmentActivity. Each
 * view is looked up by resource id and checked against the expected widget type. unbind() later
 * sets all seventeen fields to null and drops the activity reference. The constructor must run
 * before the fields are read, and unbind() may run only once.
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

public class SmallMerchantMoneyReplenishmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is held until unbind() clears it, and null afterwards
   * marks the binding as released.
   */
  private SmallMerchantMoneyReplenishmentActivity target;

  /**
   * Convenience constructor that uses the window's decor view as the lookup root, so any view
   * anywhere in the activity's content can be found.
   */
  @UiThread
  public SmallMerchantMoneyReplenishmentActivity_ViewBinding(
      SmallMerchantMoneyReplenishmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails when the id is
   * absent or the view is not of the given class. The quoted field name is what that failure
   * reports.
   */
  @UiThread
  public SmallMerchantMoneyReplenishmentActivity_ViewBinding(
      SmallMerchantMoneyReplenishmentActivity target, View source) {
    this.target = target;

    target.btnMerchantHomeReceivables = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_receivables, "field 'btnMerchantHomeReceivables'", Button.class);
    target.tvSmallMerchantMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_money, "field 'tvSmallMerchantMoney'", TextView.class);
    target.btnMerchantHomeResidualBeans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_residual_beans, "field 'btnMerchantHomeResidualBeans'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", FrameLayout.class);
    target.smrvGoods = Utils.findRequiredViewAsType(source, R.id.smrv_goods, "field 'smrvGoods'", SwipeMenuRecyclerView.class);
    target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
    target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
    target.llShow2 = Utils.findRequiredViewAsType(source, R.id.ll_show2, "field 'llShow2'", LinearLayout.class);
    target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
    target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", PercentRelativeLayout.class);
    target.prlMenu = Utils.findRequiredViewAsType(source, R.id.prl_menu, "field 'prlMenu'", PercentRelativeLayout.class);
    // This badge field uses the app's own BadgeView type, so the layout must declare that class
    // for this id.
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", BadgeView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.ivShowMenu = Utils.findRequiredViewAsType(source, R.id.iv_show_menu, "field 'ivShowMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantMoneyReplenishmentActivity target = this.target;
    // A second call to unbind() throws instead of silently doing nothing, because target is
    // already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared first, so the binding object no longer keeps the activity
    // reachable once unbind() returns.
    this.target = null;

    // Nulling the same seventeen fields that the constructor set means the activity holds no view
    // references after unbinding.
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
