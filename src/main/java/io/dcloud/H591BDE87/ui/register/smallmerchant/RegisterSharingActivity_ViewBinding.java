/*
 * Binds the four views RegisterSharingActivity uses for sign-up (phone field, agreement box,
 * confirm button and agreement link) and releases them in unbind. With the one-argument
 * constructor the lookup runs on the activity's decor view, so it must come after setContentView.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterSharingActivity_ViewBinding implements Unbinder {
  private RegisterSharingActivity target;

  public RegisterSharingActivity_ViewBinding(RegisterSharingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSharingActivity_ViewBinding(RegisterSharingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, and
    // the message names the field.
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.btn_register_confirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btn_register_confirm'", Button.class);
    target.user_agree = Utils.findRequiredViewAsType(source, R.id.user_agree, "field 'user_agree'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSharingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use; the fields are then nulled so the activity no
    // longer holds the bound views.
    this.target = null;

    target.et_register_phone = null;
    target.cb_agree = null;
    target.btn_register_confirm = null;
    target.user_agree = null;
  }
}
