/*
 * Connects each @BindView field of ForgetPasswordThreeActivity to its view, looked up by id, and
 * clears those fields again on unbind.
 */
package com.seldenix.space.zh.ui.password;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ForgetPasswordThreeActivity_ViewBinding implements Unbinder {
  private ForgetPasswordThreeActivity target;

  @UiThread
  public ForgetPasswordThreeActivity_ViewBinding(ForgetPasswordThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordThreeActivity_ViewBinding(ForgetPasswordThreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or its view has another type,
    // so the layout and the field types must agree.
    target.etBingPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", EditText.class);
    target.ivBingPhonePicCode = Utils.findRequiredViewAsType(source, R.id.iv_bing_phone_pic_code, "field 'ivBingPhonePicCode'", ImageView.class);
    target.etBingPhoneMessageCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_message_code, "field 'etBingPhoneMessageCode'", EditText.class);
    target.btnBingSend = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btnBingSend'", Button.class);
    target.btnBingVerify = Utils.findRequiredViewAsType(source, R.id.btn_bing_verify, "field 'btnBingVerify'", Button.class);
    target.etBingPhoneTwo = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_two, "field 'etBingPhoneTwo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target on the first call makes a second unbind throw. Nulling the fields drops the
    // activity's references to its views.
    ForgetPasswordThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBingPhoneInputCode = null;
    target.ivBingPhonePicCode = null;
    target.etBingPhoneMessageCode = null;
    target.btnBingSend = null;
    target.btnBingVerify = null;
    target.etBingPhoneTwo = null;
  }
}
