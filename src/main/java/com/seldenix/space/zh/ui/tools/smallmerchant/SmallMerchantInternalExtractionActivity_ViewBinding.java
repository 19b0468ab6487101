/*
 * Connects seventeen views of a SmallMerchantInternalExtractionActivity layout to that activity's
 * fields and disconnects them later. The views include two lists, a badge view and several buttons
 * and text views. Construction resolves each field by resource id beneath a root view and casts it
 * to the declared class. unbind later sets the same fields back to null. The activity's content
 * must be inflated before construction, and each instance can be unbound exactly once.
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

public class SmallMerchantInternalExtractionActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, so a null here means this binding has already been released.
   */
  private SmallMerchantInternalExtractionActivity target;

  /**
   * Uses the decor view as the search root, covering every view in the activity's window, so the
   * content view must be set before this runs.
   */
  @UiThread
  public SmallMerchantInternalExtractionActivity_ViewBinding(SmallMerchantInternalExtractionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantInternalExtractionActivity_ViewBinding(SmallMerchantInternalExtractionActivity target,
      View source) {
    this.target = target;

    // A required lookup throws IllegalStateException quoting the field name if the id is missing
    // below source or the found view does not fit the class; fields after the failing one stay
    // unassigned.
    target.btnMerchantHomeReceivables = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_receivables, "field 'btnMerchantHomeReceivables'", Button.class);
    target.tvSmallMerchantMoney = Utils.findRequiredViewAsType(source, R.id.tv_small_merchant_money, "field 'tvSmallMerchantMoney'", TextView.class);
    target.btnMerchantHomeResidualBeans = Utils.findRequiredViewAsType(source, R.id.btn_merchant_home_residual_beans, "field 'btnMerchantHomeResidualBeans'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", FrameLayout.class);
    // The layout's view at this id must be a SwipeMenuRecyclerView or a subclass of it, or the
    // cast fails.
    target.smrvGoods = Utils.findRequiredViewAsType(source, R.id.smrv_goods, "field 'smrvGoods'", SwipeMenuRecyclerView.class);
    target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
    target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
    target.llShow2 = Utils.findRequiredViewAsType(source, R.id.ll_show2, "field 'llShow2'", LinearLayout.class);
    // Declared as a plain RecyclerView, so any RecyclerView subclass at this id passes the cast.
    target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
    target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", PercentRelativeLayout.class);
    target.prlMenu = Utils.findRequiredViewAsType(source, R.id.prl_menu, "field 'prlMenu'", PercentRelativeLayout.class);
    // BadgeView comes from the app's own view package; the view at this id must be an instance of
    // it.
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", BadgeView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.ivShowMenu = Utils.findRequiredViewAsType(source, R.id.iv_show_menu, "field 'ivShowMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantInternalExtractionActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views once unbind has run.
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
