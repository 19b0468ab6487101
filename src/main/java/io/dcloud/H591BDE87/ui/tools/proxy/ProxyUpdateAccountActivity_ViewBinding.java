/*
 * ButterKnife view binding for ProxyUpdateAccountActivity. The constructor looks up each annotated
 * view by id and stores it in the activity's field. Once binding is done, unbind clears those
 * fields. Because the binder drops its target on the first unbind, a second unbind call throws.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyUpdateAccountActivity_ViewBinding implements Unbinder {
  private ProxyUpdateAccountActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole content of the activity's window
   * is searched.
   */
  public ProxyUpdateAccountActivity_ViewBinding(ProxyUpdateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not the requested type. The quoted
   * field name is used in that error message.
   */
  public ProxyUpdateAccountActivity_ViewBinding(ProxyUpdateAccountActivity target, View source) {
    this.target = target;

    target.etCommpanyName =
        Utils.findRequiredViewAsType(source, R.id.et_commpany_name, "field 'etCommpanyName'", EditText.class);
    target.etCommpanyAddr =
        Utils.findRequiredViewAsType(source, R.id.et_commpany_addr, "field 'etCommpanyAddr'", EditText.class);
    target.btnPersonalCenterInputConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_input_confirm,
        "field 'btnPersonalCenterInputConfirm'", Button.class);
      target.et_login_verification_code =
              Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
      target.btn_bing_send =
              Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken and this.target is nulled before the fields are cleared, so a repeated
    // unbind fails with "Bindings already cleared" instead of clearing twice.
    ProxyUpdateAccountActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommpanyName = null;
    target.etCommpanyAddr = null;
    target.btnPersonalCenterInputConfirm = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
  }
}
