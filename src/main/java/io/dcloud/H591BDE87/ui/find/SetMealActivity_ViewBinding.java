/*
 * Binds the views of SetMealActivity's layout to its fields by resource id, including a Banner
 * from the com.youth.banner library and a TableLayout, and unbinds them again. The constructor
 * resolves every field in a single pass and throws as soon as one id is missing or has the wrong
 * type. unbind nulls the same fields and works only once. Many ids also appear in the other
 * activities' bindings, so each layout that uses them must define them with matching view types.
 */
package io.dcloud.H591BDE87.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.H591BDE87.R;

/**
 * Its only state is the bound activity; unbind uses that reference both to reach the fields and to
 * detect a repeated call.
 */
public class SetMealActivity_ViewBinding implements Unbinder {
  private SetMealActivity target;

  /**
   * Takes the decor view as the lookup root, which covers the content view, so it must run after
   * setContentView. Otherwise the first lookup throws.
   */
  public SetMealActivity_ViewBinding(SetMealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order; the first id that can't be found or cast aborts the constructor
   * with an exception naming that field, leaving the fields assigned so far set and the rest
   * unassigned.
   */
  public SetMealActivity_ViewBinding(SetMealActivity target, View source) {
    this.target = target;

    // The view with this id must be a Banner from the com.youth.banner library, or the cast fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    // Bound as a TextView even though the name starts with iv, so the layout must declare a
    // TextView, or a subclass of it, for this id.
    target.ivShowTagTop = Utils.findRequiredViewAsType(source, R.id.iv_show_tag_top, "field 'ivShowTagTop'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.ivShowTagTop1 = Utils.findRequiredViewAsType(source, R.id.iv_show_tag_top1, "field 'ivShowTagTop1'", TextView.class);
    target.tvOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_out_price, "field 'tvOutPrice'", TextView.class);
    target.tvFindSelectFabulous = Utils.findRequiredViewAsType(source, R.id.tv_find_select_fabulous, "field 'tvFindSelectFabulous'", TextView.class);
    // Both of these containers must be LinearLayouts in the layout, not just any ViewGroup.
    target.llShowTagTop = Utils.findRequiredViewAsType(source, R.id.ll_show_tag_top, "field 'llShowTagTop'", LinearLayout.class);
    target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);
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
    target.btnGoodDetailAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_add_shopping_car, "field 'btnGoodDetailAddShoppingCar'", Button.class);
    target.btnGoodDetailCxchange = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_cxchange, "field 'btnGoodDetailCxchange'", Button.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseRange = Utils.findRequiredViewAsType(source, R.id.tv_use_range, "field 'tvUseRange'", TextView.class);
    target.tvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'tvUseExplain'", TextView.class);
    // A TableLayout is required here; a view of any other type with this id fails the cast.
    target.tlTaocan = Utils.findRequiredViewAsType(source, R.id.tl_taocan, "field 'tlTaocan'", TableLayout.class);
    target.tvSelectCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_cut_price, "field 'tvSelectCutPrice'", TextView.class);
    target.tvShowSell = Utils.findRequiredViewAsType(source, R.id.tv_show_sell, "field 'tvShowSell'", TextView.class);
    target.tvFindSelectComment = Utils.findRequiredViewAsType(source, R.id.tv_find_select_comment, "field 'tvFindSelectComment'", TextView.class);
    // This view is bound only for this activity, so only this layout needs the tv_show_tips id.
    target.tvShowTips = Utils.findRequiredViewAsType(source, R.id.tv_show_tips, "field 'tvShowTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local so the instance field can be cleared before the views are released.
    SetMealActivity target = this.target;
    // Guards against a second call: after the first unbind the field is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a call that arrives during or after this one is
    // still rejected.
    this.target = null;

    // Resets every field set in the constructor, so the activity no longer holds its views. Any
    // later use of them sees null.
    target.banner = null;
    target.tvSelectName = null;
    target.ivShowTagTop = null;
    target.tvNowPrice = null;
    target.ivShowTagTop1 = null;
    target.tvOutPrice = null;
    target.tvFindSelectFabulous = null;
    target.llShowTagTop = null;
    target.llReportBottom = null;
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
    target.tvTermOfValidity = null;
    target.tvUseTime = null;
    target.tvUseRange = null;
    target.tvUseExplain = null;
    target.tlTaocan = null;
    target.tvSelectCutPrice = null;
    target.tvShowSell = null;
    target.tvFindSelectComment = null;
    target.tvShowTips = null;
  }
}
