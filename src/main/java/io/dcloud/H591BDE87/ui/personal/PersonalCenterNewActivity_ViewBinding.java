/*
 * Fills the twenty view fields of PersonalCenterNewActivity from a root view and nulls the same
 * twenty on unbind. Each findRequiredViewAsType call finds the view by id and casts it to the
 * listed type: CircleImageView, TableRow, LinearLayout, Switch, Button or TextView. It fails with
 * the quoted field name if the view is missing or the cast does not fit. The single-argument
 * constructor starts the search at the window's decor view, and unbind may only be called once.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class PersonalCenterNewActivity_ViewBinding implements Unbinder {

  private PersonalCenterNewActivity target;

  /**
   * Must run after the activity's content view is set, since every lookup starts from its decor
   * view.
   */
  public PersonalCenterNewActivity_ViewBinding(PersonalCenterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any layout used with this activity must contain every id listed here; one missing view stops
   * binding at that call.
   */
  public PersonalCenterNewActivity_ViewBinding(PersonalCenterNewActivity target, View source) {
    this.target = target;

    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version,
        "field 'tvAppVersion'", TextView.class);
    // Bound as CircleImageView, so the layout's view with this id must be that class or a subclass
    // of it.
    target.civ_personal_center_head = Utils
        .findRequiredViewAsType(source, R.id.civ_personal_center_head,
            "field 'civ_personal_center_head'", CircleImageView.class);
    target.trPersonalReceivingAddress = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_receiving_address,
            "field 'trPersonalReceivingAddress'", TableRow.class);
    target.trPersonalLoginPassword = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_login_password,
            "field 'trPersonalLoginPassword'", TableRow.class);
    target.trPersonalAlreadyBindPhone = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_already_bind_phone,
            "field 'trPersonalAlreadyBindPhone'", TableRow.class);
    target.trPersonalSettingAlipayPassword = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_setting_alipay_password,
            "field 'trPersonalSettingAlipayPassword'", TableRow.class);
    target.trPersonalSettingCheckVersion = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_setting_check_version,
            "field 'trPersonalSettingCheckVersion'", TableRow.class);
    target.tvPersonalCenterAlreadyBingPhone = Utils
        .findRequiredViewAsType(source, R.id.tv_personal_center_already_bing_phone,
            "field 'tvPersonalCenterAlreadyBingPhone'", TextView.class);
    target.tvPersonalCenterPayName = Utils
        .findRequiredViewAsType(source, R.id.tv_personal_center_pay_name,
            "field 'tvPersonalCenterPayName'", TextView.class);
    // The exit row and the head row are bound as LinearLayout rather than TableRow; changing their
    // tags in the layout means changing these types too.
    target.lin_personal_basic_info_exit = Utils
        .findRequiredViewAsType(source, R.id.lin_personal_basic_info_exit,
            "field 'lin_personal_basic_info_exit'", LinearLayout.class);
    target.lin_personal_center_head = Utils
        .findRequiredViewAsType(source, R.id.lin_personal_center_head,
            "field 'lin_personal_center_head'", LinearLayout.class);
    target.set_password_name = Utils.findRequiredViewAsType(source, R.id.set_password_name,
        "field 'set_password_name'", TextView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'",
        TextView.class);
    target.tvPersonalCenterCheckVersion = Utils
        .findRequiredViewAsType(source, R.id.tv_personal_center_check_version,
            "field 'tvPersonalCenterCheckVersion'", TextView.class);
    target.tvPersonalServiceAgreement = Utils
        .findRequiredViewAsType(source, R.id.tv_personal_service_agreement,
            "field 'tvPersonalServiceAgreement'", TextView.class);
    target.tvPrivacyAgreement = Utils
        .findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'",
            TextView.class);
    // The field name differs from its id here and in the next binding, so a search for the field
    // name will not find the id.
    target.trSystemNofication = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_setting_system_nofication,
            "field 'trSystemNofication'", TableRow.class);
    target.trLogOffAccount = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_setting_logOff_account,
            "field 'trLogOffAccount'", TableRow.class);
    // The notification switch and button use the same ids as the no-login Vivo screen's binding,
    // so both layouts must define them.
    target.st_open_notice = Utils
        .findRequiredViewAsType(source, R.id.st_open_notice, "field 'st_open_notice'", Switch.class);
    target.btn_open_notice = Utils
        .findRequiredViewAsType(source, R.id.btn_open_notice, "field 'btn_open_notice'", Button.class);
  }

  @Override
  public void unbind() {
    PersonalCenterNewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fields are nulled in the order they were bound, so the activity no longer holds the
    // views.
    target.tvAppVersion = null;
    target.civ_personal_center_head = null;
    target.trPersonalReceivingAddress = null;
    target.trPersonalLoginPassword = null;
    target.trPersonalAlreadyBindPhone = null;
    target.trPersonalSettingAlipayPassword = null;
    target.trPersonalSettingCheckVersion = null;
    target.tvPersonalCenterAlreadyBingPhone = null;
    target.tvPersonalCenterPayName = null;
    target.lin_personal_basic_info_exit = null;
    target.lin_personal_center_head = null;
    target.set_password_name = null;
    target.tv_nikename = null;
    target.tvPersonalCenterCheckVersion = null;
    target.tvPersonalServiceAgreement = null;
    target.tvPrivacyAgreement = null;
    target.trSystemNofication = null;
    target.trLogOffAccount = null;
    target.st_open_notice = null;
    target.btn_open_notice = null;
  }
}
