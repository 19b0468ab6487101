/*
 * Binds RegisterCodeSharingActivity's VerifyCodeView field from the activity's decor view, or from
 * a given root, and clears it on unbind. A missing view makes construction throw, and unbind may
 * run only once.
 */
package com.seldenix.space.zh.ui.register.smallmerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.utils.VerifyCodeView;

import io.dcloud.H591BDE87.R;

public class RegisterCodeSharingActivity_ViewBinding implements Unbinder {
  private RegisterCodeSharingActivity target;

  @UiThread
  public RegisterCodeSharingActivity_ViewBinding(RegisterCodeSharingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCodeSharingActivity_ViewBinding(RegisterCodeSharingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a VerifyCodeView; the message names the field.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCodeSharingActivity target = this.target;
    // target is nulled just after this check, so repeated unbind calls always throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
  }
}
