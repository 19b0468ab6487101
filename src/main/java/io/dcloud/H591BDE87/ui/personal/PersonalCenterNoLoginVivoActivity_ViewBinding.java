/*
 * Binds the eight view fields of PersonalCenterNoLoginVivoActivity from a root view and nulls them
 * on unbind: the version row and text, the service and privacy agreement texts, and the
 * notification row, switch and button. These use the same ids and types as the logged-in
 * PersonalCenterNewActivity binding uses for those views, without the account rows.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class PersonalCenterNoLoginVivoActivity_ViewBinding implements Unbinder {

  private PersonalCenterNoLoginVivoActivity target;

  /**
   * Starts the lookups at the window's decor view, so it needs the content view already set.
   */
  public PersonalCenterNoLoginVivoActivity_ViewBinding(
      PersonalCenterNoLoginVivoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterNoLoginVivoActivity_ViewBinding(
      PersonalCenterNoLoginVivoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given class.
    target.tvAppVersion = Utils
        .findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.trPersonalSettingCheckVersion = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_setting_check_version,
            "field 'trPersonalSettingCheckVersion'", TableRow.class);
    target.tvPersonalCenterCheckVersion = Utils
        .findRequiredViewAsType(source, R.id.tv_personal_center_check_version,
            "field 'tvPersonalCenterCheckVersion'", TextView.class);
    target.tvPersonalServiceAgreement = Utils
        .findRequiredViewAsType(source, R.id.tv_personal_service_agreement,
            "field 'tvPersonalServiceAgreement'", TextView.class);
    target.tvPrivacyAgreement = Utils
        .findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'",
            TextView.class);
    target.trSystemNofication = Utils
        .findRequiredViewAsType(source, R.id.tr_personal_setting_system_nofication,
            "field 'trSystemNofication'", TableRow.class);
    target.st_open_notice = Utils
        .findRequiredViewAsType(source, R.id.st_open_notice, "field 'st_open_notice'", Switch.class);
    target.btn_open_notice = Utils
        .findRequiredViewAsType(source, R.id.btn_open_notice, "field 'btn_open_notice'",
            Button.class);
  }

  @Override
  public void unbind() {
    PersonalCenterNoLoginVivoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping target before clearing the fields makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.tvAppVersion = null;
    target.trPersonalSettingCheckVersion = null;
    target.tvPersonalCenterCheckVersion = null;
    target.tvPersonalServiceAgreement = null;
    target.tvPrivacyAgreement = null;
    target.trSystemNofication = null;
    target.st_open_notice = null;
    target.btn_open_notice = null;
  }
}
