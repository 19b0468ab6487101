/*
 * Binds the six views of ProxyRegisterOneActivity's form, five text fields and a confirm button,
 * into the activity's fields, and clears them on unbind. Binding needs a view tree that contains
 * every id, and unbind is allowed once.
 */
package io.dcloud.H591BDE87.ui.register.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyRegisterOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind.
   */
  private ProxyRegisterOneActivity target;

  public ProxyRegisterOneActivity_ViewBinding(ProxyRegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view may be any root that contains these ids, not only the window.
   */
  public ProxyRegisterOneActivity_ViewBinding(ProxyRegisterOneActivity target, View source) {
    this.target = target;

    target.etProxyType = Utils.findRequiredViewAsType(source, R.id.et_proxy_type, "field 'etProxyType'", EditText.class);
    target.etProxyArea = Utils.findRequiredViewAsType(source, R.id.et_proxy_area, "field 'etProxyArea'", EditText.class);
    target.etProxyName = Utils.findRequiredViewAsType(source, R.id.et_proxy_name, "field 'etProxyName'", EditText.class);
    target.etProxyPhone = Utils.findRequiredViewAsType(source, R.id.et_proxy_phone, "field 'etProxyPhone'", EditText.class);
    target.etProxyPw = Utils.findRequiredViewAsType(source, R.id.et_proxy_pw, "field 'etProxyPw'", EditText.class);
    target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ProxyRegisterOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call is caught by the check above.
    this.target = null;

    target.etProxyType = null;
    target.etProxyArea = null;
    target.etProxyName = null;
    target.etProxyPhone = null;
    target.etProxyPw = null;
    target.btnRegisterConfirm = null;
  }
}
