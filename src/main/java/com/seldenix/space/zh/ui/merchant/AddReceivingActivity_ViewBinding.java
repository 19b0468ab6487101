/*
 * ButterKnife binding for AddReceivingActivity. The constructors look up each bound view by id,
 * either under the window's decor view or under a given root, and assign it into the activity's
 * field of the same name. A view that is missing or of the wrong type makes the lookup throw, with
 * the field description in the message. unbind nulls every field and the stored target, so a
 * second call throws.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AddReceivingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is null once unbind has run.
   */
  private AddReceivingActivity target;

  @UiThread
  public AddReceivingActivity_ViewBinding(AddReceivingActivity target) {
    // The decor view is the root of the whole window, so views come from whatever layout
    // setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceivingActivity_ViewBinding(AddReceivingActivity target, View source) {
    this.target = target;

    // The description string is used in the error thrown when the view is missing or has the wrong
    // type.
    target.etRecevingAddressChooseName = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_name, "field 'etRecevingAddressChooseName'", EditText.class);
    target.etRecevingAddressChoosePhone = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_phone, "field 'etRecevingAddressChoosePhone'", EditText.class);
    target.etRecevingAddressChooseArea = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_area, "field 'etRecevingAddressChooseArea'", EditText.class);
    target.etRecevingAddressChooseAddr = Utils.findRequiredViewAsType(source, R.id.et_receving_address_choose_addr, "field 'etRecevingAddressChooseAddr'", EditText.class);
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
    target.tvAddressProvinceShow = Utils.findRequiredViewAsType(source, R.id.tv_address_province_show, "field 'tvAddressProvinceShow'", TextView.class);
    target.tvAddressCityShow = Utils.findRequiredViewAsType(source, R.id.tv_address_city_show, "field 'tvAddressCityShow'", TextView.class);
    target.tvAddressDistrictShow = Utils.findRequiredViewAsType(source, R.id.tv_address_district_show, "field 'tvAddressDistrictShow'", TextView.class);
    target.llAddressShow1 = Utils.findRequiredViewAsType(source, R.id.ll_address_show1, "field 'llAddressShow1'", LinearLayout.class);
    target.lvAreaCity = Utils.findRequiredViewAsType(source, R.id.lv_area_city, "field 'lvAreaCity'", ListView.class);
    target.lvAreaDistrict = Utils.findRequiredViewAsType(source, R.id.lv_area_district, "field 'lvAreaDistrict'", ListView.class);
    target.lvAreaProvice = Utils.findRequiredViewAsType(source, R.id.lv_area_provice, "field 'lvAreaProvice'", ListView.class);
    target.prlAddressShowMenu = Utils.findRequiredViewAsType(source, R.id.prl_address_show_menu, "field 'prlAddressShowMenu'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReceivingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and every field drops the references from this binding and the activity to
    // the views.
    this.target = null;

    target.etRecevingAddressChooseName = null;
    target.etRecevingAddressChoosePhone = null;
    target.etRecevingAddressChooseArea = null;
    target.etRecevingAddressChooseAddr = null;
    target.btnPersonalCenterReceivingAddrConfirm = null;
    target.tvAddressProvinceShow = null;
    target.tvAddressCityShow = null;
    target.tvAddressDistrictShow = null;
    target.llAddressShow1 = null;
    target.lvAreaCity = null;
    target.lvAreaDistrict = null;
    target.lvAreaProvice = null;
    target.prlAddressShowMenu = null;
  }
}
