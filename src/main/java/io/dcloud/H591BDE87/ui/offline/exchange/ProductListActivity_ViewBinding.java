/*
 * Looks up seventeen views of ProductListActivity and assigns them to the activity's fields, then
 * sets each field to null again on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument form accepts an explicit root. Every lookup is required, so a
 * missing id or a wrong view type ends construction with an exception naming the field.
 */
package io.dcloud.H591BDE87.ui.offline.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are cleared.
   */
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Needs the activity's content view already set, since the lookups run against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view is an instance of the given
    // class.
    target.ibAdv = Utils.findRequiredViewAsType(source, R.id.ib_adv, "field 'ibAdv'", ImageButton.class);
    target.rcvSearchMini = Utils.findRequiredViewAsType(source, R.id.rcv_search_mini, "field 'rcvSearchMini'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.nivNumber = Utils.findRequiredViewAsType(source, R.id.niv_number, "field 'nivNumber'", ImageView.class);
    target.tvShoppingCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_price_currentPoint, "field 'tvShoppingCartPriceCurrentPoint'", TextView.class);
    target.btnShoppingCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_shopping_cart_settlement, "field 'btnShoppingCartSettlement'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The view with this id is bound as a LinearLayout, so the layout must place a LinearLayout or
    // a subclass there.
    target.drawerLayoutSearchMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout_search_menu, "field 'drawerLayoutSearchMenu'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", Button.class);
    target.btnSao = Utils.findRequiredViewAsType(source, R.id.btn_sao, "field 'btnSao'", Button.class);
    target.btnMe = Utils.findRequiredViewAsType(source, R.id.btn_me, "field 'btnMe'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_show_phone, "field 'tvShowPhone'", TextView.class);
    target.tvShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_show_beans, "field 'tvShowBeans'", TextView.class);
    target.rlShowTip = Utils.findRequiredViewAsType(source, R.id.rl_show_tip, "field 'rlShowTip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // Calling unbind twice throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each field is cleared through the local copy.
    this.target = null;

    // From here on the activity holds no references to the old views, and its fields read null.
    target.ibAdv = null;
    target.rcvSearchMini = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.nivNumber = null;
    target.tvShoppingCartPriceCurrentPoint = null;
    target.btnShoppingCartSettlement = null;
    target.llBottom = null;
    target.drawerLayoutSearchMenu = null;
    target.btnHome = null;
    target.btnSao = null;
    target.btnMe = null;
    target.llTop = null;
    target.tvShowPhone = null;
    target.tvShowBeans = null;
    target.rlShowTip = null;
  }
}
