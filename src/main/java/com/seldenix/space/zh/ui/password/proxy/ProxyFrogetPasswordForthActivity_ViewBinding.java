/*
 * Looks up five views in the activity's layout and assigns them to its fields: two password
 * inputs, a confirm button and two check boxes. unbind clears the same fields. Construction
 * belongs on the UI thread after the content view exists, because the one-argument form searches
 * the window's decor view. The bound fields stay valid until unbind, which may run only once.
 */
package com.seldenix.space.zh.ui.password.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyFrogetPasswordForthActivity_ViewBinding implements Unbinder {
  private ProxyFrogetPasswordForthActivity target;

  @UiThread
  public ProxyFrogetPasswordForthActivity_ViewBinding(ProxyFrogetPasswordForthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyFrogetPasswordForthActivity_ViewBinding(ProxyFrogetPasswordForthActivity target,
      View source) {
    this.target = target;

    // If any lookup throws because its id is missing or its view has another class, construction
    // stops and fields assigned before it stay set.
    target.etForgetPw = Utils.findRequiredViewAsType(source, R.id.et_forget_pw, "field 'etForgetPw'", EditText.class);
    target.etForgetConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pw, "field 'etForgetConfirmPw'", EditText.class);
    target.btnForgetForthConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_forth_confirm, "field 'btnForgetForthConfirm'", Button.class);
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.cbLoginPwToggle1 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle1, "field 'cbLoginPwToggle1'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyFrogetPasswordForthActivity target = this.target;
    // Without this guard, a repeated unbind would null the already-cleared fields again unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPw = null;
    target.etForgetConfirmPw = null;
    target.btnForgetForthConfirm = null;
    target.cbLoginPwToggle = null;
    target.cbLoginPwToggle1 = null;
  }
}
