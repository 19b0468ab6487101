/*
 * ButterKnife binder for the proxy registration screen. It looks up the phone box, amount label
 * and confirm button by id in a root view, assigns them to the activity's fields, and clears those
 * fields again on unbind.
 */
package io.dcloud.H591BDE87.ui.register.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyRegisterTwoActivity_ViewBinding implements Unbinder {
  private ProxyRegisterTwoActivity target;

  public ProxyRegisterTwoActivity_ViewBinding(ProxyRegisterTwoActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyRegisterTwoActivity_ViewBinding(ProxyRegisterTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.etProxyPhone = Utils.findRequiredViewAsType(source, R.id.et_proxy_phone, "field 'etProxyPhone'", EditText.class);
    target.tvAmmount = Utils.findRequiredViewAsType(source, R.id.tv_ammount, "field 'tvAmmount'", TextView.class);
    target.btnRegisterConfirmTwo = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm_two, "field 'btnRegisterConfirmTwo'", Button.class);
  }

  @Override
  public void unbind() {
    ProxyRegisterTwoActivity target = this.target;
    // Unbind works only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProxyPhone = null;
    target.tvAmmount = null;
    target.btnRegisterConfirmTwo = null;
  }
}
