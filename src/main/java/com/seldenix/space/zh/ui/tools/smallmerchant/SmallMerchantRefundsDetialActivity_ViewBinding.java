/*
 * Binds the return activity's list view, confirm button and remark field from a root view by id,
 * each checked against its declared type. unbind clears those three fields and drops the activity
 * reference. Because the reference is cleared, a second unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.WrapContentListView;

import io.dcloud.H591BDE87.R;

public class SmallMerchantRefundsDetialActivity_ViewBinding implements Unbinder {
    private SmallMerchantRefundsDetialActivity target;

    @UiThread
    public SmallMerchantRefundsDetialActivity_ViewBinding(SmallMerchantRefundsDetialActivity target) {
        // With no root given, the window's decor view is searched, which holds the whole content
        // layout set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallMerchantRefundsDetialActivity_ViewBinding(SmallMerchantRefundsDetialActivity target, View source) {
        this.target = target;

        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", WrapContentListView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallMerchantRefundsDetialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above trips on any repeat call.
        this.target = null;

        target.lvOrderDetails = null;
        target.btnConfirm = null;
        target.etProblem = null;
    }
}
