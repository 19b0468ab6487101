/*
 * Assigns BindAliPayActivity's four view fields from their layout ids and later clears them again.
 * The constructor does every lookup at once, and each lookup is required, so a view that is
 * missing or of the wrong type fails at bind time rather than later in the activity. unbind nulls
 * the fields and the stored target, so a second call throws.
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

public class BindAliPayActivity_ViewBinding implements Unbinder {
    private BindAliPayActivity target;

    @UiThread
    public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
        // With no view given, the window's decor view is the search root, so the ids are looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAliPayActivity_ViewBinding(BindAliPayActivity target, View source) {
        this.target = target;

        // Each lookup names the field in its failure message and casts the view to the declared
        // type.
        target.etBindAlipayName = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_name, "field 'etBindAlipayName'", TEditText.class);
        target.etBindAlipayNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_number, "field 'etBindAlipayNumber'", TEditText.class);
        target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the stored reference is cleared, so its fields
        // can still be nulled afterwards.
        BindAliPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBindAlipayName = null;
        target.etBindAlipayNumber = null;
        target.btnSendBeanConfirm = null;
        target.layoutContent = null;
    }
}
