/*
 * Looks up the merchant change-password screen's current, new and confirm-new password fields, its
 * confirm button and two show-password check boxes, and stores them in the activity. Lookups
 * happen once, at construction; unbind nulls every stored view and throws if called again.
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

public class UpdatePasswordMerchantActivity_ViewBinding implements Unbinder {
  private UpdatePasswordMerchantActivity target;

  @UiThread
  public UpdatePasswordMerchantActivity_ViewBinding(UpdatePasswordMerchantActivity target) {
    // Searches the full window hierarchy, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordMerchantActivity_ViewBinding(UpdatePasswordMerchantActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at construction, so the layout must contain
    // all six views.
    target.etUpdatePwCurrentPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_current_pw, "field 'etUpdatePwCurrentPw'", EditText.class);
    target.etUpdatePwNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_new_pw, "field 'etUpdatePwNewPw'", EditText.class);
    target.etUpdatePwConfirmNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_pw_confirm_new_pw, "field 'etUpdatePwConfirmNewPw'", EditText.class);
    target.btnUpdatePwPwConfirm = Utils.findRequiredViewAsType(source, R.id.btn_update_pw_pw_confirm, "field 'btnUpdatePwPwConfirm'", Button.class);
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.cbLoginConfirmPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_confirm_pw_toggle, "field 'cbLoginConfirmPwToggle'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is the guard: a later unbind sees null and throws IllegalStateException.
    this.target = null;

    // Drops the activity's view references so they do not outlive the layout.
    target.etUpdatePwCurrentPw = null;
    target.etUpdatePwNewPw = null;
    target.etUpdatePwConfirmNewPw = null;
    target.btnUpdatePwPwConfirm = null;
    target.cbLoginPwToggle = null;
    target.cbLoginConfirmPwToggle = null;
  }
}
