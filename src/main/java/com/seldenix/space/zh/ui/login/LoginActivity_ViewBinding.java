/*
 * Binds the fourteen view fields of LoginActivity to their layout ids and releases them in unbind.
 * Among them are the username and password inputs, a password visibility toggle, phone and
 * verification-code inputs, the table rows holding each kind of input, a send button, a count text
 * view and a segment tab layout. Each lookup checks both that the id exists under the root view
 * and that it has the expected class, so a layout missing any of these ids fails at binding time.
 * unbind clears the fields in the same order.
 */
package com.seldenix.space.zh.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.tvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
    // The four TableRow fields are bound as plain rows; the activity can switch each whole row,
    // not just its input field.
    target.tab_username = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tab_username'", TableRow.class);
    target.tab_phone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tab_phone'", TableRow.class);
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_password, "field 'tab_password'", TableRow.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    // btn_bing_send is bound as a TextView, not a Button, so the layout may use any TextView
    // there.
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tv_register_count = Utils.findRequiredViewAsType(source, R.id.tv_register_count, "field 'tv_register_count'", TextView.class);
    // tlTitle is a SegmentTabLayout from the FlycoTabLayout library.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind: target is set to null just below, so a repeat call throws
    // instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to these views once the bindings are
    // released.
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
    target.tlTitle = null;
  }
}
