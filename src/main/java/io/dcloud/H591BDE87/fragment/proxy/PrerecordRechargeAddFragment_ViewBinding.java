/*
 * Connects the recharge fragment's view fields to their views by resource id: two radio buttons,
 * the recharge value and phone inputs, the phone row layout, a bean count label, the waiter code
 * row and its label, and the pay button. The constructor assigns each one from the source view and
 * fails with the quoted field name if a view is missing or has another type. unbind nulls every
 * one of these fields and can run only once per binding.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class PrerecordRechargeAddFragment_ViewBinding implements Unbinder {
    private PrerecordRechargeAddFragment target;

    /**
     * The field assignments depend on the layout holding every listed id with the stated widget
     * type; a mismatch throws during the lookup.
     */
    public PrerecordRechargeAddFragment_ViewBinding(PrerecordRechargeAddFragment target, View source) {
        this.target = target;

        target.mRbtAliPayBindPhone = Utils.findRequiredViewAsType(source, R.id.rb_prerecord_recharge_add_alipay_bind_phone, "field 'mRbtAliPayBindPhone'", RadioButton.class);
        target.mRbtVipPhone = Utils.findRequiredViewAsType(source, R.id.rb_prerecord_recharge_add_vip_phone, "field 'mRbtVipPhone'", RadioButton.class);
        target.mEdtRechargeValue = Utils.findRequiredViewAsType(source, R.id.et_prerecord_recharge_add_recharge_value, "field 'mEdtRechargeValue'", EditText.class);
        target.mLlPhoneShow = Utils.findRequiredViewAsType(source, R.id.ll_prerecord_recharge_add_recharge_phone, "field 'mLlPhoneShow'", LinearLayout.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.et_prerecord_recharge_add_recharge_phone, "field 'mEdtPhone'", EditText.class);
        target.mTxtBeaNum = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_recharge_add_charge_beanNum, "field 'mTxtBeaNum'", TextView.class);
        target.mRlWaiterCode = Utils.findRequiredViewAsType(source, R.id.rl_prerecord_recharge_add_waiter_code, "field 'mRlWaiterCode'", RelativeLayout.class);
        target.mTxtWaiterCode = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_recharge_add_waiter_code, "field 'mTxtWaiterCode'", TextView.class);
        target.mBtnAddPay = Utils.findRequiredViewAsType(source, R.id.btn_prerecord_recharge_add_pay, "field 'mBtnAddPay'", Button.class);
    }

    /**
     * After this runs, every field set in the constructor is null again, and a repeat call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        PrerecordRechargeAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbtAliPayBindPhone = null;
        target.mRbtVipPhone = null;
        target.mEdtRechargeValue = null;
        target.mLlPhoneShow = null;
        target.mEdtPhone = null;
        target.mTxtBeaNum = null;
        target.mRlWaiterCode = null;
        target.mTxtWaiterCode = null;
        target.mBtnAddPay = null;


    }
}
