/*
 * Binds the reset screen's seven views with ButterKnife. The constructor looks up each view by id
 * under a root view (the window's decor view by default) and stores it in the activity's matching
 * field. unbind empties those fields again and may run only once.
 */
package com.seldenix.space.zh.ui.password.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ForgetPasswordMerchantTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks that the bindings have already been cleared.
   */
  private ForgetPasswordMerchantTwoActivity target;

  @UiThread
  public ForgetPasswordMerchantTwoActivity_ViewBinding(
      ForgetPasswordMerchantTwoActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordMerchantTwoActivity_ViewBinding(
      ForgetPasswordMerchantTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tvMerchantForgetPhone = Utils
        .findRequiredViewAsType(source, R.id.tv_merchant_forget_phone, "field 'tvMerchantForgetPhone'", TextView.class);
    target.tvMerchantForgetUsername = Utils
        .findRequiredViewAsType(source, R.id.tv_merchant_forget_username, "field 'tvMerchantForgetUsername'", TextView.class);
    target.etBingPhoneInputCode = Utils
        .findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", EditText.class);
    target.ivBingPhonePicCode = Utils
        .findRequiredViewAsType(source, R.id.iv_bing_phone_pic_code, "field 'ivBingPhonePicCode'", ImageView.class);
    target.etBingPhoneMessageCode = Utils
        .findRequiredViewAsType(source, R.id.et_bing_phone_message_code, "field 'etBingPhoneMessageCode'", EditText.class);
    target.btnBingSend = Utils
        .findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btnBingSend'", Button.class);
    target.btnBingVerify = Utils
        .findRequiredViewAsType(source, R.id.btn_bing_verify, "field 'btnBingVerify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordMerchantTwoActivity target = this.target;
    // A second call to unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views.
    target.tvMerchantForgetPhone = null;
    target.tvMerchantForgetUsername = null;
    target.etBingPhoneInputCode = null;
    target.ivBingPhonePicCode = null;
    target.etBingPhoneMessageCode = null;
    target.btnBingSend = null;
    target.btnBingVerify = null;
  }
}
