/*
 * Connects a LoginMerchantActivity to its layout. The constructor finds each named widget by
 * resource id and writes it into the activity's matching field, and unbind writes null back into
 * the same fields. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content is set. The two-argument form accepts any root view that contains
 * the ids. An instance binds one activity, may be unbound a single time, and is marked for use on
 * the UI thread.
 */
package com.seldenix.space.zh.ui.login.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import io.dcloud.H591BDE87.R;

public class LoginMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; after that it is null, which marks the bindings as
   * cleared.
   */
  private LoginMerchantActivity target;

  @UiThread
  public LoginMerchantActivity_ViewBinding(LoginMerchantActivity target) {
    // Uses the decor view as the search root for every lookup in the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMerchantActivity_ViewBinding(LoginMerchantActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw IllegalStateException
    // with the quoted field text in the message. The whole binding then fails rather than leaving
    // a field null.
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.etLoginMerchantPicCode = Utils.findRequiredViewAsType(source, R.id.et_login_merchant_pic_code, "field 'etLoginMerchantPicCode'", EditText.class);
    target.ivLoginMerchantPicCode = Utils.findRequiredViewAsType(source, R.id.iv_login_merchant_pic_code, "field 'ivLoginMerchantPicCode'", ImageView.class);
    target.tvMerchantRegister = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register, "field 'tvMerchantRegister'", TextView.class);
    target.tvMerchantForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_merchant_forget_pw, "field 'tvMerchantForgetPw'", TextView.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.tab_username = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tab_username'", TableRow.class);
    target.tab_phone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tab_phone'", TableRow.class);
    // tab_password expects a LinearLayout, while the neighbouring rows expect TableRow. The
    // layout's widget for this id must be of that class.
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_password, "field 'tab_password'", LinearLayout.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    target.tab_pic_code = Utils.findRequiredViewAsType(source, R.id.tab_pic_code, "field 'tab_pic_code'", TableRow.class);
    // Bound as a plain View, so only the id has to exist; its class is not checked.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    // btn_login_login_code is a second Button besides btnLoginLogin, and both ids must be present
    // in the layout.
    target.btn_login_login_code = Utils.findRequiredViewAsType(source, R.id.btn_login_login_code, "field 'btn_login_login_code'", Button.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMerchantActivity target = this.target;
    // Rejects a second unbind, which would otherwise write into an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the reference first means this binding no longer keeps the activity reachable, and
    // later calls fail the check above.
    this.target = null;

    // The same nineteen fields set in the constructor are nulled here. A field added to one list
    // must be added to the other, or unbind leaves the activity holding that view.
    target.cbLoginPwToggle = null;
    target.etLoginMerchantPicCode = null;
    target.ivLoginMerchantPicCode = null;
    target.tvMerchantRegister = null;
    target.tvMerchantForgetPw = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btnLoginLogin = null;
    target.tab_username = null;
    target.tab_phone = null;
    target.tab_password = null;
    target.tab_verification_code = null;
    target.tab_pic_code = null;
    target.view_line = null;
    target.et_login_phone = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
    target.btn_login_login_code = null;
    target.tlTitle = null;
  }
}
