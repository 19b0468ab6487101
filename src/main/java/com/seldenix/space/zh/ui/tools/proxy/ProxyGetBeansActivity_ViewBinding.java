/*
 * Connects ProxyGetBeansActivity's annotated fields to the views of its layout and disconnects
 * them again. The constructor looks up each id under a source view, casts it to the declared type
 * and stores the activity as target. unbind nulls target and every field, so it can run once per
 * binding, and any later call throws.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyGetBeansActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks a binding that is already released.
   */
  private ProxyGetBeansActivity target;

  @UiThread
  public ProxyGetBeansActivity_ViewBinding(ProxyGetBeansActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyGetBeansActivity_ViewBinding(ProxyGetBeansActivity target, View source) {
    this.target = target;

    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // etTime is requested as a TextView, so any TextView in the layout, an EditText included,
    // satisfies the lookup.
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", TextView.class);
    target.btnIWanBeansConfirm = Utils.findRequiredViewAsType(source, R.id.btn_i_wan_beans_confirm, "field 'btnIWanBeansConfirm'", Button.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'etSerialNumber'", EditText.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl1, "field 'tl1'", TableLayout.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl2, "field 'tl2'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyGetBeansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the null check above rejects a second call.
    this.target = null;

    target.tvMethod = null;
    target.etPhone = null;
    target.etAmount = null;
    target.etTime = null;
    target.btnIWanBeansConfirm = null;
    target.etCode = null;
    target.etSerialNumber = null;
    target.tl1 = null;
    target.tl2 = null;
  }
}
