/*
 * Links the activity's six view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. Each
 * lookup passes a field description, which ButterKnife puts in the error it throws when a required
 * view is missing or has the wrong type.
 */
package io.dcloud.H591BDE87.ui.password.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyForgetPasswordThreeActivity_ViewBinding implements Unbinder {
    private ProxyForgetPasswordThreeActivity target;

    public ProxyForgetPasswordThreeActivity_ViewBinding(ProxyForgetPasswordThreeActivity target) {
        // Delegates to the two-argument constructor with the decor view, so the content view must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ProxyForgetPasswordThreeActivity_ViewBinding(ProxyForgetPasswordThreeActivity target, View source) {
        this.target = target;

        target.etBingPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", EditText.class);
        target.ivBingPhonePicCode = Utils.findRequiredViewAsType(source, R.id.iv_bing_phone_pic_code, "field 'ivBingPhonePicCode'", ImageView.class);
        target.etBingPhoneMessageCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_message_code, "field 'etBingPhoneMessageCode'", EditText.class);
        target.btnBingSend = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btnBingSend'", Button.class);
        target.btnBingVerify = Utils.findRequiredViewAsType(source, R.id.btn_bing_verify, "field 'btnBingVerify'", Button.class);
        target.etBingPhoneTwo = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_two, "field 'etBingPhoneTwo'", EditText.class);
    }

    @Override
    public void unbind() {
        ProxyForgetPasswordThreeActivity target = this.target;
        // Unbinding works only once: target is cleared right after this check, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no references to its views after
        // unbinding.
        target.etBingPhoneInputCode = null;
        target.ivBingPhonePicCode = null;
        target.etBingPhoneMessageCode = null;
        target.btnBingSend = null;
        target.btnBingVerify = null;
        target.etBingPhoneTwo = null;
    }
}
