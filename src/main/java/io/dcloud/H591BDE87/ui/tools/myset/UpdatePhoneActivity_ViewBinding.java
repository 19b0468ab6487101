/*
 * Binds the four views of the phone-change screen to fields of UpdatePhoneActivity by resource id,
 * and nulls them on unbind, which may run only once.
 */
package io.dcloud.H591BDE87.ui.tools.myset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Decor-view lookup, so it must follow setContentView, which the activity's onCreate arranges.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.et_register_verification_code = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'et_register_verification_code'", EditText.class);
    // The send-code control is typed as TextView, while the next-step control is a Button. The
    // layout's views must match these classes or the required lookup throws.
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.btn_register_next = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.et_register_verification_code = null;
    target.btn_bing_send = null;
    target.btn_register_next = null;
  }
}
