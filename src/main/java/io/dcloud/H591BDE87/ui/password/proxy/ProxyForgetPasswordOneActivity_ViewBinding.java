/*
 * Assigns the phone input and confirm button from a root view to the activity's fields, and clears
 * both on unbind. The one-argument form binds against the window's decor view.
 */
package io.dcloud.H591BDE87.ui.password.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyForgetPasswordOneActivity_ViewBinding implements Unbinder {
  private ProxyForgetPasswordOneActivity target;

  public ProxyForgetPasswordOneActivity_ViewBinding(ProxyForgetPasswordOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxyForgetPasswordOneActivity_ViewBinding(ProxyForgetPasswordOneActivity target,
      View source) {
    this.target = target;

    // This throws an IllegalStateException if either ID is missing from the layout or has the
    // wrong view type.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ProxyForgetPasswordOneActivity target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.btnRegisterConfirm = null;
  }
}
