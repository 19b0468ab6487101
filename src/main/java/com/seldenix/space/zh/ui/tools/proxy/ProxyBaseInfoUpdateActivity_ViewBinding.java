/*
 * Generated view binding that looks up the three form views of ProxyBaseInfoUpdateActivity inside
 * a source view and stores them in its fields; unbind sets those fields back to null.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyBaseInfoUpdateActivity_ViewBinding implements Unbinder {
  private ProxyBaseInfoUpdateActivity target;

  @UiThread
  public ProxyBaseInfoUpdateActivity_ViewBinding(ProxyBaseInfoUpdateActivity target) {
    // With no explicit source, the activity's window decor view is searched, so any view from the
    // layout set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyBaseInfoUpdateActivity_ViewBinding(ProxyBaseInfoUpdateActivity target, View source) {
    this.target = target;

    target.etCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_commpany_name, "field 'etCommpanyName'", EditText.class);
    target.etCommpanyAddr = Utils.findRequiredViewAsType(source, R.id.et_commpany_addr, "field 'etCommpanyAddr'", EditText.class);
    target.btnPersonalCenterInputConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_input_confirm, "field 'btnPersonalCenterInputConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyBaseInfoUpdateActivity target = this.target;
    // Because the target reference is cleared on the first call, a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommpanyName = null;
    target.etCommpanyAddr = null;
    target.btnPersonalCenterInputConfirm = null;
  }
}
