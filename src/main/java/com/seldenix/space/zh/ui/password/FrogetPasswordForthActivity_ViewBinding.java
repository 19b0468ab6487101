/*
 * Connects the views of a password screen to the fields of its activity by resource id, and clears
 * those fields again. The constructor looks up five views: two text fields, a confirm button and
 * two checkboxes. unbind then nulls the same five fields, so binding must come before unbind.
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

public class FrogetPasswordForthActivity_ViewBinding implements Unbinder {
  private FrogetPasswordForthActivity target;

  @UiThread
  public FrogetPasswordForthActivity_ViewBinding(FrogetPasswordForthActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrogetPasswordForthActivity_ViewBinding(FrogetPasswordForthActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.etForgetPw = Utils.findRequiredViewAsType(source, R.id.et_forget_pw, "field 'etForgetPw'", EditText.class);
    target.etForgetConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pw, "field 'etForgetConfirmPw'", EditText.class);
    target.btnForgetForthConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_forth_confirm, "field 'btnForgetForthConfirm'", Button.class);
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.cbLoginPwToggle1 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle1, "field 'cbLoginPwToggle1'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrogetPasswordForthActivity target = this.target;
    // target is cleared before the fields, so a second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPw = null;
    target.etForgetConfirmPw = null;
    target.btnForgetForthConfirm = null;
    target.cbLoginPwToggle = null;
    target.cbLoginPwToggle1 = null;
  }
}
