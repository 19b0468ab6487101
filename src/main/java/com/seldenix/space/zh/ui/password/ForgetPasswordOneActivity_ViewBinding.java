/*
 * Binds ForgetPasswordOneActivity's phone field and confirm button to their views and releases
 * both on unbind.
 */
package com.seldenix.space.zh.ui.password;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ForgetPasswordOneActivity_ViewBinding implements Unbinder {
  private ForgetPasswordOneActivity target;

  @UiThread
  public ForgetPasswordOneActivity_ViewBinding(ForgetPasswordOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordOneActivity_ViewBinding(ForgetPasswordOneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change surfaces at bind time rather than on first click.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordOneActivity target = this.target;
    // Guards against a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.btnRegisterConfirm = null;
  }
}
