/*
 * Looks up the four views the activity marks with BindView inside a root view and assigns them to
 * its fields, then clears them on unbind. The one-argument constructor uses the window's decor
 * view as that root. findRequiredViewAsType throws when an id is missing or holds the wrong view
 * type.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * 支付宝支付、微信支付页面（押金）的ButterKnife绑定
 **/
public class MoneyRechargeWayNewSmallMerchantYajinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its cleared marker.
     */
    private MoneyRechargeWayNewSmallMerchantYajinActivity target;

    @UiThread
    public MoneyRechargeWayNewSmallMerchantYajinActivity_ViewBinding(MoneyRechargeWayNewSmallMerchantYajinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyRechargeWayNewSmallMerchantYajinActivity_ViewBinding(MoneyRechargeWayNewSmallMerchantYajinActivity target, View source) {
        this.target = target;

        target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
        target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
        target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
        target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyRechargeWayNewSmallMerchantYajinActivity target = this.target;
        // A second unbind throws rather than doing nothing, because the first call sets target to
        // null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoneyRechargePhone = null;
        target.btnMoneyRechargeAlipay = null;
        target.tvMoneyRechargeAmount = null;
        target.btnMoneyRechargeWechat = null;
    }
}
