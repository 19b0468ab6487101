/*
 * Binds the phone input, the fee label and the confirm button of ProxyRegisterTwoActivity, and
 * releases them. The constructor finds each view by id and casts it to the field's type, and
 * unbind nulls those fields so the activity is no longer referenced.
 */
package com.seldenix.space.zh.ui.register.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyRegisterTwoActivity_ViewBinding implements Unbinder {
  private ProxyRegisterTwoActivity target;

  @UiThread
  public ProxyRegisterTwoActivity_ViewBinding(ProxyRegisterTwoActivity target) {
    // Without an explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyRegisterTwoActivity_ViewBinding(ProxyRegisterTwoActivity target, View source) {
    this.target = target;

    target.etProxyPhone = Utils.findRequiredViewAsType(source, R.id.et_proxy_phone, "field 'etProxyPhone'", EditText.class);
    // Throws if tv_ammount is missing or is not a TextView, naming tvAmmount in the message.
    target.tvAmmount = Utils.findRequiredViewAsType(source, R.id.tv_ammount, "field 'tvAmmount'", TextView.class);
    target.btnRegisterConfirmTwo = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm_two, "field 'btnRegisterConfirmTwo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyRegisterTwoActivity target = this.target;
    // After the first unbind target is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProxyPhone = null;
    target.tvAmmount = null;
    target.btnRegisterConfirmTwo = null;
  }
}
