/*
 * Binds fourteen views of StarbucksActivity's layout to its fields by resource id and later clears
 * them. The constructor needs every listed id present with the matching view type. unbind can be
 * called once and leaves all the fields null.
 */
package io.dcloud.H591BDE87.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class StarbucksActivity_ViewBinding implements Unbinder {
  private StarbucksActivity target;

  /**
   * Uses the window's decor view as the root, so call it only after the content view is set.
   */
  public StarbucksActivity_ViewBinding(StarbucksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it. A missing id or a mismatched type throws
   * with the quoted field name.
   */
  public StarbucksActivity_ViewBinding(StarbucksActivity target, View source) {
    this.target = target;

    target.ivFindSelectHead = Utils.findRequiredViewAsType(source, R.id.iv_find_select_head, "field 'ivFindSelectHead'", ImageView.class);
    target.tvFindSelectName = Utils.findRequiredViewAsType(source, R.id.tv_find_select_name, "field 'tvFindSelectName'", TextView.class);
    target.tvSelectCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_cut_price, "field 'tvSelectCutPrice'", TextView.class);
    // Bound as a TextView, so the layout view with this id must be a TextView despite the iv
    // prefix.
    target.ivShowTagTop = Utils.findRequiredViewAsType(source, R.id.iv_show_tag_top, "field 'ivShowTagTop'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.ivShowTagTop1 = Utils.findRequiredViewAsType(source, R.id.iv_show_tag_top1, "field 'ivShowTagTop1'", TextView.class);
    target.tvOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_out_price, "field 'tvOutPrice'", TextView.class);
    target.tvShowSell = Utils.findRequiredViewAsType(source, R.id.tv_show_sell, "field 'tvShowSell'", TextView.class);
    target.tvFindSelectFabulous = Utils.findRequiredViewAsType(source, R.id.tv_find_select_fabulous, "field 'tvFindSelectFabulous'", TextView.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'tvUseExplain'", TextView.class);
    // These buttons are bound as plain fields only; this binding attaches no listeners to them.
    target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
    target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
  }

  @Override
  public void unbind() {
    // Uses a local copy so the instance field can be cleared before the fields are reset.
    StarbucksActivity target = this.target;
    // Throws on a repeated call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor so the activity stops holding its views.
    target.ivFindSelectHead = null;
    target.tvFindSelectName = null;
    target.tvSelectCutPrice = null;
    target.ivShowTagTop = null;
    target.tvNowPrice = null;
    target.ivShowTagTop1 = null;
    target.tvOutPrice = null;
    target.tvShowSell = null;
    target.tvFindSelectFabulous = null;
    target.tvTermOfValidity = null;
    target.tvUseTime = null;
    target.tvUseExplain = null;
    target.btnGoodDetailAddShoppingCar = null;
    target.btnGoodDetailCxchange = null;
  }
}
