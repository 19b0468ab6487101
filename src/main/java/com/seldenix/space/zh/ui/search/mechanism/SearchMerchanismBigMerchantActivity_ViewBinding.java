/*
 * Binds the views of SearchMerchanismBigMerchantActivity's layout to that activity's fields, and
 * later releases them. The one-argument constructor passes the window's decor view to the
 * two-argument one, which resolves each id in the listed order and stores the cast view. unbind
 * nulls the same fields and forgets the activity. A binding object can be unbound once, and the
 * fields are usable only between construction and unbind.
 */
package com.seldenix.space.zh.ui.search.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SearchMerchanismBigMerchantActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and checks it to reject a second call.
   */
  private SearchMerchanismBigMerchantActivity target;

  @UiThread
  public SearchMerchanismBigMerchantActivity_ViewBinding(SearchMerchanismBigMerchantActivity target) {
    // The decor view covers the full window, so ids from any part of the inflated layout are
    // found. The content view has to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMerchanismBigMerchantActivity_ViewBinding(SearchMerchanismBigMerchantActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, naming the quoted field in the
    // message. Because assignments happen one after another, a failure partway leaves only the
    // earlier fields filled.
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    // The field smrcMerchanismBigMerchant is bound to the id smrc_mechanism_big_merchant. The two
    // are spelled differently, so search by the id when changing the layout.
    target.smrcMerchanismBigMerchant = Utils.findRequiredViewAsType(source, R.id.smrc_mechanism_big_merchant, "field 'smrcMerchanismBigMerchant'", RecyclerView.class);
    target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
    target.ivMiniSearchClosed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
    target.tvMiniSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.prlMiniSearch = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", PercentRelativeLayout.class);
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The three toggles, the cancel and confirm buttons, the content frame and the drawer use the
    // same ids as in SearchMechanismActivity's binding, so each of these layouts must provide
    // those ids with these view types.
    target.tbgChangeBeans = Utils.findRequiredViewAsType(source, R.id.tbg_change_beans, "field 'tbgChangeBeans'", ToggleButton.class);
    target.tbgGoldenBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_beans, "field 'tbgGoldenBeans'", ToggleButton.class);
    target.tbgGoldenPlusBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_plus_beans, "field 'tbgGoldenPlusBeans'", ToggleButton.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.flContentMenu = Utils.findRequiredViewAsType(source, R.id.fl_content_menu, "field 'flContentMenu'", FrameLayout.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", DrawerLayout.class);
    target.ivMenuRightBigMerchant = Utils.findRequiredViewAsType(source, R.id.iv_menu_right_big_merchant, "field 'ivMenuRightBigMerchant'", ImageView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMerchanismBigMerchantActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A view added to the constructor
    // needs a matching line in this list, or the activity keeps holding it after unbind.
    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.llBasetitleSecondSearch = null;
    target.tablayoutSearch = null;
    target.smrcMerchanismBigMerchant = null;
    target.smrvShoppingCart = null;
    target.ivMiniSearchClosed = null;
    target.tvMiniSearchClear = null;
    target.llShow = null;
    target.prlMiniSearch = null;
    target.nivNumber = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.btnShoppingCartSettlement = null;
    target.llBottom = null;
    target.tbgChangeBeans = null;
    target.tbgGoldenBeans = null;
    target.tbgGoldenPlusBeans = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.flContentMenu = null;
    target.drawerLayoutSearchMenu = null;
    target.ivMenuRightBigMerchant = null;
    target.llTop1 = null;
  }
}
