/*
 * Connects the four ButterKnife-annotated view fields of ProxyBaseInfoUpdateActivity to views
 * looked up by id, and clears them on unbind. ButterKnife.bind(activity) uses the one-argument
 * constructor.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyBaseInfoUpdateActivity_ViewBinding implements Unbinder {
  private ProxyBaseInfoUpdateActivity target;

  public ProxyBaseInfoUpdateActivity_ViewBinding(ProxyBaseInfoUpdateActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyBaseInfoUpdateActivity_ViewBinding(ProxyBaseInfoUpdateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the error.
    target.etCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_commpany_name, "field 'etCommpanyName'", EditText.class);
    target.etCommpanyAddr = Utils.findRequiredViewAsType(source, R.id.et_commpany_addr, "field 'etCommpanyAddr'", EditText.class);
    target.btnPersonalCenterInputConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_input_confirm, "field 'btnPersonalCenterInputConfirm'", Button.class);
    target.rlScanCode = Utils.findRequiredViewAsType(source, R.id.rl_scan_code, "field 'rlScanCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProxyBaseInfoUpdateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommpanyName = null;
    target.etCommpanyAddr = null;
    target.btnPersonalCenterInputConfirm = null;
    target.rlScanCode = null;
  }
}
