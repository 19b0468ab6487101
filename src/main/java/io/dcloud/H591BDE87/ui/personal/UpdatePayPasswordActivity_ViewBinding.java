/*
 * Looks up seven views of the password-update screen by resource id and stores them in fields of
 * the activity, then clears those fields on unbind. All lookups happen in construction, and unbind
 * may run once, after which the binding holds no target.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
  private UpdatePayPasswordActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the lookups fail.
   */
  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is not
    // the requested type.
    target.etUpdatePwCurrentPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_current_pw, "field 'etUpdatePwCurrentPw'", EditText.class);
    target.etUpdatePwNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_new_pw, "field 'etUpdatePwNewPw'", EditText.class);
    target.etUpdatePwConfirmNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_confirm_new_pw, "field 'etUpdatePwConfirmNewPw'", EditText.class);
    target.btnUpdatePwPwConfirm = Utils.findRequiredViewAsType(source, R.id.btn_update_pw_pw_confirm, "field 'btnUpdatePwPwConfirm'", Button.class);
    target.cbLoginPwToggle1 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle1, "field 'cbLoginPwToggle1'", CheckBox.class);
    target.cbLoginPwToggle2 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle2, "field 'cbLoginPwToggle2'", CheckBox.class);
    target.cbLoginPwToggle3 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle3, "field 'cbLoginPwToggle3'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UpdatePayPasswordActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.etUpdatePwCurrentPw = null;
    target.etUpdatePwNewPw = null;
    target.etUpdatePwConfirmNewPw = null;
    target.btnUpdatePwPwConfirm = null;
    target.cbLoginPwToggle1 = null;
    target.cbLoginPwToggle2 = null;
    target.cbLoginPwToggle3 = null;
  }
}
