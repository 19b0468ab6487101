/*
 * Binds RegisterOneActivity's phone field and confirm button by id, and clears them again. The
 * one-argument constructor searches the decor view, so it needs setContentView first, and a
 * missing id throws an exception naming the field. unbind nulls the target before the fields, so
 * calling it twice throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class RegisterOneActivity_ViewBinding implements Unbinder {
    private RegisterOneActivity target;

    @UiThread
    public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterOneActivity_ViewBinding(RegisterOneActivity target, View source) {
        this.target = target;

        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterPhone = null;
        target.btnRegisterConfirm = null;
    }
}
