/*
 * Connects DotRegisterActivity's code button, next button, phone input and code input to views in
 * its layout and releases them on unbind. The field names differ from the ids: msgBtn is
 * dot_code_btn_pwd, nextBtn is btn_dot_login, and the input with the password id holds the code.
 */
package com.seldenix.space.zh.ui.register.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotRegisterActivity_ViewBinding implements Unbinder {
  private DotRegisterActivity target;

  @UiThread
  public DotRegisterActivity_ViewBinding(DotRegisterActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotRegisterActivity_ViewBinding(DotRegisterActivity target, View source) {
    this.target = target;

    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.dot_code_btn_pwd, "field 'msgBtn'", Button.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_dot_login, "field 'nextBtn'", Button.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterPassWord = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etRegisterPassWord'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotRegisterActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgBtn = null;
    target.nextBtn = null;
    target.etRegisterPhone = null;
    target.etRegisterPassWord = null;
  }
}
