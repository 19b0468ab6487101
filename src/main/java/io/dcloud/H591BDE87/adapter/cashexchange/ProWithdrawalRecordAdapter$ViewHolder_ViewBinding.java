/*
 * Looks up seven TextViews by id in a withdrawal-record row and stores them in the matching
 * ViewHolder fields, and later nulls them again. The constructor binds all of them in one go, and
 * Utils.findRequiredViewAsType throws if an id is missing or its view is not a TextView. unbind
 * may run only once per binding.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProWithdrawalRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ProWithdrawalRecordAdapter.ViewHolder target;

  public ProWithdrawalRecordAdapter$ViewHolder_ViewBinding(ProWithdrawalRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.withdrawalNameTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_name_tv, "field 'withdrawalNameTv'", TextView.class);
    target.withdrawalAcountTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_acount_tv, "field 'withdrawalAcountTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.withdrawalStatusTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_status_tv, "field 'withdrawalStatusTv'", TextView.class);
    target.idcardNoTv = Utils.findRequiredViewAsType(source, R.id.idcard_no_tv, "field 'idcardNoTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProWithdrawalRecordAdapter.ViewHolder target = this.target;
    // Copying the field to a local and then nulling it makes a second unbind call throw, instead
    // of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalNameTv = null;
    target.withdrawalAcountTv = null;
    target.accountTv = null;
    target.withdrawalStatusTv = null;
    target.idcardNoTv = null;
    target.applyTimeTv = null;
    target.reasonTv = null;
  }
}
