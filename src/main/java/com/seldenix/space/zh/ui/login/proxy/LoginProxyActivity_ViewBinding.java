/*
 * Fills the view fields of a LoginProxyActivity with views found by resource id, and later clears
 * them, through the Butter Knife Unbinder contract. The one-argument constructor only picks the
 * search root and hands off to the two-argument one, which does every lookup, so all eighteen
 * fields are set before construction returns. unbind() may run once after that: it drops the
 * stored activity and nulls each field the constructor set, and a second call throws.
 */
package com.seldenix.space.zh.ui.login.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * Kept only so unbind() can reach the activity's fields; it becomes null after unbinding, which
   * is how a repeated call is detected.
   */
  private LoginProxyActivity target;

  @UiThread
  public LoginProxyActivity_ViewBinding(LoginProxyActivity target) {
    // Searches from the window's decor view, so the layout holding these ids must already be in
    // the activity's window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginProxyActivity_ViewBinding(LoginProxyActivity target, View source) {
    // Stored before any lookup, so the reference is already kept even if a later lookup throws.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the requested class, so binding stops at that field and earlier fields stay
    // set.
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.tvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    target.tab_username = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tab_username'", TableRow.class);
    target.tab_phone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tab_phone'", TableRow.class);
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_password, "field 'tab_password'", TableRow.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    target.tab_choose_type = Utils.findRequiredViewAsType(source, R.id.tab_choose_type, "field 'tab_choose_type'", TableRow.class);
    target.tab_choose_type1 = Utils.findRequiredViewAsType(source, R.id.tab_choose_type1, "field 'tab_choose_type1'", TableRow.class);
    target.tv_choose_type1 = Utils.findRequiredViewAsType(source, R.id.tv_choose_type1, "field 'tv_choose_type1'", TextView.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", TextView.class);
    // The lookup checks the view's class, so the layout must use this tab layout class, or a
    // subclass of it, for this id.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // activity.
    LoginProxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding the activity no longer holds these views, and any later use of the fields
    // fails with a NullPointerException.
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
