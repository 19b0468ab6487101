/*
 * Implements ButterKnife's Unbinder for the shopping-cart fragment by finding eighteen views in an
 * inflated layout by resource id and storing each one in the matching field of that fragment.
 * unbind later sets every one of those fields back to null. The constructor runs on the UI thread
 * with the root view that holds all these ids. unbind may be called only once, because a second
 * call throws.
 */
package com.seldenix.space.zh.fragment.mechanism;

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

public class MechanismBMShopCarFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in, so unbind can reach them. Null here means the
   * bindings have already been cleared.
   */
  private MechanismBMShopCarFragment target;

  @UiThread
  public MechanismBMShopCarFragment_ViewBinding(MechanismBMShopCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is not of the given class. The quoted field description is used in that error message.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.cbShoppingCartCheckCount = Utils.findRequiredViewAsType(source, R.id.cb_shopping_cart_check_count, "field 'cbShoppingCartCheckCount'", CheckBox.class);
    target.btnShoppingCartCollection = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_collection, "field 'btnShoppingCartCollection'", Button.class);
    target.btnShoppingCartRemove = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_remove, "field 'btnShoppingCartRemove'", Button.class);
    target.llShoppingCartEdit = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_edit, "field 'llShoppingCartEdit'", LinearLayout.class);
    // The cart list is a SwipeMenuRecyclerView, so the layout must declare that exact view class
    // under rlv_terminal.
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The three price ids mix cases, as in currentPoint and golden_Point, and they must match the
    // layout's ids character for character.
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
    MechanismBMShopCarFragment target = this.target;
    // Guards against a double unbind. The first call leaves target null, so a second call fails
    // here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is rejected even while this
    // one is still running.
    this.target = null;

    // Nulling each field drops the fragment's hold on the old view tree. Code that reads these
    // fields after unbind must expect null.
    target.tvAllTopView = null;
    target.cbShoppingCartCheckCount = null;
    target.btnShoppingCartCollection = null;
    target.btnShoppingCartRemove = null;
    target.llShoppingCartEdit = null;
    target.rlvTerminal = null;
    target.ivEmpty = null;
    target.rlEmptShow = null;
    target.tvTips = null;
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
