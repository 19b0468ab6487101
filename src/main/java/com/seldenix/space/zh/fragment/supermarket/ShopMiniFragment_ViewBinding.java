/*
 * Looks up the views of a ShopMiniFragment layout by resource id and stores each one in the
 * matching field of the fragment, then clears those same fields on unbind. The constructor fills
 * every field at once from the given root view. unbind may run only once after that, because it
 * nulls the stored target, and a second call finds it null and throws.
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

public class ShopMiniFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private ShopMiniFragment target;

  @UiThread
  public ShopMiniFragment_ViewBinding(ShopMiniFragment target, View source) {
    this.target = target;

    // The quoted string names the field, so a failed lookup reports which binding broke.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.cbShoppingCartCheckCount = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_check_count, "field 'cbShoppingCartCheckCount'", CheckBox.class);
    target.btnShoppingCartCollection = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_collection, "field 'btnShoppingCartCollection'", Button.class);
    target.btnShoppingCartRemove = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_remove, "field 'btnShoppingCartRemove'", Button.class);
    target.llShoppingCartEdit = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_edit, "field 'llShoppingCartEdit'", LinearLayout.class);
    // Typed as the swipe-menu recycler view from the yanzhenjie library, so the layout element
    // with this id must be that class or a subclass of it.
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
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
    ShopMiniFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above instead
    // of touching the fragment again.
    this.target = null;

    // Nulling each field removes the fragment's references to the views that were bound from this
    // layout.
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
