/*
 * Fills RegisterCodeSharingActivity's verifyCodeView from the given view tree, which defaults to
 * the activity's decor view, and unbind nulls it again once.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.utils.VerifyCodeView;

public class RegisterCodeSharingActivity_ViewBinding implements Unbinder {
  private RegisterCodeSharingActivity target;

  public RegisterCodeSharingActivity_ViewBinding(RegisterCodeSharingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCodeSharingActivity_ViewBinding(RegisterCodeSharingActivity target,
      View source) {
    this.target = target;

    // Fails at bind time if verify_code_view is missing or not a VerifyCodeView, so the layout
    // must contain it.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
  }

  @Override
  public void unbind() {
    RegisterCodeSharingActivity target = this.target;
    // Clearing target before the field makes unbind single-use: a repeated call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
  }
}
