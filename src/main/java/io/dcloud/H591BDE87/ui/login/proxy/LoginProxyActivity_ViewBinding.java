/*
 * Binds the proxy login screen's views to the activity's fields by id, then releases them on
 * unbind, following the same pattern as the dot login binder. All lookups run in the constructor
 * and each must succeed. unbind can run only once per binder instance. The bound fields cover
 * username and password entry, phone and verification-code entry, two type-choice rows with their
 * labels, a register link and a segment tab title.
 */
package io.dcloud.H591BDE87.ui.login.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import io.dcloud.H591BDE87.R;

public class LoginProxyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterward.
   */
  private LoginProxyActivity target;

  public LoginProxyActivity_ViewBinding(LoginProxyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginProxyActivity_ViewBinding(LoginProxyActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw IllegalStateException naming the
    // field. The activity then fails at once rather than holding a null reference.
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.tvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    target.tab_username = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tab_username'", TableRow.class);
    target.tab_phone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tab_phone'", TableRow.class);
    // Unlike the dot login binder, this screen binds tab_password from id tab_password as a
    // TableRow.
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_password, "field 'tab_password'", TableRow.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    // tab_choose_type and tab_choose_type1 are separate rows with separate labels, bound below as
    // tvChooseType and tv_choose_type1.
    target.tab_choose_type = Utils.findRequiredViewAsType(source, R.id.tab_choose_type, "field 'tab_choose_type'", TableRow.class);
    target.tab_choose_type1 = Utils.findRequiredViewAsType(source, R.id.tab_choose_type1, "field 'tab_choose_type1'", TableRow.class);
    target.tv_choose_type1 = Utils.findRequiredViewAsType(source, R.id.tv_choose_type1, "field 'tv_choose_type1'", TextView.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", TextView.class);
    // The layout must supply the flyco SegmentTabLayout under tl_title, or the cast check fails.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    LoginProxyActivity target = this.target;
    // A second unbind call throws here, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity stops referencing its views after
    // unbind.
    target.cbLoginPwToggle = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btnLoginLogin = null;
    target.tvForgetPw = null;
    target.tab_username = null;
    target.tab_phone = null;
    target.tab_password = null;
    target.tab_verification_code = null;
    target.tab_choose_type = null;
    target.tab_choose_type1 = null;
    target.tv_choose_type1 = null;
    target.et_login_phone = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
    target.tvChooseType = null;
    target.btnRegister = null;
    target.tlTitle = null;
  }
}
