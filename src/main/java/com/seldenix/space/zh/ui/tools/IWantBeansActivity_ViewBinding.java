/*
 * Connects the four view fields of IWantBeansActivity to views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches a given root view. Each binding can be unbound once.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class IWantBeansActivity_ViewBinding implements Unbinder {
  private IWantBeansActivity target;

  @UiThread
  public IWantBeansActivity_ViewBinding(IWantBeansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantBeansActivity_ViewBinding(IWantBeansActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the layout
    // must contain all four views.
    target.etBingPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", TextView.class);
    target.etIWanBeansPhone = Utils.findRequiredViewAsType(source, R.id.et_i_wan_beans_phone, "field 'etIWanBeansPhone'", EditText.class);
    target.llLookContact = Utils.findRequiredViewAsType(source, R.id.ll_look_contact, "field 'llLookContact'", LinearLayout.class);
    target.btnIWanBeansConfirm = Utils.findRequiredViewAsType(source, R.id.btn_i_wan_beans_confirm, "field 'btnIWanBeansConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IWantBeansActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are nulled.
    this.target = null;

    target.etBingPhoneInputCode = null;
    target.etIWanBeansPhone = null;
    target.llLookContact = null;
    target.btnIWanBeansConfirm = null;
  }
}
