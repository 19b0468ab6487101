/*
 * Binds the views of DotOrderAdressUpdateActivity's layout into that activity's fields, and clears
 * them again. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument constructor looks up each id in the given source view, checks the view against the
 * field's class and assigns it. unbind drops its own target reference before clearing the fields,
 * so the binding can be undone only once.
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

public class DotOrderAdressUpdateActivity_ViewBinding implements Unbinder {
  private DotOrderAdressUpdateActivity target;

  /**
   * The decor view is searched, so this must run after the activity has set its content view;
   * before that, none of the required ids can be found.
   */
  public DotOrderAdressUpdateActivity_ViewBinding(DotOrderAdressUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotOrderAdressUpdateActivity_ViewBinding(DotOrderAdressUpdateActivity target,
          View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from source, or its view is not of the stated
    // class, binding stops with an error that names the quoted field, and the activity gets none
    // of the later fields.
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
    // The target is copied to a local and this.target is nulled before any field is touched. A
    // second unbind then finds null and throws instead of clearing an activity twice.
    DotOrderAdressUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind and reads them will find no view.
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
