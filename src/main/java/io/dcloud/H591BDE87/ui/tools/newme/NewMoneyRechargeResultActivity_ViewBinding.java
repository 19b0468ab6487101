/*
 * Assigns the seven @BindView fields of NewMoneyRechargeResultActivity to views found by id and
 * clears them on unbind. Each lookup goes through findRequiredViewAsType, which throws if the id
 * is absent or the view is not of the stated class. That means the layout must contain all seven
 * ids, matching TextView, LinearLayout and Button as declared.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class NewMoneyRechargeResultActivity_ViewBinding implements Unbinder {
    private NewMoneyRechargeResultActivity target;

    public NewMoneyRechargeResultActivity_ViewBinding(NewMoneyRechargeResultActivity target) {
        // Uses the decor view, so it is only valid once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public NewMoneyRechargeResultActivity_ViewBinding(NewMoneyRechargeResultActivity target, View source) {
        this.target = target;

        target.tvPayResultReset = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_reset, "field 'tvPayResultReset'", TextView.class);
        target.tvPayResultLook = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_look, "field 'tvPayResultLook'", TextView.class);
        target.tvPayResultRechargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_info, "field 'tvPayResultRechargeInfo'", TextView.class);
        target.llMoneyRechargeFailed = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_failed, "field 'llMoneyRechargeFailed'", LinearLayout.class);
        target.tvPayResultRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount, "field 'tvPayResultRechargeAmount'", TextView.class);
        // Type-checked as Button, so the layout view with this id must be a Button.
        target.tvPayResultRechargeFinish = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_finish, "field 'tvPayResultRechargeFinish'", Button.class);
        target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewMoneyRechargeResultActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity without view references once it is unbound.
        target.tvPayResultReset = null;
        target.tvPayResultLook = null;
        target.tvPayResultRechargeInfo = null;
        target.llMoneyRechargeFailed = null;
        target.tvPayResultRechargeAmount = null;
        target.tvPayResultRechargeFinish = null;
        target.llMoneyRechargeSuccess = null;
    }
}
