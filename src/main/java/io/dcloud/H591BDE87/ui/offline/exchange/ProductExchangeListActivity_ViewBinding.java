/*
 * Looks up fifteen views of ProductExchangeListActivity in a layout, stores them in the activity's
 * fields, and sets every one of them back to null on unbind. The first constructor searches the
 * window's decor view, and the second accepts any root view. Each lookup is required. A missing
 * id, or a view of another type, stops construction with an exception that names the field.
 */
package io.dcloud.H591BDE87.ui.offline.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class ProductExchangeListActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as cleared.
   */
  private ProductExchangeListActivity target;

  public ProductExchangeListActivity_ViewBinding(ProductExchangeListActivity target) {
    // If this ran before setContentView, the decor view would hold none of these ids and the first
    // lookup would fail. Binding belongs after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductExchangeListActivity_ViewBinding(ProductExchangeListActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    // The root must hold a SwipeToLoadLayout and a SwipeMenuRecyclerView under these ids, or the
    // cast check fails.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.imgExchangeScan = Utils.findRequiredViewAsType(source, R.id.img_exchange_scan, "field 'imgExchangeScan'", ImageView.class);
    target.tvExchangeCartPriceCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_exchange_cart_price_currentPoint, "field 'tvExchangeCartPriceCurrentPoint'", TextView.class);
    target.tvExchangeCartPriceYuPoint = Utils.findRequiredViewAsType(source, R.id.tv_exchange_cart_price_yuPoint, "field 'tvExchangeCartPriceYuPoint'", TextView.class);
    target.btnExchangeCartSettlement = Utils.findRequiredViewAsType(source, R.id.btn_exchange_cart_settlement, "field 'btnExchangeCartSettlement'", Button.class);
    target.llBlance = Utils.findRequiredViewAsType(source, R.id.ll_blance, "field 'llBlance'", LinearLayout.class);
    target.linBottomSelectment = Utils.findRequiredViewAsType(source, R.id.lin_bottom_selectment, "field 'linBottomSelectment'", LinearLayout.class);
    target.tv_exchange_cart_price_yuPoint_new = Utils.findRequiredViewAsType(source, R.id.tv_exchange_cart_price_yuPoint_new, "field 'tv_exchange_cart_price_yuPoint_new'", TextView.class);
    target.ll_real = Utils.findRequiredViewAsType(source, R.id.ll_real, "field 'll_real'", LinearLayout.class);
    target.tv_bean_real = Utils.findRequiredViewAsType(source, R.id.tv_bean_real, "field 'tv_bean_real'", TextView.class);
    target.tv_price_real = Utils.findRequiredViewAsType(source, R.id.tv_price_real, "field 'tv_price_real'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductExchangeListActivity target = this.target;
    // Throws on a second unbind instead of nulling the fields of an activity this binding no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so this binding drops its reference to the activity
    // even though the view fields are handled afterwards.
    this.target = null;

    // The activity's view fields are unusable after this point. Any code that still reads them
    // after unbind gets null.
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.imgExchangeScan = null;
    target.tvExchangeCartPriceCurrentPoint = null;
    target.tvExchangeCartPriceYuPoint = null;
    target.btnExchangeCartSettlement = null;
    target.llBlance = null;
    target.linBottomSelectment = null;
    target.tv_exchange_cart_price_yuPoint_new = null;
    target.ll_real = null;
    target.tv_bean_real = null;
    target.tv_price_real = null;
  }
}
