/*
 * Attaches the views of a password-change screen to fields of an UpdatePasswordActivity and
 * detaches them, per ButterKnife's Unbinder contract. Binding fills three text inputs, a confirm
 * button and three check boxes from a root view, and unbind() nulls those fields so the activity
 * no longer holds its views.
 */
package com.seldenix.space.zh.ui.personal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Defaults the search root to the window's decor view, so the activity's layout must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.etUpdatePwCurrentPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_current_pw, "field 'etUpdatePwCurrentPw'", EditText.class);
    target.etUpdatePwNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_new_pw, "field 'etUpdatePwNewPw'", EditText.class);
    target.etUpdatePwConfirmNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_confirm_new_pw, "field 'etUpdatePwConfirmNewPw'", EditText.class);
    target.btnUpdatePwPwConfirm = Utils.findRequiredViewAsType(source, R.id.btn_update_pw_pw_confirm, "field 'btnUpdatePwPwConfirm'", Button.class);
    // These field names are used exactly as declared in the activity, so renaming one there means
    // changing both the assignment and the quoted label used in the missing-view error.
    target.cb_login_pw_toggle1 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle1, "field 'cb_login_pw_toggle1'", CheckBox.class);
    target.cb_login_pw_toggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cb_login_pw_toggle'", CheckBox.class);
    target.cb_login_confirm_pw_toggle = Utils.findRequiredViewAsType(source, R.id.cb_login_confirm_pw_toggle, "field 'cb_login_confirm_pw_toggle'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind() call finds target already null and throws, so each binding supports only
    // one bind/unbind cycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdatePwCurrentPw = null;
    target.etUpdatePwNewPw = null;
    target.etUpdatePwConfirmNewPw = null;
    target.btnUpdatePwPwConfirm = null;
    target.cb_login_pw_toggle1 = null;
    target.cb_login_pw_toggle = null;
    target.cb_login_confirm_pw_toggle = null;
  }
}
