/*
 * Looks up the widgets of a DotLoginActivity's login screen by resource id, stores them in that
 * activity's fields, and clears those fields again on unbind. The constructor does every lookup in
 * one pass and keeps the activity so unbind can find it later. The one-argument constructor
 * searches the activity window's decor view, so it has to run after the activity has set its
 * content view. The two-argument constructor accepts any root view that holds the ids. Both are
 * marked for the UI thread, and an instance can be unbound only once.
 */
package com.seldenix.space.zh.ui.login.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class DotLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses that null to detect a repeated call.
   */
  private DotLoginActivity target;

  @UiThread
  public DotLoginActivity_ViewBinding(DotLoginActivity target) {
    // Passes the decor view as the search root. If the content view is not in place yet, the ids
    // are absent and the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotLoginActivity_ViewBinding(DotLoginActivity target, View source) {
    this.target = target;

    // Every lookup here is a required one. If an id is missing under source, or the view has
    // another class, it throws IllegalStateException with the quoted field text in the message, so
    // binding fails instead of leaving a field null.
    target.etDotLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_dot_login_number, "field 'etDotLoginNumber'", EditText.class);
    target.etDotLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_dot_login_password, "field 'etDotLoginPassword'", EditText.class);
    target.ivLoginMerchantPicCode = Utils.findRequiredViewAsType(source, R.id.iv_login_merchant_pic_code, "field 'ivLoginMerchantPicCode'", ImageView.class);
    target.btnDotLogin = Utils.findRequiredViewAsType(source, R.id.btn_dot_login, "field 'btnDotLogin'", Button.class);
    target.dotLoginRegister = Utils.findRequiredViewAsType(source, R.id.dot_login_register, "field 'dotLoginRegister'", TextView.class);
    target.dotLoginForgetPwd = Utils.findRequiredViewAsType(source, R.id.dot_login_forget_pwd, "field 'dotLoginForgetPwd'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", ConstraintLayout.class);
    target.etLoginMerchantPicCode = Utils.findRequiredViewAsType(source, R.id.et_login_merchant_pic_code, "field 'etLoginMerchantPicCode'", EditText.class);
    target.cbLoginPwToggle = Utils.findRequiredViewAsType(source, R.id.cb_login_pw_toggle, "field 'cbLoginPwToggle'", CheckBox.class);
    target.tab_username = Utils.findRequiredViewAsType(source, R.id.tab_username, "field 'tab_username'", TableRow.class);
    target.tab_phone = Utils.findRequiredViewAsType(source, R.id.tab_phone, "field 'tab_phone'", TableRow.class);
    // The field tab_password is read from the id tab_passwordss and typed as LinearLayout, unlike
    // the TableRow rows around it. The layout id and widget class must match exactly what is
    // written here.
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_passwordss, "field 'tab_password'", LinearLayout.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    target.tab_pic_code = Utils.findRequiredViewAsType(source, R.id.tab_pic_code, "field 'tab_pic_code'", TableRow.class);
    // view_line is bound as a plain View, so only the presence of its id is checked, not its
    // class.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotLoginActivity target = this.target;
    // A second call to unbind throws here instead of nulling the fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. After this, the binding no longer
    // holds the activity, and the check above arms for any later call.
    this.target = null;

    // Nulling these stops the activity from holding its views. Activity code that reads a field
    // after unbind gets null. The fields nulled here match those set in the constructor, one for
    // one.
    target.etDotLoginNumber = null;
    target.etDotLoginPassword = null;
    target.ivLoginMerchantPicCode = null;
    target.btnDotLogin = null;
    target.dotLoginRegister = null;
    target.dotLoginForgetPwd = null;
    target.relativeLayout = null;
    target.etLoginMerchantPicCode = null;
    target.cbLoginPwToggle = null;
    target.tab_username = null;
    target.tab_phone = null;
    target.tab_password = null;
    target.tab_verification_code = null;
    target.tab_pic_code = null;
    target.view_line = null;
    target.et_login_phone = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
    target.tlTitle = null;
  }
}
