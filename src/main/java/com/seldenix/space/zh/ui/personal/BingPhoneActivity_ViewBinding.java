package com.seldenix.space.zh.ui.personal;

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

/**
 * Connects BingPhoneActivity's six annotated view fields to the views with matching ids and sets
 * them back to null on unbind.
 */
public class BingPhoneActivity_ViewBinding implements Unbinder {
    private BingPhoneActivity target;

    @UiThread
    public BingPhoneActivity_ViewBinding(BingPhoneActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BingPhoneActivity_ViewBinding(BingPhoneActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.etBingPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", EditText.class);
        target.ivBingPhonePicCode = Utils.findRequiredViewAsType(source, R.id.iv_bing_phone_pic_code, "field 'ivBingPhonePicCode'", ImageView.class);
        target.tvBingPhone = Utils.findRequiredViewAsType(source, R.id.tv_bing_phone, "field 'tvBingPhone'", TextView.class);
        target.etBingPhoneMessageCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_message_code, "field 'etBingPhoneMessageCode'", EditText.class);
        target.btnBingSend = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btnBingSend'", Button.class);
        target.btnBingVerify = Utils.findRequiredViewAsType(source, R.id.btn_bing_verify, "field 'btnBingVerify'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BingPhoneActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.etBingPhoneInputCode = null;
        target.ivBingPhonePicCode = null;
        target.tvBingPhone = null;
        target.etBingPhoneMessageCode = null;
        target.btnBingSend = null;
        target.btnBingVerify = null;
    }
}
