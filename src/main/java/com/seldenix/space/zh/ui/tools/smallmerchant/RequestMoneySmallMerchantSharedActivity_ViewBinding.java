/*
 * Connects the view fields of RequestMoneySmallMerchantSharedActivity to views found by id in a
 * root view: three TEditText inputs, a confirm Button and an amount TextView. Lookups fail with
 * the named field if a view is missing or of another type, and unbind clears the same fields.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class RequestMoneySmallMerchantSharedActivity_ViewBinding implements Unbinder {
    private RequestMoneySmallMerchantSharedActivity target;

    @UiThread
    public RequestMoneySmallMerchantSharedActivity_ViewBinding(RequestMoneySmallMerchantSharedActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequestMoneySmallMerchantSharedActivity_ViewBinding(RequestMoneySmallMerchantSharedActivity target, View source) {
        this.target = target;

        target.etRequestAlipayNumber = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_number, "field 'etRequestAlipayNumber'", TEditText.class);
        target.etRequestAlipayName = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_name, "field 'etRequestAlipayName'", TEditText.class);
        target.etRequestAlipayMoney = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_money, "field 'etRequestAlipayMoney'", TEditText.class);
        target.btnRequestMoneyConfirm = Utils.findRequiredViewAsType(source, R.id.btn_request_money_confirm, "field 'btnRequestMoneyConfirm'", Button.class);
        target.tvCanWithAmount = Utils.findRequiredViewAsType(source, R.id.tv_canWithAmount, "field 'tvCanWithAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestMoneySmallMerchantSharedActivity target = this.target;
        // Throws on a repeated unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRequestAlipayNumber = null;
        target.etRequestAlipayName = null;
        target.etRequestAlipayMoney = null;
        target.btnRequestMoneyConfirm = null;
        target.tvCanWithAmount = null;
    }
}
