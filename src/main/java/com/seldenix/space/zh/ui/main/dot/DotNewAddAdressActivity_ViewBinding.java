/*
 * Connects each view field of DotNewAddAdressActivity to its view in the layout and releases those
 * references again. The one-argument constructor looks the views up in the activity's decor view
 * and hands off to the two-argument constructor, which assigns all fourteen fields. unbind clears
 * every field and the stored target, so it may be called only once per binding.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotNewAddAdressActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; it is set to null on unbind to mark the
   * binding as cleared.
   */
  private DotNewAddAdressActivity target;

  @UiThread
  public DotNewAddAdressActivity_ViewBinding(DotNewAddAdressActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotNewAddAdressActivity_ViewBinding(DotNewAddAdressActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is not of the stated type, so layout and field types must change together.
    target.tvDotAddReName = Utils.findRequiredViewAsType(source, R.id.dot_add_name, "field 'tvDotAddReName'", EditText.class);
    target.tvDotAddRePhone = Utils.findRequiredViewAsType(source, R.id.dot_add_phone, "field 'tvDotAddRePhone'", EditText.class);
    target.tvDotAddReAdress1 = Utils.findRequiredViewAsType(source, R.id.dot_add_adress1, "field 'tvDotAddReAdress1'", TextView.class);
    target.tvDotAddReAdress2 = Utils.findRequiredViewAsType(source, R.id.dot_add_adress2, "field 'tvDotAddReAdress2'", EditText.class);
    target.btDotAddReSure = Utils.findRequiredViewAsType(source, R.id.bt_new_add_adress_sure, "field 'btDotAddReSure'", Button.class);
    target.btDotAddReDelete = Utils.findRequiredViewAsType(source, R.id.bt_new_add_adress_delete, "field 'btDotAddReDelete'", Button.class);
    target.lvAreaProvice = Utils.findRequiredViewAsType(source, R.id.lv_area_provice1, "field 'lvAreaProvice'", ListView.class);
    target.lvAreaCity = Utils.findRequiredViewAsType(source, R.id.lv_area_city1, "field 'lvAreaCity'", ListView.class);
    target.lvAreaDistrict = Utils.findRequiredViewAsType(source, R.id.lv_area_district1, "field 'lvAreaDistrict'", ListView.class);
    target.tvAddressProvinceShow = Utils.findRequiredViewAsType(source, R.id.tv_address_province_show1, "field 'tvAddressProvinceShow'", TextView.class);
    target.tvAddressCityShow = Utils.findRequiredViewAsType(source, R.id.tv_address_city_show1, "field 'tvAddressCityShow'", TextView.class);
    target.tvAddressDistrictShow = Utils.findRequiredViewAsType(source, R.id.tv_address_district_show1, "field 'tvAddressDistrictShow'", TextView.class);
    target.llAddressShow1 = Utils.findRequiredViewAsType(source, R.id.ll_address_show11, "field 'llAddressShow1'", LinearLayout.class);
    target.prlAddressShowMenu = Utils.findRequiredViewAsType(source, R.id.prl_address_show_menu1, "field 'prlAddressShowMenu'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotNewAddAdressActivity target = this.target;
    // A second unbind call reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views; any use of these
    // fields after this point would meet null.
    target.tvDotAddReName = null;
    target.tvDotAddRePhone = null;
    target.tvDotAddReAdress1 = null;
    target.tvDotAddReAdress2 = null;
    target.btDotAddReSure = null;
    target.btDotAddReDelete = null;
    target.lvAreaProvice = null;
    target.lvAreaCity = null;
    target.lvAreaDistrict = null;
    target.tvAddressProvinceShow = null;
    target.tvAddressCityShow = null;
    target.tvAddressDistrictShow = null;
    target.llAddressShow1 = null;
    target.prlAddressShowMenu = null;
  }
}
