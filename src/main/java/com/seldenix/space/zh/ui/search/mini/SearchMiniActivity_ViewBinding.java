/*
 * Attaches the views of SearchMiniActivity's layout to that activity's fields, and detaches them
 * on unbind. Construction from the activity alone searches its window's decor view. The
 * two-argument constructor resolves every id in sequence and assigns the typed view, and unbind
 * later nulls those same fields and releases the activity. Calls must come in that order, and
 * unbind succeeds only once per instance.
 */
package com.seldenix.space.zh.ui.search.mini;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SearchMiniActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the only state unbind checks.
   */
  private SearchMiniActivity target;

  @UiThread
  public SearchMiniActivity_ViewBinding(SearchMiniActivity target) {
    // Needs the activity's content view in place already, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMiniActivity_ViewBinding(SearchMiniActivity target, View source) {
    this.target = target;

    // Each call throws when its id is missing or the view is not of the named class. Earlier
    // assignments stay in place when a later one fails.
    target.ivBackLeftSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_left_search, "field 'ivBackLeftSearch'", ImageButton.class);
    target.tvBasetitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_search, "field 'tvBasetitleSearch'", TextView.class);
    target.llBasetitleSecondSearch = Utils.findRequiredViewAsType(source, R.id.ll_basetitle_second_search, "field 'llBasetitleSecondSearch'", LinearLayout.class);
    target.ivMenuRight = Utils.findRequiredViewAsType(source, R.id.iv_menu_right, "field 'ivMenuRight'", ImageView.class);
    target.tablayoutSearch = Utils.findRequiredViewAsType(source, R.id.tablayout_search, "field 'tablayoutSearch'", TabLayout.class);
    target.rcvSearchMini = Utils.findRequiredViewAsType(source, R.id.rcv_search_mini, "field 'rcvSearchMini'", RecyclerView.class);
    target.tbgChangeBeans = Utils.findRequiredViewAsType(source, R.id.tbg_change_beans, "field 'tbgChangeBeans'", ToggleButton.class);
    target.tbgGoldenBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_beans, "field 'tbgGoldenBeans'", ToggleButton.class);
    target.tbgGoldenPlusBeans = Utils.findRequiredViewAsType(source, R.id.tbg_golden_plus_beans, "field 'tbgGoldenPlusBeans'", ToggleButton.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.flContentMenu = Utils.findRequiredViewAsType(source, R.id.fl_content_menu, "field 'flContentMenu'", FrameLayout.class);
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", DrawerLayout.class);
    // The quoted label only shapes the error message. A missing view here is therefore reported as
    // 'ivMiniSearchClosed' although the field is iv_mini_search_closed, and the same holds for the
    // other snake_case fields below.
    target.iv_mini_search_closed = Utils.findRequiredViewAsType(source, R.id.iv_mini_search_closed, "field 'ivMiniSearchClosed'", ImageView.class);
    target.tv_mini_search_clear = Utils.findRequiredViewAsType(source, R.id.tv_mini_search_clear, "field 'tvMiniSearchClear'", TextView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // The ids smrv_shopping_cart, prl_mini_search, niv_number and the settlement button match
    // those bound by SearchMerchanismBigMerchantActivity's binding, though some fields here use
    // snake_case names.
    target.smrvShoppingCart = Utils.findRequiredViewAsType(source, R.id.smrv_shopping_cart, "field 'smrvShoppingCart'", RecyclerView.class);
    target.prl_mini_search = Utils.findRequiredViewAsType(source, R.id.prl_mini_search, "field 'prlMiniSearch'", PercentRelativeLayout.class);
    target.niv_number = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btn_shopping_cart_settlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The empty-state image, tips text and container use the same ids as in
    // SearchMechanismActivity's binding.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMiniActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field. A field left out of this list would still point at
    // its view after unbind.
    target.ivBackLeftSearch = null;
    target.tvBasetitleSearch = null;
    target.llBasetitleSecondSearch = null;
    target.ivMenuRight = null;
    target.tablayoutSearch = null;
    target.rcvSearchMini = null;
    target.tbgChangeBeans = null;
    target.tbgGoldenBeans = null;
    target.tbgGoldenPlusBeans = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.flContentMenu = null;
    target.drawerLayoutSearchMenu = null;
    target.iv_mini_search_closed = null;
    target.tv_mini_search_clear = null;
    target.ll_show = null;
    target.smrvShoppingCart = null;
    target.prl_mini_search = null;
    target.niv_number = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.btn_shopping_cart_settlement = null;
    target.llBottom = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
