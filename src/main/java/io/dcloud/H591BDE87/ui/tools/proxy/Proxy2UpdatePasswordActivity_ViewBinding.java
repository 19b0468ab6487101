/*
 * Binds the password-update activity's three edit fields and confirm button to views found by id
 * under a source view, which is the window's decor view by default. unbind nulls the same four
 * fields and can run only once.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class Proxy2UpdatePasswordActivity_ViewBinding implements Unbinder {
  private Proxy2UpdatePasswordActivity target;

  public Proxy2UpdatePasswordActivity_ViewBinding(Proxy2UpdatePasswordActivity target) {
    // The single-argument form looks up views under the activity's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Proxy2UpdatePasswordActivity_ViewBinding(Proxy2UpdatePasswordActivity target,
                                                  View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not the expected type throws at bind
    // time.
    target.etUpdatePwCurrentPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_current_pw, "field 'etUpdatePwCurrentPw'", EditText.class);
    target.etUpdatePwNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_new_pw, "field 'etUpdatePwNewPw'", EditText.class);
    target.etUpdatePwConfirmNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_confirm_new_pw, "field 'etUpdatePwConfirmNewPw'", EditText.class);
    target.btnUpdatePwPwConfirm = Utils.findRequiredViewAsType(source, R.id.btn_update_pw_pw_confirm, "field 'btnUpdatePwPwConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    Proxy2UpdatePasswordActivity target = this.target;
    // A binder that has already been cleared throws here, so unbind runs at most once for each
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdatePwCurrentPw = null;
    target.etUpdatePwNewPw = null;
    target.etUpdatePwConfirmNewPw = null;
    target.btnUpdatePwPwConfirm = null;
  }
}
