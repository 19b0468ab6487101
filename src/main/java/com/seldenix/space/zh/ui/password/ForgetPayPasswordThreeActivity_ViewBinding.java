/*
 * Connects ForgetPayPasswordThreeActivity's annotated view fields to the views in its layout by
 * id, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, and each lookup fails at once if a view is missing or has the wrong type. unbind may run
 * only once, because a second call finds target already null and throws IllegalStateException.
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

public class ForgetPayPasswordThreeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private ForgetPayPasswordThreeActivity target;

  @UiThread
  public ForgetPayPasswordThreeActivity_ViewBinding(ForgetPayPasswordThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPasswordThreeActivity_ViewBinding(ForgetPayPasswordThreeActivity target,
      View source) {
    this.target = target;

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
    ForgetPayPasswordThreeActivity target = this.target;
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
