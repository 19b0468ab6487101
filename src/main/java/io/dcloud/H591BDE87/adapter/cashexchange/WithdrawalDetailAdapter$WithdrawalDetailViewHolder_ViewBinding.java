/*
 * Binds twelve views of a withdrawal-detail row into WithdrawalDetailViewHolder: a bank icon, four
 * bank/money/time/state TextViews and seven record TextViews. The same ids and field names for the
 * seven record views appear in ProWithdrawalRecordAdapter's holder. The constructor fails on the
 * first id that is missing or not of the declared type. unbind nulls every field once and throws
 * on a second call.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WithdrawalDetailAdapter$WithdrawalDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private WithdrawalDetailAdapter.WithdrawalDetailViewHolder target;

  public WithdrawalDetailAdapter$WithdrawalDetailViewHolder_ViewBinding(
      WithdrawalDetailAdapter.WithdrawalDetailViewHolder target, View source) {
    this.target = target;

    // img_bank is the only lookup here cast to ImageView; every other field is a TextView, so a
    // layout change to that id's view type makes this line throw.
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvWithdrawalMoney'", TextView.class);
    target.tvWithdrawalTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_time, "field 'tvWithdrawalTime'", TextView.class);
    target.tvWithdrawalState = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_state, "field 'tvWithdrawalState'", TextView.class);
    // From here on the ids match the record-row layout bound by the ProWithdrawalRecordAdapter
    // holder.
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
    WithdrawalDetailAdapter.WithdrawalDetailViewHolder target = this.target;
    // Reading then clearing the field guarantees the fields are nulled at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBank = null;
    target.tvBankName = null;
    target.tvWithdrawalMoney = null;
    target.tvWithdrawalTime = null;
    target.tvWithdrawalState = null;
    target.withdrawalNameTv = null;
    target.withdrawalAcountTv = null;
    target.accountTv = null;
    target.withdrawalStatusTv = null;
    target.idcardNoTv = null;
    target.applyTimeTv = null;
    target.reasonTv = null;
  }
}
