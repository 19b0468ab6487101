/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor takes
 * any root view and fills all nine fields, throwing if an id is missing or its view has the wrong
 * type. unbind nulls the saved target and every field, and a second unbind call throws.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CashExchangeRewardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private CashExchangeRewardActivity target;

    public CashExchangeRewardActivity_ViewBinding(CashExchangeRewardActivity target) {
        // Using the decor view as root finds any id in the content layout, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CashExchangeRewardActivity_ViewBinding(CashExchangeRewardActivity target, View source) {
        this.target = target;

        // The quoted string is the field description used in the exception message when the view
        // is absent or not a TextView.
        target.tvCanWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_amount, "field 'tvCanWithdrawalAmount'", TextView.class);
        target.tvGotoWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_goto_withdrawal, "field 'tvGotoWithdrawal'", TextView.class);
        target.tvWaitGiveout = Utils.findRequiredViewAsType(source, R.id.tv_wait_giveout, "field 'tvWaitGiveout'", TextView.class);
        target.tvTotalWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_withdrawal_amount, "field 'tvTotalWithdrawalAmount'", TextView.class);
        target.rewardDetailLl = Utils.findRequiredViewAsType(source, R.id.reward_detail_ll, "field 'rewardDetailLl'", LinearLayout.class);
        target.withdrawalDetailLl = Utils.findRequiredViewAsType(source, R.id.withdrawal_detail_ll, "field 'withdrawalDetailLl'", LinearLayout.class);
        target.waitGiveout = Utils.findRequiredViewAsType(source, R.id.layout_wait_giveout, "field 'waitGiveout'", LinearLayout.class);
        target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.layout_total_withdrawal_amount, "field 'withdrawalAmount'", LinearLayout.class);
        target.withdrawalAccountLl = Utils.findRequiredViewAsType(source, R.id.withdrawal_account_ll, "field 'withdrawalAccountLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CashExchangeRewardActivity target = this.target;
        // Rejects a second unbind so a double release shows up as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so this binding no longer holds the activity after
        // unbinding.
        this.target = null;

        target.tvCanWithdrawalAmount = null;
        target.tvGotoWithdrawal = null;
        target.tvWaitGiveout = null;
        target.tvTotalWithdrawalAmount = null;
        target.rewardDetailLl = null;
        target.withdrawalDetailLl = null;
        target.waitGiveout = null;
        target.withdrawalAmount = null;
        target.withdrawalAccountLl = null;
    }
}
