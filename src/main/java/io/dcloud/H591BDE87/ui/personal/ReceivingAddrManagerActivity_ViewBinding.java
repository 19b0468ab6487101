/*
 * Looks up the activity's address-form views by resource id, stores them in its fields, and clears
 * those fields on unbind. Every lookup is required, so a layout missing any of these ids stops
 * construction with an exception. The held target is the only state: calls must go construct, then
 * unbind once.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReceivingAddrManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it, and unbind nulls it, using null
   * to detect a repeated call.
   */
  private ReceivingAddrManagerActivity target;

  /**
   * Searches the window's decor view, which is the whole inflated hierarchy, so the content view
   * must already be set or the required lookups below throw.
   */
  public ReceivingAddrManagerActivity_ViewBinding(ReceivingAddrManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddrManagerActivity_ViewBinding(ReceivingAddrManagerActivity target, View source
  ) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view or a view of another type throws, and the quoted string names the field in that
    // message.
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
    // Bound as EditText despite the tv prefix, so the field's declared type must accept an
    // EditText.
    target.tvRecevingAddressChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_receving_address_choose_area, "field 'tvRecevingAddressChooseArea'", EditText.class);
    target.etRecevingAddressChooseAddr = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_addr, "field 'etRecevingAddressChooseAddr'", EditText.class);
    target.etRecevingAddressChooseName = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_name, "field 'etRecevingAddressChooseName'", EditText.class);
    target.etRecevingAddressChoosePhone = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_phone, "field 'etRecevingAddressChoosePhone'", EditText.class);
    target.etRecevingAddressChooseEmail = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_email, "field 'etRecevingAddressChooseEmail'", EditText.class);
    target.cbRecevingAddressChooseDefault = Utils.findRequiredViewAsType(source, R.id.cb_receving_address_choose_default, "field 'cbRecevingAddressChooseDefault'", CheckBox.class);
    target.lvAreaProvice = Utils.findRequiredViewAsType(source, R.id.lv_area_provice, "field 'lvAreaProvice'", ListView.class);
    target.lvAreaCity = Utils.findRequiredViewAsType(source, R.id.lv_area_city, "field 'lvAreaCity'", ListView.class);
    target.lvAreaDistrict = Utils.findRequiredViewAsType(source, R.id.lv_area_district, "field 'lvAreaDistrict'", ListView.class);
    target.tvAddressProvinceShow = Utils.findRequiredViewAsType(source, R.id.tv_address_province_show, "field 'tvAddressProvinceShow'", TextView.class);
    target.tvAddressCityShow = Utils.findRequiredViewAsType(source, R.id.tv_address_city_show, "field 'tvAddressCityShow'", TextView.class);
    target.tvAddressDistrictShow = Utils.findRequiredViewAsType(source, R.id.tv_address_district_show, "field 'tvAddressDistrictShow'", TextView.class);
    target.llAddressShow1 = Utils.findRequiredViewAsType(source, R.id.ll_address_show1, "field 'llAddressShow1'", LinearLayout.class);
    target.prlAddressShowMenu = Utils.findRequiredViewAsType(source, R.id.prl_address_show_menu, "field 'prlAddressShowMenu'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field nulled before clearing, so a second unbind throws instead of
    // clearing again.
    ReceivingAddrManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views, so any later code that
    // reads them gets null.
    target.btnPersonalCenterReceivingAddrConfirm = null;
    target.tvRecevingAddressChooseArea = null;
    target.etRecevingAddressChooseAddr = null;
    target.etRecevingAddressChooseName = null;
    target.etRecevingAddressChoosePhone = null;
    target.etRecevingAddressChooseEmail = null;
    target.cbRecevingAddressChooseDefault = null;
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
