/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * two-argument constructor looks up each id under source and casts the view to the field's type;
 * the quoted field name is what Butter Knife puts in the error it raises when a required view is
 * missing. unbind clears the target reference first and then every bound field, so a second call
 * finds no target and throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotNewAddAdressActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private DotNewAddAdressActivity target;

  public DotNewAddAdressActivity_ViewBinding(DotNewAddAdressActivity target) {
    // The decor view is the window's root, so ids from the content layout are found under it. The
    // activity must already have called setContentView, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DotNewAddAdressActivity_ViewBinding(DotNewAddAdressActivity target, View source) {
    this.target = target;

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
  public void unbind() {
    DotNewAddAdressActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
