/*
 * Looks up each view in an inflated ShopActivityFragment layout by resource id and stores it into
 * the matching field of the fragment, then sets those fields to null in unbind. The constructor
 * runs once per inflated view and unbind at most once afterward. The ids, field names and types
 * match ShopFragment_ViewBinding one for one, so a change under these ids must keep both fragment
 * classes in step.
 */
package com.seldenix.space.zh.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

/**
 * Keeps the fragment between binding and unbinding. Both methods must list the same fields.
 */
public class ShopActivityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind. Unbind treats null as a sign that it was already called.
   */
  private ShopActivityFragment target;

  /**
   * Must run on the UI thread with a source tree that already holds every id below. The first
   * missing or mistyped view throws, leaving the fields before it assigned and those after it
   * unset.
   */
  @UiThread
  public ShopActivityFragment_ViewBinding(ShopActivityFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted text only
    // labels the field in the failure message.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.tvDelteAllGoogs = Utils.findRequiredViewAsType(source, R.id.tv_delte_all_googs, "field 'tvDelteAllGoogs'", TextView.class);
    // Bound as a TextView despite the btn prefix, so any TextView, including a Button, is accepted
    // under this id.
    target.btnShoppingCartCollection = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_collection, "field 'btnShoppingCartCollection'", TextView.class);
    target.llShoppingCartShow1 = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_show1, "field 'llShoppingCartShow1'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    // The list under rlv_terminal must be a SwipeMenuRecyclerView, not a plain RecyclerView, or
    // this cast fails.
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", SwipeMenuRecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.llShoppingCartShow2 = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_show2, "field 'llShoppingCartShow2'", LinearLayout.class);
    // Bound as a CheckBox, so the view under this id must be a CheckBox or a subclass.
    target.cbShoppingCartCheckCount = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_check_count, "field 'cbShoppingCartCheckCount'", CheckBox.class);
    // These ids mix lowercase and capitals and must match the layout exactly.
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.tvShoppingCartPriceGoldenPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_golden_Point, "field 'tvShoppingCartPriceGoldenPoint'", TextView.class);
    target.tvShoppingCartPriceGoldenPlusPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_golden_plus_Point, "field 'tvShoppingCartPriceGoldenPlusPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.llShoppingCartShow3 = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_show3, "field 'llShoppingCartShow3'", LinearLayout.class);
    // The outer containers come last, so an earlier failure leaves them null.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  /**
   * Sets every bound field back to null so the fragment stops holding its destroyed view tree. A
   * second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local so the instance field can be cleared before the fields are nulled.
    ShopActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the exception above.
    this.target = null;

    // This list mirrors the constructor's assignments in order. A field added there needs a line
    // here.
    target.tvAllTopView = null;
    target.tvDelteAllGoogs = null;
    target.btnShoppingCartCollection = null;
    target.llShoppingCartShow1 = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.rlvTerminal = null;
    target.tvFreight = null;
    target.llShoppingCartShow2 = null;
    target.cbShoppingCartCheckCount = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.tvShoppingCartPriceGoldenPoint = null;
    target.tvShoppingCartPriceGoldenPlusPoint = null;
    target.btnShoppingCartSettlement = null;
    target.llShoppingCartShow3 = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
  }
}
