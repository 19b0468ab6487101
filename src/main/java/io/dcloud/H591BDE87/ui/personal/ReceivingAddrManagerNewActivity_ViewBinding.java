/*
 * Binds the new address screen's views by resource id into the activity's fields, and releases
 * them on unbind. This is the same set of form, area-list and area-display views plus one more, a
 * delete-address text view. The single target field links the constructor to unbind: it is set
 * once, and unbind clears it after use. Because every lookup is required, the layout must contain
 * all sixteen ids.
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

public class ReceivingAddrManagerNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what makes a second unbind throw.
   */
  private ReceivingAddrManagerNewActivity target;

  /**
   * Uses the decor view as the search root, so this must run after the activity's layout is
   * inflated; before that, the ids are not found and construction throws.
   */
  public ReceivingAddrManagerNewActivity_ViewBinding(ReceivingAddrManagerNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddrManagerNewActivity_ViewBinding(ReceivingAddrManagerNewActivity target,
      View source) {
    // Stored first so unbind can later reach the activity whose fields are assigned below.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the class
    // argument. It throws if the view is absent or of another type, and the string argument labels
    // the field in the error.
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
    // Bound as EditText even though the name starts with tv, so the field's declared type must
    // accept that class.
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
    // This binding is required too, so a layout without tv_delete_addr fails here even if every
    // earlier view was found.
    target.tvDeleteAddr = Utils.findRequiredViewAsType(source, R.id.tv_delete_addr, "field 'tvDeleteAddr'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and nulling the field before the resets means a repeated unbind throws
    // IllegalStateException rather than silently doing nothing.
    ReceivingAddrManagerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reset removes the activity's hold on a view. Code that touches these fields after
    // unbind sees null.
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
    // The delete-address view is cleared last, mirroring its bind order, and completes the set of
    // sixteen fields reset.
    target.tvDeleteAddr = null;
  }
}
