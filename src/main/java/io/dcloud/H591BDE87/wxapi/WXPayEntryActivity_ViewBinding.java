/*
 * Attaches the widgets of a WXPayEntryActivity layout to the activity's fields and clears them on
 * unbind. Each id is looked up under a root view, cast to the field's type and stored in the
 * activity. unbind nulls the same fields. It must follow the binding and run once.
 */
package io.dcloud.H591BDE87.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * The decor view is used as the root, so the activity's content must be set before this is
   * called.
   */
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the lookup throw IllegalStateException naming
   * the quoted field. Fields bound before the failure keep their views.
   */
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.tvPayResultReset = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_reset, "field 'tvPayResultReset'", TextView.class);
    target.tvPayResultLook = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_look, "field 'tvPayResultLook'", TextView.class);
    target.tvPayResultRechargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_info, "field 'tvPayResultRechargeInfo'", TextView.class);
    target.llMoneyRechargeFailed = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_failed, "field 'llMoneyRechargeFailed'", LinearLayout.class);
    target.tvPayResultRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_recharge_amount, "field 'tvPayResultRechargeAmount'", TextView.class);
    target.btnPayResultRechargeFinish = Utils.findRequiredViewAsType(source, R.id.btn_pay_result_recharge_finish, "field 'btnPayResultRechargeFinish'", Button.class);
    target.llMoneyRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_money_recharge_success, "field 'llMoneyRechargeSuccess'", LinearLayout.class);
    target.btnFailedBack = Utils.findRequiredViewAsType(source, R.id.btn_failed_back, "field 'btnFailedBack'", Button.class);
    target.llFailedBottom = Utils.findRequiredViewAsType(source, R.id.ll_failed_bottom, "field 'llFailedBottom'", LinearLayout.class);
    target.ivSuccessPic = Utils.findRequiredViewAsType(source, R.id.iv_success_pic, "field 'ivSuccessPic'", ImageView.class);
    target.tvShowSuccessTxt = Utils.findRequiredViewAsType(source, R.id.tv_show_success_txt, "field 'tvShowSuccessTxt'", TextView.class);
    target.tvFailedShowTxt = Utils.findRequiredViewAsType(source, R.id.tv_failed_show_txt, "field 'tvFailedShowTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // This is held locally so this.target can be cleared before the fields.
    WXPayEntryActivity target = this.target;
    // Repeated unbind calls fail here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields bound above are reset, so the activity holds none of these views
    // afterwards.
    target.tvPayResultReset = null;
    target.tvPayResultLook = null;
    target.tvPayResultRechargeInfo = null;
    target.llMoneyRechargeFailed = null;
    target.tvPayResultRechargeAmount = null;
    target.btnPayResultRechargeFinish = null;
    target.llMoneyRechargeSuccess = null;
    target.btnFailedBack = null;
    target.llFailedBottom = null;
    target.ivSuccessPic = null;
    target.tvShowSuccessTxt = null;
    target.tvFailedShowTxt = null;
  }
}
