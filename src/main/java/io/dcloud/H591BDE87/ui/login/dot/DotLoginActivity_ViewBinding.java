/*
 * Looks up the dot login screen's widgets by resource id and stores each one in a matching field
 * on the activity, then clears those fields again on unbind. Either constructor fills every field
 * before it returns. The one-argument form searches the activity window's decor view, so the
 * layout must already be set. unbind reverses the binding once; a second call fails because the
 * stored target has already been cleared.
 */
package io.dcloud.H591BDE87.ui.login.dot;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import io.dcloud.H591BDE87.R;

public class DotLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private DotLoginActivity target;

  public DotLoginActivity_ViewBinding(DotLoginActivity target) {
    // The decor view is the window's root, so the search covers the whole content layout. If this
    // runs before setContentView, the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public DotLoginActivity_ViewBinding(DotLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the requested class. The quoted field text only appears in that message, so a layout
    // missing any one of these ids stops the activity at binding time.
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
    // The id here is tab_passwordss and the field is typed as LinearLayout, so the layout must
    // declare that id on a LinearLayout or a subclass of it.
    target.tab_password = Utils.findRequiredViewAsType(source, R.id.tab_passwordss, "field 'tab_password'", LinearLayout.class);
    target.tab_verification_code = Utils.findRequiredViewAsType(source, R.id.tab_verification_code, "field 'tab_verification_code'", TableRow.class);
    target.tab_pic_code = Utils.findRequiredViewAsType(source, R.id.tab_pic_code, "field 'tab_pic_code'", TableRow.class);
    // No class is requested here, so view_line is held as a plain View and only its presence is
    // checked.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    DotLoginActivity target = this.target;
    // Guards against a second unbind. The target reference is the only state that records whether
    // binding is still active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binder no longer holds the activity, even if clearing
    // a field throws.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected even if the activity object outlives its window.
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
