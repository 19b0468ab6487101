/*
 * Connects the confirm button in the layout to the activity's field and disconnects it again. The
 * constructors look the view up by id under a root view, and unbind clears the field.
 */
package com.seldenix.space.zh.ui.password.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyChooseVerificationMethodActivity_ViewBinding implements Unbinder {
  private ProxyChooseVerificationMethodActivity target;

  @UiThread
  public ProxyChooseVerificationMethodActivity_ViewBinding(ProxyChooseVerificationMethodActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyChooseVerificationMethodActivity_ViewBinding(ProxyChooseVerificationMethodActivity target,
      View source) {
    this.target = target;

    target.btnForgetTwoConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forget_two_confirm, "field 'btnForgetTwoConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyChooseVerificationMethodActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForgetTwoConfirm = null;
  }
}
