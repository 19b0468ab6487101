/*
 * Connects DotRegisterActivity's two buttons and two text fields to their views by id, using the
 * window's decor view when no root is given. unbind clears the same four fields and throws
 * IllegalStateException once the target has already been released.
 */
package io.dcloud.H591BDE87.ui.register.dot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotRegisterActivity_ViewBinding implements Unbinder {
  private DotRegisterActivity target;

  public DotRegisterActivity_ViewBinding(DotRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotRegisterActivity_ViewBinding(DotRegisterActivity target, View source) {
    this.target = target;

    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.dot_code_btn_pwd, "field 'msgBtn'", Button.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_dot_login, "field 'nextBtn'", Button.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etRegisterPhone'", EditText.class);
    // The field named etRegisterPassWord is bound to et_login_password, the box used for the SMS
    // code.
    target.etRegisterPassWord = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etRegisterPassWord'", EditText.class);
  }

  @Override
  public void unbind() {
    DotRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgBtn = null;
    target.nextBtn = null;
    target.etRegisterPhone = null;
    target.etRegisterPassWord = null;
  }
}
