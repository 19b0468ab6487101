/*
 * Binds the user login screen's views to the activity's fields by resource id, and clears those
 * fields on unbind. The constructor resolves every view up front and fails on the first missing or
 * mistyped one. unbind nulls the binder's own target first, then each field, and may be called
 * only once. Besides username, password, phone and verification-code inputs, this screen binds two
 * table layouts, counters, a message-login switch and an agreement checkbox.
 */
package io.dcloud.H591BDE87.ui.login.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Its null state marks the binding as
   * cleared.
   */
  private LoginNewActivity target;

  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Searches from the window's decor view, which only contains the login views after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view's
    // class does not match. Every field below is therefore non-null once the constructor returns.
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.tvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    target.tab_username = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tab_username'", TableRow.class);
    target.tab_phone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tab_phone'", TableRow.class);
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_password, "field 'tab_password'", TableRow.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tv_register_count = Utils.findRequiredViewAsType(source, R.id.tv_register_count, "field 'tv_register_count'", TextView.class);
    // The two TableLayout containers are bound as separate fields, so both ids must exist in the
    // same layout.
    target.tl_username_and_password = Utils.findRequiredViewAsType(source, R.id.tl_username_and_password, "field 'tl_username_and_password'", TableLayout.class);
    target.tl_username_and_password2 = Utils.findRequiredViewAsType(source, R.id.tl_username_and_password2, "field 'tl_username_and_password2'", TableLayout.class);
    target.tv_message_login = Utils.findRequiredViewAsType(source, R.id.tv_message_login, "field 'tv_message_login'", TextView.class);
    target.tv_count_pw = Utils.findRequiredViewAsType(source, R.id.tv_count_pw, "field 'tv_count_pw'", TextView.class);
    // The field name checkSure differs from its id chec_login_sure. Renaming either one breaks
    // this lookup.
    target.checkSure = Utils.findRequiredViewAsType(source, R.id.chec_login_sure, "field 'checkSure'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    // Rejects a repeated unbind instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's hold on the views, so later access through these
    // fields sees null.
    target.cbLoginPwToggle = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btnLoginLogin = null;
    target.tvForgetPw = null;
    target.tab_username = null;
    target.tab_phone = null;
    target.tab_password = null;
    target.tab_verification_code = null;
    target.et_login_phone = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
    target.tv_register_count = null;
    target.tl_username_and_password = null;
    target.tl_username_and_password2 = null;
    target.tv_message_login = null;
    target.tv_count_pw = null;
    target.checkSure = null;
    target.tvUserAgreement = null;
  }
}
