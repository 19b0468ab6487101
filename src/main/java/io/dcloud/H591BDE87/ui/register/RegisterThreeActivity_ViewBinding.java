/*
 * Connects RegisterThreeActivity's password field and confirm button to their layout views by id
 * and clears both fields on unbind. The one-argument constructor uses the window's decor view as
 * the search root, so the layout must already be set when binding happens.
 */
package io.dcloud.H591BDE87.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterThreeActivity_ViewBinding implements Unbinder {
  private RegisterThreeActivity target;

  public RegisterThreeActivity_ViewBinding(RegisterThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterThreeActivity_ViewBinding(RegisterThreeActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an EditText, so a layout without this id fails at
    // bind time.
    target.etRegisterThreePw = Utils.findRequiredViewAsType(source, R.id.et_register_three_pw, "field 'etRegisterThreePw'", EditText.class);
    target.btnRegisterThreeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_three_confirm, "field 'btnRegisterThreeConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterThreeActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterThreePw = null;
    target.btnRegisterThreeConfirm = null;
  }
}
