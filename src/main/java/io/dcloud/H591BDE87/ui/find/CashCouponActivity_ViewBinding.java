/*
 * Connects the views in CashCouponActivity's inflated layout to its fields by looking each one up
 * by resource id, and later disconnects them. The constructor fills every field in one pass and
 * fails at once if any listed id is missing from the view tree, so the layout must contain all of
 * them. unbind nulls the same fields and may run only once. Create the binding after the
 * activity's content view is set, and don't read these fields after unbind.
 */
package io.dcloud.H591BDE87.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * Holds the activity between binding and unbinding; its target field doubles as the flag that
 * tells unbind whether it has already run.
 */
public class CashCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, and null afterwards; unbind relies on
   * this to reject a second call.
   */
  private CashCouponActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set. Before that the ids are not found and the first lookup throws.
   */
  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the result to the given class. The quoted
   * text names the field in the exception thrown when the id is absent or the view has another
   * type.
   */
  public CashCouponActivity_ViewBinding(CashCouponActivity target, View source) {
    this.target = target;

    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    // This field is cast to TextView despite its iv prefix, so the layout element with this id
    // must be a TextView or subclass of it, or binding fails.
    target.ivShowTagTop = Utils.findRequiredViewAsType(source, R.id.iv_show_tag_top, "field 'ivShowTagTop'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.ivShowTagTop1 = Utils.findRequiredViewAsType(source, R.id.iv_show_tag_top1, "field 'ivShowTagTop1'", TextView.class);
    target.tvOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_out_price, "field 'tvOutPrice'", TextView.class);
    target.tvFindSelectFabulous = Utils.findRequiredViewAsType(source, R.id.tv_find_select_fabulous, "field 'tvFindSelectFabulous'", TextView.class);
    // Container views are bound as LinearLayout, so their layout elements must be LinearLayouts
    // for the cast to succeed.
    target.llShowTagTop = Utils.findRequiredViewAsType(source, R.id.ll_show_tag_top, "field 'llShowTagTop'", LinearLayout.class);
    target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseRange = Utils.findRequiredViewAsType(source, R.id.tv_use_range, "field 'tvUseRange'", TextView.class);
    target.tvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'tvUseExplain'", TextView.class);
    target.ivFindSelectHead = Utils.findRequiredViewAsType(source, R.id.iv_find_select_head, "field 'ivFindSelectHead'", ImageView.class);
    target.tvFindSelectName = Utils.findRequiredViewAsType(source, R.id.tv_find_select_name, "field 'tvFindSelectName'", TextView.class);
    target.tvFindSelectPrice = Utils.findRequiredViewAsType(source, R.id.tv_find_select_price, "field 'tvFindSelectPrice'", TextView.class);
    target.tvFindSelectDesc = Utils.findRequiredViewAsType(source, R.id.tv_find_select_desc, "field 'tvFindSelectDesc'", TextView.class);
    target.tvFindSelectAdv = Utils.findRequiredViewAsType(source, R.id.tv_find_select_adv, "field 'tvFindSelectAdv'", TextView.class);
    target.tvFindSelectShopTime = Utils.findRequiredViewAsType(source, R.id.tv_find_select_shop_time, "field 'tvFindSelectShopTime'", TextView.class);
    target.tvFindSelectShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_find_select_shop_addr, "field 'tvFindSelectShopAddr'", TextView.class);
    target.ivFindSelectShopCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_find_select_shop_call_phone, "field 'ivFindSelectShopCallPhone'", ImageView.class);
    target.llInfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_info_bottom, "field 'llInfoBottom'", LinearLayout.class);
    target.tvFindShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_find_shop_desc, "field 'tvFindShopDesc'", TextView.class);
    // Only the views are bound here; no click listeners are attached, so any click handling for
    // these buttons has to be set up by the activity itself.
    target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
    target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
    target.tvShowSell = Utils.findRequiredViewAsType(source, R.id.tv_show_sell, "field 'tvShowSell'", TextView.class);
    target.tvFindSelectComment = Utils.findRequiredViewAsType(source, R.id.tv_find_select_comment, "field 'tvFindSelectComment'", TextView.class);
    target.tvSelectCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_cut_price, "field 'tvSelectCutPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so it can be cleared before the activity's fields are
    // reset.
    CashCouponActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first ensures any later unbind call fails at the check above.
    this.target = null;

    // Nulling each view field drops the activity's references to the views so they can be
    // collected. Code that runs afterwards and reads these fields gets null.
    target.tvSelectName = null;
    target.ivShowTagTop = null;
    target.tvNowPrice = null;
    target.ivShowTagTop1 = null;
    target.tvOutPrice = null;
    target.tvFindSelectFabulous = null;
    target.llShowTagTop = null;
    target.llReportBottom = null;
    target.tvTermOfValidity = null;
    target.tvUseTime = null;
    target.tvUseRange = null;
    target.tvUseExplain = null;
    target.ivFindSelectHead = null;
    target.tvFindSelectName = null;
    target.tvFindSelectPrice = null;
    target.tvFindSelectDesc = null;
    target.tvFindSelectAdv = null;
    target.tvFindSelectShopTime = null;
    target.tvFindSelectShopAddr = null;
    target.ivFindSelectShopCallPhone = null;
    target.llInfoBottom = null;
    target.tvFindShopDesc = null;
    target.btnGoodDetailAddShoppingCar = null;
    target.btnGoodDetailCxchange = null;
    target.tvShowSell = null;
    target.tvFindSelectComment = null;
    target.tvSelectCutPrice = null;
  }
}
