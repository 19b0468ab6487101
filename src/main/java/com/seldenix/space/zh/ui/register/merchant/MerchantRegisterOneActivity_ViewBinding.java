/*
 * Connects the first merchant registration screen to its layout. The constructors look up each
 * required view by id under a root view and store it, cast to its type, in a field of the
 * activity. unbind() later clears those fields. Binding must happen after the activity's content
 * view exists, and unbind() can run only once per binding.
 */
package com.seldenix.space.zh.ui.register.merchant;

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

public class MerchantRegisterOneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and that null is how a
   * second unbind() call is detected.
   */
  private MerchantRegisterOneActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set. If it is
   * not, the required lookups below find nothing and throw.
   */
  @UiThread
  public MerchantRegisterOneActivity_ViewBinding(MerchantRegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the lookups can search any view tree that contains these ids.
   */
  @UiThread
  public MerchantRegisterOneActivity_ViewBinding(MerchantRegisterOneActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view is not of the given class. A missing view therefore fails here, not later
    // as a null field.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etMerchantArea = Utils.findRequiredViewAsType(source, R.id.et_merchant_area, "field 'etMerchantArea'", EditText.class);
    target.etMerchantIndustry = Utils.findRequiredViewAsType(source, R.id.et_merchant_industry, "field 'etMerchantIndustry'", EditText.class);
    target.etMerchantCommpanyAddr = Utils.findRequiredViewAsType(source, R.id.et_merchant_commpany_addr, "field 'etMerchantCommpanyAddr'", EditText.class);
    target.etMerchantRegisterName = Utils.findRequiredViewAsType(source, R.id.et_merchant_register_name, "field 'etMerchantRegisterName'", EditText.class);
    target.etMerchantPhone = Utils.findRequiredViewAsType(source, R.id.et_merchant_phone, "field 'etMerchantPhone'", EditText.class);
    target.etMerchantEmailAddr = Utils.findRequiredViewAsType(source, R.id.et_merchant_email_addr, "field 'etMerchantEmailAddr'", EditText.class);
    target.etMerchantCode = Utils.findRequiredViewAsType(source, R.id.et_merchant_code, "field 'etMerchantCode'", EditText.class);
    target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
    // These area-picker fields bind to ids ending in 1, for example lvAreaProvice to
    // lv_area_provice1. Field names and layout ids do not match one to one, so renaming either
    // side means editing the pair here.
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
    MerchantRegisterOneActivity target = this.target;
    // A null target means unbind() already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Drops every view reference the constructor set. The activity must not use these fields after
    // unbinding.
    target.etMerchantName = null;
    target.etMerchantArea = null;
    target.etMerchantIndustry = null;
    target.etMerchantCommpanyAddr = null;
    target.etMerchantRegisterName = null;
    target.etMerchantPhone = null;
    target.etMerchantEmailAddr = null;
    target.etMerchantCode = null;
    target.btnRegisterConfirm = null;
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
