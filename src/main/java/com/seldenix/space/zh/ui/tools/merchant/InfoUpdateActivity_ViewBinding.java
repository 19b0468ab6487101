/*
 * Binds InfoUpdateActivity's view fields by id to views in a layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root, so it has to run
 * after setContentView; unbind drops every reference and can run only once.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class InfoUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks that the bindings have been cleared.
   */
  private InfoUpdateActivity target;

  @UiThread
  public InfoUpdateActivity_ViewBinding(InfoUpdateActivity target) {
    // The decor view contains the whole window, so any view set through setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoUpdateActivity_ViewBinding(InfoUpdateActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; a missing view or a
    // wrong type fails with an error naming the quoted field.
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
    target.etMerchantAlipayNumber = Utils.findRequiredViewAsType(source, R.id.et_merchant_alipay_number, "field 'etMerchantAlipayNumber'", TEditText.class);
    target.etMerchantOldRechargeRebate = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_recharge_rebate, "field 'etMerchantOldRechargeRebate'", TEditText.class);
    target.etMerchantOldConsumeRebate = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_consume_rebate, "field 'etMerchantOldConsumeRebate'", TEditText.class);
    target.trMerchantOpeningBank = Utils.findRequiredViewAsType(source, R.id.tr_merchant_opening_bank, "field 'trMerchantOpeningBank'", TableRow.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.etMerchantAlipayNumber2 = Utils.findRequiredViewAsType(source, R.id.et_merchant_alipay_number2, "field 'etMerchantAlipayNumber2'", TEditText.class);
    target.etMerchantOldRechargeRebate2 = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_recharge_rebate2, "field 'etMerchantOldRechargeRebate2'", TEditText.class);
    target.etMerchantOldConsumeRebate2 = Utils.findRequiredViewAsType(source, R.id.et_merchant_old_consume_rebate2, "field 'etMerchantOldConsumeRebate2'", TEditText.class);
    target.trMerchantOpeningBank2 = Utils.findRequiredViewAsType(source, R.id.tr_merchant_opening_bank2, "field 'trMerchantOpeningBank2'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoUpdateActivity target = this.target;
    // A second unbind throws here, because the next line has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the eleven fields is reset, so the activity stops holding views after unbind.
    target.tvShowName = null;
    target.etMerchantAlipayNumber = null;
    target.etMerchantOldRechargeRebate = null;
    target.etMerchantOldConsumeRebate = null;
    target.trMerchantOpeningBank = null;
    target.btnSendBeanConfirm = null;
    target.layoutContent = null;
    target.etMerchantAlipayNumber2 = null;
    target.etMerchantOldRechargeRebate2 = null;
    target.etMerchantOldConsumeRebate2 = null;
    target.trMerchantOpeningBank2 = null;
  }
}
