/*
 * Looks up the password, confirm-password and confirm-button views of DotForgotPasswordTwoActivity
 * by id and sets them to null on unbind. It uses the same decor-view lookup as the first step's
 * binding.
 */
package io.dcloud.H591BDE87.ui.password.dot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotForgotPasswordTwoActivity_ViewBinding implements Unbinder {
  private DotForgotPasswordTwoActivity target;

  public DotForgotPasswordTwoActivity_ViewBinding(DotForgotPasswordTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotForgotPasswordTwoActivity_ViewBinding(DotForgotPasswordTwoActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the searched view tree as the named widget type.
    target.etFrPassword = Utils.findRequiredViewAsType(source, R.id.et_dot_fr_psw, "field 'etFrPassword'", EditText.class);
    target.etFrCnPassword = Utils.findRequiredViewAsType(source, R.id.et_dot_fr_confirm_psw, "field 'etFrCnPassword'", EditText.class);
    target.dotSureBtn = Utils.findRequiredViewAsType(source, R.id.btn_dot_sure, "field 'dotSureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    DotForgotPasswordTwoActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so the fields are reset only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFrPassword = null;
    target.etFrCnPassword = null;
    target.dotSureBtn = null;
  }
}
