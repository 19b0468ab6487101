/*
 * Connects InfoUpdateRequestActivity's fields to views in its inflated layout, and later detaches
 * them, through ButterKnife's Unbinder contract. The one-argument constructor uses the activity's
 * decor view as the root and hands off to the two-argument one. That constructor looks up eight
 * views by resource id, casts each to its declared type and stores it on the activity. unbind
 * reverses this by nulling the same eight fields, and may run only once per binding.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class InfoUpdateRequestActivity_ViewBinding implements Unbinder {
  private InfoUpdateRequestActivity target;

  @UiThread
  public InfoUpdateRequestActivity_ViewBinding(InfoUpdateRequestActivity target) {
    // Rooting the search at the decor view means the activity must already have called
    // setContentView; before that the ids are not in the tree and the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoUpdateRequestActivity_ViewBinding(InfoUpdateRequestActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // and the quoted field name is the label used in that error.
    target.etMerchantAlipayNumber = Utils.findRequiredViewAsType(source, R.id.et_merchant_alipay_number, "field 'etMerchantAlipayNumber'", TEditText.class);
    target.etMerchantOldRechargeRebate = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_recharge_rebate, "field 'etMerchantOldRechargeRebate'", TEditText.class);
    target.etMerchantOldConsumeRebate = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_consume_rebate, "field 'etMerchantOldConsumeRebate'", TEditText.class);
    target.etMerchantAlipayNumberConfirm = Utils.findRequiredViewAsType(source, R.id.et_merchant_alipay_number_confirm, "field 'etMerchantAlipayNumberConfirm'", TEditText.class);
    target.etMerchantOldRechargeRebateConfirm = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_recharge_rebate_confirm, "field 'etMerchantOldRechargeRebateConfirm'", TEditText.class);
    target.etMerchantOldConsumeRebateConfirm = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_consume_rebate_confirm, "field 'etMerchantOldConsumeRebateConfirm'", TEditText.class);
    target.trMerchantOpeningBank = Utils.findRequiredViewAsType(source, R.id.tr_merchant_opening_bank, "field 'trMerchantOpeningBank'", TableRow.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoUpdateRequestActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMerchantAlipayNumber = null;
    target.etMerchantOldRechargeRebate = null;
    target.etMerchantOldConsumeRebate = null;
    target.etMerchantAlipayNumberConfirm = null;
    target.etMerchantOldRechargeRebateConfirm = null;
    target.etMerchantOldConsumeRebateConfirm = null;
    target.trMerchantOpeningBank = null;
    target.btnSendBeanConfirm = null;
  }
}
