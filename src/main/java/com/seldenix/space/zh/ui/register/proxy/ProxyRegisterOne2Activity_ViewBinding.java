/*
 * Connects the registration activity's view fields to widgets in its layout, found by resource id,
 * and later clears them. One of the constructors must run first and fill every field. unbind then
 * nulls those fields and may be called only once for each binding.
 */
package com.seldenix.space.zh.ui.register.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyRegisterOne2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private ProxyRegisterOne2Activity target;

  @UiThread
  public ProxyRegisterOne2Activity_ViewBinding(ProxyRegisterOne2Activity target) {
    // Searches the window's decor view, so the activity's layout must already be set. Otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyRegisterOne2Activity_ViewBinding(ProxyRegisterOne2Activity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name is used in the error raised when the id is missing or the view has another type.
    target.etProxyType = Utils.findRequiredViewAsType(source, R.id.et_proxy_type, "field 'etProxyType'", EditText.class);
    target.etProxyName = Utils.findRequiredViewAsType(source, R.id.et_proxy_name, "field 'etProxyName'", EditText.class);
    target.etProxyPhone = Utils.findRequiredViewAsType(source, R.id.et_proxy_phone, "field 'etProxyPhone'", EditText.class);
    target.etProxyCompanyName = Utils.findRequiredViewAsType(source, R.id.et_proxy_company_name, "field 'etProxyCompanyName'", EditText.class);
    target.etProxyCompanyAddr = Utils.findRequiredViewAsType(source, R.id.et_proxy_company_addr, "field 'etProxyCompanyAddr'", EditText.class);
    target.etProxyStationName = Utils.findRequiredViewAsType(source, R.id.et_proxy_station_name, "field 'etProxyStationName'", EditText.class);
    target.etProxyBirthday = Utils.findRequiredViewAsType(source, R.id.et_proxy_birthday, "field 'etProxyBirthday'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etProxyPw = Utils.findRequiredViewAsType(source, R.id.et_proxy_pw, "field 'etProxyPw'", EditText.class);
    target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
    target.etProxyMessageCode = Utils.findRequiredViewAsType(source, R.id.et_proxy_message_code, "field 'etProxyMessageCode'", EditText.class);
    target.btnProxySendMessageCode = Utils.findRequiredViewAsType(source, R.id.btn_proxy_send_message_code, "field 'btnProxySendMessageCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call then throws instead of silently clearing again.
    ProxyRegisterOne2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any later use of these
    // fields in the activity sees null.
    target.etProxyType = null;
    target.etProxyName = null;
    target.etProxyPhone = null;
    target.etProxyCompanyName = null;
    target.etProxyCompanyAddr = null;
    target.etProxyStationName = null;
    target.etProxyBirthday = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.etProxyPw = null;
    target.btnRegisterConfirm = null;
    target.etProxyMessageCode = null;
    target.btnProxySendMessageCode = null;
  }
}
