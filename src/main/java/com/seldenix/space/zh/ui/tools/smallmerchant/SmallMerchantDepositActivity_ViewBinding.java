/*
 * Wires the deposit screen's layout views into fields of a SmallMerchantDepositActivity and later
 * clears them. A constructor finds each view by resource id under a root view, casts it to the
 * field's declared class and stores it on the activity. unbind nulls the same fields along with
 * the stored target. Binding must follow layout inflation, since every lookup is required, and
 * each binding can be released only once.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SmallMerchantDepositActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks the bindings as
   * already cleared.
   */
  private SmallMerchantDepositActivity target;

  /**
   * Searches the activity's whole window through its decor view, so setContentView must already
   * have run or the first required lookup fails.
   */
  @UiThread
  public SmallMerchantDepositActivity_ViewBinding(SmallMerchantDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallMerchantDepositActivity_ViewBinding(SmallMerchantDepositActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view is not of the given class, so one missing view aborts binding and leaves
    // later fields unset.
    target.gvDepositShow = Utils.findRequiredViewAsType(source, R.id.gv_deposit_show, "field 'gvDepositShow'", GridView.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
    target.prlInfoShow = Utils.findRequiredViewAsType(source, R.id.prl_info_show, "field 'prlInfoShow'", PercentRelativeLayout.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.prl1 = Utils.findRequiredViewAsType(source, R.id.prl1, "field 'prl1'", PercentRelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.ivOrderMenuClose = Utils.findRequiredViewAsType(source, R.id.iv_order_menu_close, "field 'ivOrderMenuClose'", ImageView.class);
    target.btnDepositPay = Utils.findRequiredViewAsType(source, R.id.btn_deposit_pay, "field 'btnDepositPay'", Button.class);
    target.tvPercenalCenterRight = Utils.findRequiredViewAsType(source, R.id.tv_percenal_center_right, "field 'tvPercenalCenterRight'", TextView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMerchantDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the null check above
    // instead of running again.
    this.target = null;

    target.gvDepositShow = null;
    target.btnSendBeanConfirm = null;
    target.prlInfoShow = null;
    target.llDeposit = null;
    target.tvLine1 = null;
    target.tvMoney = null;
    target.prl1 = null;
    target.tvOrderNumber = null;
    target.ivOrderMenuClose = null;
    target.btnDepositPay = null;
    target.tvPercenalCenterRight = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.rgPay = null;
  }
}
