/*
 * Binds the phone field and confirm button of the first password-recovery screen to the activity's
 * fields, and nulls them again on unbind, which may be called only once.
 */
package com.seldenix.space.zh.ui.password.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/*
 * @ClassName: ForgetPasswordMerchantOneActivity_ViewBinding
 */
public class ForgetPasswordMerchantOneActivity_ViewBinding implements Unbinder {
    private ForgetPasswordMerchantOneActivity target;

    @UiThread
    public ForgetPasswordMerchantOneActivity_ViewBinding(ForgetPasswordMerchantOneActivity target) {
        // Searches from the decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordMerchantOneActivity_ViewBinding(ForgetPasswordMerchantOneActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or of another type; the quoted text names the field in
        // that error.
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordMerchantOneActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterPhone = null;
        target.btnRegisterConfirm = null;
    }
}
