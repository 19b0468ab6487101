/*
 * ButterKnife binding for SettingPayPasswordActivity. The constructor looks up two password
 * EditTexts, a CheckBox beside each one, and a confirm Button by id. Each is written into the
 * activity's fields, and a missing view or a wrong view type fails immediately. The one-argument
 * constructor searches the window's decor view. unbind nulls all five fields and releases the
 * activity, and a second unbind throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SettingPayPasswordActivity_ViewBinding implements Unbinder {
  private SettingPayPasswordActivity target;

  public SettingPayPasswordActivity_ViewBinding(SettingPayPasswordActivity target) {
    // Uses the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPayPasswordActivity_ViewBinding(SettingPayPasswordActivity target, View source) {
    this.target = target;

    // The string argument names the field so a lookup failure says which binding broke.
    target.etSetPayPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pay_pwd, "field 'etSetPayPwd'", EditText.class);
    target.cbSetPayPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_set_pay_pw_toggle, "field 'cbSetPayPwToggle'", CheckBox.class);
    target.etSetPayNewPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pay_new_pwd, "field 'etSetPayNewPwd'", EditText.class);
    target.cbSetPayNewPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_set_pay_new_pw_toggle, "field 'cbSetPayNewPwToggle'", CheckBox.class);
    target.btnSetPayPwdConfirm = Utils.findRequiredViewAsType(source, R.id.btn_set_pay_pwd_confirm, "field 'btnSetPayPwdConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    SettingPayPasswordActivity target = this.target;
    // target is null only after an earlier unbind, so repeat calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so this list must change whenever a
    // bound view is added or removed.
    target.etSetPayPwd = null;
    target.cbSetPayPwToggle = null;
    target.etSetPayNewPwd = null;
    target.cbSetPayNewPwToggle = null;
    target.btnSetPayPwdConfirm = null;
  }
}
