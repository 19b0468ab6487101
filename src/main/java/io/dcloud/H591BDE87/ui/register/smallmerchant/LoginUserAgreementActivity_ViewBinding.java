/*
 * Connects LoginUserAgreementActivity's webview field to its layout view and clears it again; the
 * one-argument constructor searches the activity's whole decor view.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class LoginUserAgreementActivity_ViewBinding implements Unbinder {
  private LoginUserAgreementActivity target;

  public LoginUserAgreementActivity_ViewBinding(LoginUserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginUserAgreementActivity_ViewBinding(LoginUserAgreementActivity target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a WebView, naming the field in the
    // message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_notice_details, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    LoginUserAgreementActivity target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
