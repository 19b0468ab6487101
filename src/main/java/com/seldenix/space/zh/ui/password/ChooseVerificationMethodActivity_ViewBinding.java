/*
 * Looks up ChooseVerificationMethodActivity's confirm button when bound and nulls the field on
 * unbind.
 */
package com.seldenix.space.zh.ui.password;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ChooseVerificationMethodActivity_ViewBinding implements Unbinder {
  private ChooseVerificationMethodActivity target;

  @UiThread
  public ChooseVerificationMethodActivity_ViewBinding(ChooseVerificationMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseVerificationMethodActivity_ViewBinding(ChooseVerificationMethodActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks btn_forget_two_confirm or that view is not a Button; the quoted
    // field name goes into that message.
    target.btnForgetTwoConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_two_confirm, "field 'btnForgetTwoConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseVerificationMethodActivity target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForgetTwoConfirm = null;
  }
}
