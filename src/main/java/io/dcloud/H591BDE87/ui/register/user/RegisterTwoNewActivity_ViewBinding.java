/*
 * Binds the password field and confirm button of the second registration screen to
 * RegisterTwoNewActivity, and clears them on unbind. Each lookup fails when its id is missing or
 * the view has a different type.
 */
package io.dcloud.H591BDE87.ui.register.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterTwoNewActivity_ViewBinding implements Unbinder {
  private RegisterTwoNewActivity target;

  public RegisterTwoNewActivity_ViewBinding(RegisterTwoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTwoNewActivity_ViewBinding(RegisterTwoNewActivity target, View source) {
    this.target = target;

    target.etRegisterThreePw = Utils.findRequiredViewAsType(source, R.id.et_register_three_pw, "field 'etRegisterThreePw'", EditText.class);
    target.btnRegisterThreeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_three_confirm, "field 'btnRegisterThreeConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterTwoNewActivity target = this.target;
    // Guards against a second unbind, since the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterThreePw = null;
    target.btnRegisterThreeConfirm = null;
  }
}
