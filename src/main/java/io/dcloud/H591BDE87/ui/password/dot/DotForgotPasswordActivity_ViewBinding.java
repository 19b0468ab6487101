/*
 * Looks up the four views of DotForgotPasswordActivity by id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view, while the two-argument form
 * accepts any root view.
 */
package io.dcloud.H591BDE87.ui.password.dot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotForgotPasswordActivity_ViewBinding implements Unbinder {
  private DotForgotPasswordActivity target;

  public DotForgotPasswordActivity_ViewBinding(DotForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotForgotPasswordActivity_ViewBinding(DotForgotPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has a different type, so a layout change breaks binding.
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.dotSendMsgBtn = Utils.findRequiredViewAsType(source, R.id.dot_send_msg_btn, "field 'dotSendMsgBtn'", Button.class);
    target.btnDotLogin = Utils.findRequiredViewAsType(source, R.id.btn_dot_login, "field 'btnDotLogin'", Button.class);
  }

  @Override
  public void unbind() {
    DotForgotPasswordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.dotSendMsgBtn = null;
    target.btnDotLogin = null;
  }
}
