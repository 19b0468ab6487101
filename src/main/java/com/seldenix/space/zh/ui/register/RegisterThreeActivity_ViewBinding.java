/*
 * Connects RegisterThreeActivity's password field and confirm button to views in its layout and
 * later releases them. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. unbind clears the fields and may run only once.
 */
package com.seldenix.space.zh.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterThreeActivity_ViewBinding implements Unbinder {
  private RegisterThreeActivity target;

  @UiThread
  public RegisterThreeActivity_ViewBinding(RegisterThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterThreeActivity_ViewBinding(RegisterThreeActivity target, View source) {
    this.target = target;

    target.etRegisterThreePw = Utils.findRequiredViewAsType(source, R.id.et_register_three_pw, "field 'etRegisterThreePw'", EditText.class);
    target.btnRegisterThreeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_three_confirm, "field 'btnRegisterThreeConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterThreeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterThreePw = null;
    target.btnRegisterThreeConfirm = null;
  }
}
