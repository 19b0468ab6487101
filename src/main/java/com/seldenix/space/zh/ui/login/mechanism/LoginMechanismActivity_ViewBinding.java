/*
 * Fills a LoginMechanismActivity's widget fields from its layout by resource id and clears them
 * again when unbound. The constructor performs every lookup in one pass. It searches either under
 * an explicit root view or, through the one-argument form, under the activity window's decor view.
 * The decor view yields the ids only once the activity's content view is set. unbind may be called
 * once per instance and releases both the activity and all its bound views. Both entry points are
 * marked for the UI thread.
 */
package com.seldenix.space.zh.ui.login.mechanism;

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

public class LoginMechanismActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to reject repeat
   * calls.
   */
  private LoginMechanismActivity target;

  @UiThread
  public LoginMechanismActivity_ViewBinding(LoginMechanismActivity target) {
    // Delegates to the two-argument constructor, passing the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMechanismActivity_ViewBinding(LoginMechanismActivity target, View source) {
    this.target = target;

    // Every required lookup throws IllegalStateException when the id is absent under source or the
    // view has another class, with the quoted field text in the message. A layout that lacks any
    // of these ids cannot be bound at all.
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.etLoginMerchantPicCode = Utils.findRequiredViewAsType(source, R.id.et_login_merchant_pic_code, "field 'etLoginMerchantPicCode'", EditText.class);
    target.ivLoginMerchantPicCode = Utils.findRequiredViewAsType(source, R.id.iv_login_merchant_pic_code, "field 'ivLoginMerchantPicCode'", ImageView.class);
    target.tvMerchantRegister = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register, "field 'tvMerchantRegister'", TextView.class);
    target.tvMerchantForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_merchant_forget_pw, "field 'tvMerchantForgetPw'", TextView.class);
    // etLoginId is bound together with the username, password, phone and code fields, and tab_id
    // with the matching rows. The layout has to carry all of them for construction to succeed.
    target.etLoginId = Utils.findRequiredViewAsType(source, R.id.et_login_id, "field 'etLoginId'", EditText.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tab_id = Utils.findRequiredViewAsType(source, R.id.tab_id, "field 'tab_id'", TableRow.class);
    target.tab_username = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tab_username'", TableRow.class);
    target.tab_phone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tab_phone'", TableRow.class);
    // tab_password is typed as LinearLayout, while the other tab_ rows are TableRow. Changing that
    // widget's class in the layout requires changing this line.
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_password, "field 'tab_password'", LinearLayout.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    target.tab_pic_code = Utils.findRequiredViewAsType(source, R.id.tab_pic_code, "field 'tab_pic_code'", TableRow.class);
    // view_line1 and view_line2 are bound as plain View, so only the presence of their ids is
    // checked, not their class.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMechanismActivity target = this.target;
    // A repeated call throws here rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means later calls hit the check above, and the binding stops
    // holding the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding its views.
    // A field added to one list needs adding to the other.
    target.cbLoginPwToggle = null;
    target.etLoginMerchantPicCode = null;
    target.ivLoginMerchantPicCode = null;
    target.tvMerchantRegister = null;
    target.tvMerchantForgetPw = null;
    target.etLoginId = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btnLoginLogin = null;
    target.et_login_phone = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
    target.tab_id = null;
    target.tab_username = null;
    target.tab_phone = null;
    target.tab_password = null;
    target.tab_verification_code = null;
    target.tab_pic_code = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.tlTitle = null;
  }
}
