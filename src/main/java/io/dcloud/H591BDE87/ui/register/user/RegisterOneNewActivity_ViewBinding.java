/*
 * Binds the nine views of the first registration screen to the matching fields of
 * RegisterOneNewActivity, and clears them again on unbind. The one-argument constructor searches
 * the activity window's decor view. The two-argument constructor does the lookups itself, and each
 * lookup fails when the id is missing or the view has a different type. unbind may succeed only
 * once, because it drops its target before nulling the fields.
 */
package io.dcloud.H591BDE87.ui.register.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterOneNewActivity_ViewBinding implements Unbinder {
  private RegisterOneNewActivity target;

  /**
   * Uses the whole window as the search root, so the content view must already be set when this
   * runs.
   */
  public RegisterOneNewActivity_ViewBinding(RegisterOneNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOneNewActivity_ViewBinding(RegisterOneNewActivity target, View source) {
    this.target = target;

    // The field names and ids differ in some places, for example checkSure is read from
    // chec_login_sure, so a renamed layout id has to be changed here as well.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.et_register_verification_code = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'et_register_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.btn_register_next = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.etRegisterThreePw = Utils.findRequiredViewAsType(source, R.id.et_register_three_pw, "field 'etRegisterThreePw'", EditText.class);
    target.etRegisterThreePw1 = Utils.findRequiredViewAsType(source, R.id.et_register_three_pw1, "field 'etRegisterThreePw1'", EditText.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.checkSure = Utils.findRequiredViewAsType(source, R.id.chec_login_sure, "field 'checkSure'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterOneNewActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.et_register_verification_code = null;
    target.btn_bing_send = null;
    target.btn_register_next = null;
    target.tv_call = null;
    target.etRegisterThreePw = null;
    target.etRegisterThreePw1 = null;
    target.tvUserAgreement = null;
    target.checkSure = null;
  }
}
