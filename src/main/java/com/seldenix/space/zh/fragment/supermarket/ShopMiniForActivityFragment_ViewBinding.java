/*
 * Fills eighteen view fields of ShopMiniForActivityFragment from an inflated layout by id, and
 * nulls them all on unbind. The constructor runs every lookup in one pass, and unbind mirrors that
 * list, so a field added to one must be added to the other or it stays bound after unbind. A
 * binding object serves one fragment and can be unbound only once.
 */
package com.seldenix.space.zh.fragment.supermarket;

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

public class ShopMiniForActivityFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and null after unbind, which is how a repeated unbind is detected.
   */
  private ShopMiniForActivityFragment target;

  /**
   * Touches views, so it is marked to run on the main thread, after the layout behind source has
   * been inflated.
   */
  @UiThread
  public ShopMiniForActivityFragment_ViewBinding(ShopMiniForActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting its field name, if the id is not found in
    // source or the view cannot be cast to the given class; for example, changing the widget
    // behind btn_shopping_cart_remove in the layout to a type that is not a Button fails here.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.cbShoppingCartCheckCount = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_check_count, "field 'cbShoppingCartCheckCount'", CheckBox.class);
    target.btnShoppingCartCollection = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_collection, "field 'btnShoppingCartCollection'", Button.class);
    target.btnShoppingCartRemove = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_remove, "field 'btnShoppingCartRemove'", Button.class);
    target.llShoppingCartEdit = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_edit, "field 'llShoppingCartEdit'", LinearLayout.class);
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    // If any lookup throws, the fields assigned above it stay set on the fragment and the rest
    // keep their old values, since nothing is undone.
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.tvShoppingCartPriceGoldenPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_golden_Point, "field 'tvShoppingCartPriceGoldenPoint'", TextView.class);
    target.tvShoppingCartPriceGoldenPlusPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_golden_plus_Point, "field 'tvShoppingCartPriceGoldenPlusPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.btnShoppingCartDelete = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_delete, "field 'btnShoppingCartDelete'", Button.class);
    target.llShow1 = Utils.findRequiredViewAsType(source, R.id.ll_show1, "field 'llShow1'", LinearLayout.class);
    target.llShow2 = Utils.findRequiredViewAsType(source, R.id.ll_show2, "field 'llShow2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the method clear this.target before clearing the views,
    // while still reaching the fragment.
    ShopMiniForActivityFragment target = this.target;
    // A second call on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTopView = null;
    target.cbShoppingCartCheckCount = null;
    target.btnShoppingCartCollection = null;
    target.btnShoppingCartRemove = null;
    target.llShoppingCartEdit = null;
    target.rlvTerminal = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.tvShoppingCartPriceGoldenPoint = null;
    target.tvShoppingCartPriceGoldenPlusPoint = null;
    target.btnShoppingCartSettlement = null;
    target.collapsingToolbar = null;
    target.mainContent = null;
    target.btnShoppingCartDelete = null;
    target.llShow1 = null;
    target.llShow2 = null;
  }
}
