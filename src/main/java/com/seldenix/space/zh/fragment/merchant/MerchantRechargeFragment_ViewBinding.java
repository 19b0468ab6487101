/*
 * Binds the four views of the recharge layout (amount input, coin number field, confirm button and
 * bottom hint) into MerchantRechargeFragment, and clears them on unbind. Each lookup throws if the
 * id is missing or the view is of another type. unbind may run only once and throws on a second
 * call.
 */
package com.seldenix.space.zh.fragment.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * 商家兑币
 *
 */

public class MerchantRechargeFragment_ViewBinding implements Unbinder {
    private MerchantRechargeFragment target;

    @UiThread
    public MerchantRechargeFragment_ViewBinding(MerchantRechargeFragment target, View source) {
        this.target = target;

        target.etMerchantRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_merchant_recharge_amount, "field 'etMerchantRechargeAmount'", EditText.class);
        target.etMerchantRechargeNumber = Utils.findRequiredViewAsType(source, R.id.et_merchant_recharge_number, "field 'etMerchantRechargeNumber'", EditText.class);
        target.btnMerchantRechargeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_merchant_recharge_confirm, "field 'btnMerchantRechargeConfirm'", Button.class);
        target.tvBottomShow = Utils.findRequiredViewAsType(source, R.id.tv_bottom_show, "field 'tvBottomShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above catch any repeated unbind. After this
        // the fragment's view fields are null, which its network callbacks must allow for.
        this.target = null;

        target.etMerchantRechargeAmount = null;
        target.etMerchantRechargeNumber = null;
        target.btnMerchantRechargeConfirm = null;
        target.tvBottomShow = null;
    }
}
