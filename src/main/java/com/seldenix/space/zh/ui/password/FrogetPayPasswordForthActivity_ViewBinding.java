/*
 * Connects the five BindView fields of FrogetPayPasswordForthActivity to their views by id: both
 * password fields, the confirm button and both show-password checkboxes. unbind clears the same
 * five fields; a binding is used once, in that order.
 */
package com.seldenix.space.zh.ui.password;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class FrogetPayPasswordForthActivity_ViewBinding implements Unbinder {
  private FrogetPayPasswordForthActivity target;

  @UiThread
  public FrogetPayPasswordForthActivity_ViewBinding(FrogetPayPasswordForthActivity target) {
    // Searches the window's decor view, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrogetPayPasswordForthActivity_ViewBinding(FrogetPayPasswordForthActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, and the field name is given in the
    // message.
    target.etForgetPw = Utils.findRequiredViewAsType(source, R.id.et_forget_pw, "field 'etForgetPw'", EditText.class);
    target.etForgetConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pw, "field 'etForgetConfirmPw'", EditText.class);
    target.btnForgetForthConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_forth_confirm, "field 'btnForgetForthConfirm'", Button.class);
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.cbLoginPwToggle1 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle1, "field 'cbLoginPwToggle1'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrogetPayPasswordForthActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they can't be used after
    // unbind.
    target.etForgetPw = null;
    target.etForgetConfirmPw = null;
    target.btnForgetForthConfirm = null;
    target.cbLoginPwToggle = null;
    target.cbLoginPwToggle1 = null;
  }
}
