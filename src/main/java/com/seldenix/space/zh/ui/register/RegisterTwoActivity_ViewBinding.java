/*
 * Connects RegisterTwoActivity's phone text, code input, confirm button and send button to views
 * in its layout and releases them on unbind. Each lookup requires the view to exist with the
 * stated type and fails otherwise. The send control is bound as a TextView, so its layout view may
 * be any TextView subclass.
 */
package com.seldenix.space.zh.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  private RegisterTwoActivity target;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Uses the whole window as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target, View source) {
    this.target = target;

    target.tvRegisterTwoPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_two_phone, "field 'tvRegisterTwoPhone'", TextView.class);
    target.etRegisterTwoCode = Utils.findRequiredViewAsType(source, R.id.et_register_two_code, "field 'etRegisterTwoCode'", EditText.class);
    target.btnRegisterTwoConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_two_confirm, "field 'btnRegisterTwoConfirm'", Button.class);
    target.btnRegisterTwoCodeSend = Utils.findRequiredViewAsType(source, R.id.btn_register_two_code_send, "field 'btnRegisterTwoCodeSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterTwoPhone = null;
    target.etRegisterTwoCode = null;
    target.btnRegisterTwoConfirm = null;
    target.btnRegisterTwoCodeSend = null;
  }
}
