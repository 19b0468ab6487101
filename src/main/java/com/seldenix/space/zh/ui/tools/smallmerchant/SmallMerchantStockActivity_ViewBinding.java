/*
 * Connects SmallMerchantStockActivity's view fields to views found by id, and later clears them.
 * The one-argument constructor uses the activity window's decor view as the root for the
 * two-argument one. That one looks up each required view by id and type and assigns it to its
 * field. unbind nulls every field it set and works only once.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class SmallMerchantStockActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SmallMerchantStockActivity target;

  @UiThread
  public SmallMerchantStockActivity_ViewBinding(SmallMerchantStockActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantStockActivity_ViewBinding(SmallMerchantStockActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.smrvGoods = Utils.findRequiredViewAsType(source, R.id.smrv_goods, "field 'smrvGoods'", SwipeMenuRecyclerView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.llSmall1 = Utils.findRequiredViewAsType(source, R.id.ll_small1, "field 'llSmall1'", LinearLayout.class);
    target.llSmall2 = Utils.findRequiredViewAsType(source, R.id.ll_small2, "field 'llSmall2'", LinearLayout.class);
    target.btnMerchantHomeReceivables = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_receivables, "field 'btnMerchantHomeReceivables'", Button.class);
    target.tvSmallMerchantMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_money, "field 'tvSmallMerchantMoney'", TextView.class);
    target.btnMerchantHomeResidualBeans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_residual_beans, "field 'btnMerchantHomeResidualBeans'", Button.class);
    target.btnMerchantHomeHarvestBean = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_harvest_bean, "field 'btnMerchantHomeHarvestBean'", Button.class);
    target.rlAdvMerchantTop1 = Utils.findRequiredViewAsType(source, R.id.rl_adv_merchant_top1, "field 'rlAdvMerchantTop1'", PercentRelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", PercentRelativeLayout.class);
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
    target.tvReplenishmentNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_replenishment_number_show, "field 'tvReplenishmentNumberShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantStockActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.smrvGoods = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.btnShoppingCartSettlement = null;
    target.llSmall1 = null;
    target.llSmall2 = null;
    target.btnMerchantHomeReceivables = null;
    target.tvSmallMerchantMoney = null;
    target.btnMerchantHomeResidualBeans = null;
    target.btnMerchantHomeHarvestBean = null;
    target.rlAdvMerchantTop1 = null;
    target.layoutContent = null;
    target.nivNumber = null;
    target.tvReplenishmentNumberShow = null;
  }
}
