/*
 * Binds the second registration screen's phone label, two password fields, their toggle check
 * boxes and the confirm button to fields of MerchantRegisterTwoActivity. unbind() clears them
 * again and works only once per binding.
 */
package com.seldenix.space.zh.ui.register.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MerchantRegisterTwoActivity_ViewBinding implements Unbinder {
  private MerchantRegisterTwoActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity.
   */
  @UiThread
  public MerchantRegisterTwoActivity_ViewBinding(MerchantRegisterTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantRegisterTwoActivity_ViewBinding(MerchantRegisterTwoActivity target, View source) {
    this.target = target;

    // A missing id under source, or a view of the wrong class, throws IllegalStateException with
    // the quoted field name.
    target.tvRegisterTwoPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_two_phone, "field 'tvRegisterTwoPhone'", TextView.class);
    target.etForgetPw = Utils.findRequiredViewAsType(source, R.id.et_forget_pw, "field 'etForgetPw'", EditText.class);
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.etForgetConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pw, "field 'etForgetConfirmPw'", EditText.class);
    target.cbLoginConfirmPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_confirm_pw_toggle, "field 'cbLoginConfirmPwToggle'", CheckBox.class);
    target.btnForgetForthConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_forth_confirm, "field 'btnForgetForthConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantRegisterTwoActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target, so the activity keeps no view references once unbound.
    target.tvRegisterTwoPhone = null;
    target.etForgetPw = null;
    target.cbLoginPwToggle = null;
    target.etForgetConfirmPw = null;
    target.cbLoginConfirmPwToggle = null;
    target.btnForgetForthConfirm = null;
  }
}
