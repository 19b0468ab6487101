/*
 * Binds the views of BingPhoneTwoActivity's layout into its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view. Each lookup goes by resource id and throws if the view is missing
 * or has another type. unbind nulls the six fields and drops the target, so the activity must not
 * use them afterwards, and a second unbind throws.
 */
package com.seldenix.space.zh.ui.personal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class BingPhoneTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BingPhoneTwoActivity target;

  @UiThread
  public BingPhoneTwoActivity_ViewBinding(BingPhoneTwoActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingPhoneTwoActivity_ViewBinding(BingPhoneTwoActivity target, View source) {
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
    BingPhoneTwoActivity target = this.target;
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
