/*
 * Binds the eight view fields of WithdrawalActivity by resource ID from a root view, and unbind
 * sets them all back to null.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the ID is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
        target.etAccountNoTitle = Utils.findRequiredViewAsType(source, R.id.et_accountNo_title, "field 'etAccountNoTitle'", TextView.class);
        target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.et_accountNo, "field 'etAccountNo'", EditText.class);
        target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
        target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
        target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call is detected by the check above.
        this.target = null;

        target.tvWithdrawalAmount = null;
        target.etRealName = null;
        target.etIdcard = null;
        target.etAccountNoTitle = null;
        target.etAccountNo = null;
        target.tvWithdrawalTip = null;
        target.tvErrorTip = null;
        target.tvWithdrawal = null;
    }
}
