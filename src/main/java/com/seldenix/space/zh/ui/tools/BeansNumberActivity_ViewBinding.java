/*
 * Binds seven view fields of BeansNumberActivity to views found by id under a source view, which
 * defaults to the window's decor view. unbind clears those fields again. Each lookup is required
 * and typed, so a missing id or a view of the wrong class fails here rather than later in the
 * activity. unbind can succeed only once; a second call throws.
 */
package com.seldenix.space.zh.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

public class BeansNumberActivity_ViewBinding implements Unbinder {
    private BeansNumberActivity target;

    @UiThread
    public BeansNumberActivity_ViewBinding(BeansNumberActivity target) {
        // This form searches the whole window, so it has to run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeansNumberActivity_ViewBinding(BeansNumberActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error message when the view is missing or has
        // another type.
        target.civIWantToBeansHead = Utils.findRequiredViewAsType(source, R.id.civ_i_want_to_beans_head, "field 'civIWantToBeansHead'", CircleImageView.class);
        target.tvIWantToBeansPhone = Utils.findRequiredViewAsType(source, R.id.tv_i_want_to_beans_phone, "field 'tvIWantToBeansPhone'", TextView.class);
        target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
        target.etIWantToBeansAmount = Utils.findRequiredViewAsType(source, R.id.et_i_want_to_beans_amount, "field 'etIWantToBeansAmount'", EditText.class);
        target.etBingPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_bing_phone_input_code, "field 'etBingPhoneInputCode'", TextView.class);
        target.tvIWantToBeansExplain = Utils.findRequiredViewAsType(source, R.id.tv_i_want_to_beans_explain, "field 'tvIWantToBeansExplain'", TextView.class);
        target.btnMoneyRechargeConfirm = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_confirm, "field 'btnMoneyRechargeConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeansNumberActivity target = this.target;
        // target also records whether bindings are still live; it is null after the first unbind,
        // so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.civIWantToBeansHead = null;
        target.tvIWantToBeansPhone = null;
        target.llMoneyRechargeSuccess = null;
        target.etIWantToBeansAmount = null;
        target.etBingPhoneInputCode = null;
        target.tvIWantToBeansExplain = null;
        target.btnMoneyRechargeConfirm = null;
    }
}
