/*
 * Binds the four view fields of MoneyRechargeWayMerchantActivity from its layout when constructed
 * and clears them again in unbind.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeWayMerchantActivity_ViewBinding implements Unbinder {
    private MoneyRechargeWayMerchantActivity target;

    @UiThread
    public MoneyRechargeWayMerchantActivity_ViewBinding(MoneyRechargeWayMerchantActivity target) {
        // Without an explicit root view, lookups start at the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyRechargeWayMerchantActivity_ViewBinding(MoneyRechargeWayMerchantActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
        target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
        target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
        target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyRechargeWayMerchantActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoneyRechargePhone = null;
        target.btnMoneyRechargeAlipay = null;
        target.tvMoneyRechargeAmount = null;
        target.btnMoneyRechargeWechat = null;
    }
}
