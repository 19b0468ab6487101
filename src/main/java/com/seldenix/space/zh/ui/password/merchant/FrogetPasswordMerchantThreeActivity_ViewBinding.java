/*
 * Binds the merchant password-reset screen's two password fields, confirm button and two
 * show-password check boxes into the activity's fields, and unbind nulls them again. The
 * one-argument constructor searches the window's decor view; the other accepts any root view. Each
 * binding can be unbound once.
 */
package com.seldenix.space.zh.ui.password.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * 忘记密码第三步
 */
public class FrogetPasswordMerchantThreeActivity_ViewBinding implements Unbinder {
  private FrogetPasswordMerchantThreeActivity target;

  @UiThread
  public FrogetPasswordMerchantThreeActivity_ViewBinding(FrogetPasswordMerchantThreeActivity target) {
    // The decor view spans the whole window, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrogetPasswordMerchantThreeActivity_ViewBinding(FrogetPasswordMerchantThreeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.etForgetPw = Utils.findRequiredViewAsType(source, R.id.et_forget_pw, "field 'etForgetPw'", EditText.class);
    target.etForgetConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pw, "field 'etForgetConfirmPw'", EditText.class);
    target.btnForgetForthConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_forth_confirm, "field 'btnForgetForthConfirm'", Button.class);
    target.cbLoginPwToggle1 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle1, "field 'cbLoginPwToggle1'", CheckBox.class);
    target.cbLoginPwToggle2 = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle2, "field 'cbLoginPwToggle2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrogetPasswordMerchantThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind fail at the null check above.
    this.target = null;

    target.etForgetPw = null;
    target.etForgetConfirmPw = null;
    target.btnForgetForthConfirm = null;
    target.cbLoginPwToggle1 = null;
    target.cbLoginPwToggle2 = null;
  }
}
