/*
 * Binds the fifteen views of the address form into fields of ReceivingAddrManagerActivity with
 * ButterKnife, and clears them again on unbind. The one-argument constructor hands over to the
 * two-argument one, using the window's decor view as the root. Each field is then filled by a
 * required lookup. unbind must come after construction and run only once, since it nulls the
 * stored target and throws on a second call.
 */
package com.seldenix.space.zh.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReceivingAddrManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as the already-unbound marker.
   */
  private ReceivingAddrManagerActivity target;

  @UiThread
  public ReceivingAddrManagerActivity_ViewBinding(ReceivingAddrManagerActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingAddrManagerActivity_ViewBinding(ReceivingAddrManagerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error. The area field is bound as an
    // EditText here, so its declared type in the activity must accept one.
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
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
  @CallSuper
  public void unbind() {
    ReceivingAddrManagerActivity target = this.target;
    // A second unbind reaches here with target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to these views after
    // unbind.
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
