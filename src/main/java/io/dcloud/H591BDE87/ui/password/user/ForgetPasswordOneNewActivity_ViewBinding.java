/*
 * Binds the four views the activity uses (phone input, code input, send button and next button)
 * from a root view into its fields, and clears them again on unbind.
 */
package io.dcloud.H591BDE87.ui.password.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ForgetPasswordOneNewActivity_ViewBinding implements Unbinder {
  private ForgetPasswordOneNewActivity target;

  /**
   * With no root given, the activity window's decor view is searched.
   */
  public ForgetPasswordOneNewActivity_ViewBinding(ForgetPasswordOneNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordOneNewActivity_ViewBinding(ForgetPasswordOneNewActivity target,
      View source) {
    this.target = target;

    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.et_register_verification_code = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'et_register_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.btn_register_next = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordOneNewActivity target = this.target;
    // A second unbind throws. target is nulled first, so only the first call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.et_register_verification_code = null;
    target.btn_bing_send = null;
    target.btn_register_next = null;
  }
}
