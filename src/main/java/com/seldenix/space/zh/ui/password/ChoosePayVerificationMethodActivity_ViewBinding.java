/*
 * Connects ChoosePayVerificationMethodActivity's confirm button field to its view and clears it
 * again on unbind.
 */
package com.seldenix.space.zh.ui.password;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ChoosePayVerificationMethodActivity_ViewBinding implements Unbinder {
  private ChoosePayVerificationMethodActivity target;

  @UiThread
  public ChoosePayVerificationMethodActivity_ViewBinding(ChoosePayVerificationMethodActivity target) {
    // With no explicit root given, the activity window's decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayVerificationMethodActivity_ViewBinding(ChoosePayVerificationMethodActivity target,
      View source) {
    this.target = target;

    target.btnForgetTwoConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_two_confirm, "field 'btnForgetTwoConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayVerificationMethodActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForgetTwoConfirm = null;
  }
}
