/*
 * Generated ButterKnife binder that looks up four views of the recharge screen in a root view,
 * stores them into MoneyRechargeActivity's fields, and clears them again in unbind.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeActivity_ViewBinding implements Unbinder {
    private MoneyRechargeActivity target;

    @UiThread
    public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target) {
        // With no root view given, the window's decor view is used, so the lookups search the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // despite its "et" prefix this field is bound as a TextView.
        target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
        target.ivMoneyRechargeHead = Utils.findRequiredViewAsType(source, R.id.iv_money_recharge_head, "field 'ivMoneyRechargeHead'", CircleImageView.class);
        target.etMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_amount, "field 'etMoneyRechargeAmount'", EditText.class);
        target.btnMoneyRechargeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_confirm, "field 'btnMoneyRechargeConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyRechargeActivity target = this.target;
        // A second unbind call finds target already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoneyRechargePhone = null;
        target.ivMoneyRechargeHead = null;
        target.etMoneyRechargeAmount = null;
        target.btnMoneyRechargeConfirm = null;
    }
}
