/*
 * Binds and clears the three views that ForgetPasswordTwoNewActivity uses. The constructor looks
 * up each view by id under a source view, checks its type and assigns it to the activity's field.
 * unbind drops the target and sets those fields back to null.
 */
package io.dcloud.H591BDE87.ui.password.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ForgetPasswordTwoNewActivity_ViewBinding implements Unbinder {
  private ForgetPasswordTwoNewActivity target;

  public ForgetPasswordTwoNewActivity_ViewBinding(ForgetPasswordTwoNewActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordTwoNewActivity_ViewBinding(ForgetPasswordTwoNewActivity target,
      View source) {
    this.target = target;

    target.etForgetPw = Utils.findRequiredViewAsType(source, R.id.et_forget_pw, "field 'etForgetPw'", EditText.class);
    target.etForgetConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pw, "field 'etForgetConfirmPw'", EditText.class);
    target.btnForgetForthConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_forth_confirm, "field 'btnForgetForthConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordTwoNewActivity target = this.target;
    // A second unbind finds target already null and throws, so the clearing runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPw = null;
    target.etForgetConfirmPw = null;
    target.btnForgetForthConfirm = null;
  }
}
