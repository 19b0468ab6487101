/*
 * Binds RegisterTwoActivity's four annotated fields to their views and clears them again. Each
 * lookup goes by layout id and expected class, and unbind nulls the same fields and refuses a
 * second call.
 */
package io.dcloud.H591BDE87.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  private RegisterTwoActivity target;

  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Uses the whole window as the search root, so it only works once setContentView has installed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target, View source) {
    this.target = target;

    target.tvRegisterTwoPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_two_phone, "field 'tvRegisterTwoPhone'", TextView.class);
    target.etRegisterTwoCode = Utils.findRequiredViewAsType(source, R.id.et_register_two_code, "field 'etRegisterTwoCode'", EditText.class);
    target.btnRegisterTwoConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_two_confirm, "field 'btnRegisterTwoConfirm'", Button.class);
    target.btnRegisterTwoCodeSend = Utils.findRequiredViewAsType(source, R.id.btn_register_two_code_send, "field 'btnRegisterTwoCodeSend'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterTwoPhone = null;
    target.etRegisterTwoCode = null;
    target.btnRegisterTwoConfirm = null;
    target.btnRegisterTwoCodeSend = null;
  }
}
