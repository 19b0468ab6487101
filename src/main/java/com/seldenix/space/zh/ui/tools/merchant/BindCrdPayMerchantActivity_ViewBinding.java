/*
 * Assigns BindCrdPayMerchantActivity's five view fields, three text inputs, the confirm button and
 * the content layout, from their layout ids, and clears them on unbind. The constructor does every
 * lookup at once, and each one is required, so a view that is missing or of the wrong type fails
 * here rather than later. After unbind the stored target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class BindCrdPayMerchantActivity_ViewBinding implements Unbinder {
    private BindCrdPayMerchantActivity target;

    @UiThread
    public BindCrdPayMerchantActivity_ViewBinding(BindCrdPayMerchantActivity target) {
        // With no view given, the window's decor view is the search root, so the ids are looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCrdPayMerchantActivity_ViewBinding(BindCrdPayMerchantActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the failure message and casts the found view to the
        // declared type.
        target.et_bind_crdpay_numer = Utils.findRequiredViewAsType(source, R.id.et_bind_crdpay_numer, "field 'et_bind_crdpay_numer'", TEditText.class);
        target.et_bind_crdpay_name = Utils.findRequiredViewAsType(source, R.id.et_bind_crdpay_name, "field 'et_bind_crdpay_name'", TEditText.class);
        target.et_bind_crdpay_adress = Utils.findRequiredViewAsType(source, R.id.et_bind_crdpay_adress, "field 'et_bind_crdpay_adress'", TEditText.class);
        target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is kept in a local before the stored reference is cleared, so the fields
        // below can still be nulled.
        BindCrdPayMerchantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_bind_crdpay_numer = null;
        target.et_bind_crdpay_name = null;
        target.et_bind_crdpay_adress = null;
        target.btnSendBeanConfirm = null;
        target.layoutContent = null;
    }
}
