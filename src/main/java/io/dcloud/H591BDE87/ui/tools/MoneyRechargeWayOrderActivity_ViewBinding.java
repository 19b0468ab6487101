/*
 * Looks up the twelve views of MoneyRechargeWayOrderActivity by id and stores them in its fields.
 * The views cover the amount text and pay buttons, the pay and bean-result panels, a result image,
 * the home and order buttons, an ad grid and two text views. unbind drops the target and nulls all
 * twelve fields, and it may run only once per binding.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

public class MoneyRechargeWayOrderActivity_ViewBinding implements Unbinder {
  private MoneyRechargeWayOrderActivity target;

  public MoneyRechargeWayOrderActivity_ViewBinding(MoneyRechargeWayOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeWayOrderActivity_ViewBinding(MoneyRechargeWayOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // message names the field.
    target.etMoneyRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_money_recharge_phone, "field 'etMoneyRechargePhone'", TextView.class);
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
    target.llMoneyPay = Utils.findRequiredViewAsType(source, R.id.ll_money_pay, "field 'llMoneyPay'", LinearLayout.class);
    target.ivMoneyPayResult = Utils.findRequiredViewAsType(source, R.id.iv_money_pay_result, "field 'ivMoneyPayResult'", ImageView.class);
    target.btnMoneyReturnHome = Utils.findRequiredViewAsType(source, R.id.btn_money_return_home, "field 'btnMoneyReturnHome'", Button.class);
    target.btnMoneyLookOrder = Utils.findRequiredViewAsType(source, R.id.btn_money_look_order, "field 'btnMoneyLookOrder'", Button.class);
    target.llBeanPayResult = Utils.findRequiredViewAsType(source, R.id.ll_bean_pay_result, "field 'llBeanPayResult'", LinearLayout.class);
    // The layout must use a GridViewForScrollView for this id; any other view type fails the type
    // check.
    target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
    target.tvMoneypayShowText = Utils.findRequiredViewAsType(source, R.id.tv_moneypay_show_text, "field 'tvMoneypayShowText'", TextView.class);
    target.tvRecommendGood = Utils.findRequiredViewAsType(source, R.id.tv_recommend_good, "field 'tvRecommendGood'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyRechargeWayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second call hits the null check above and
    // throws instead of nulling fields again.
    this.target = null;

    target.etMoneyRechargePhone = null;
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeAlipay = null;
    target.btnMoneyRechargeWechat = null;
    target.llMoneyPay = null;
    target.ivMoneyPayResult = null;
    target.btnMoneyReturnHome = null;
    target.btnMoneyLookOrder = null;
    target.llBeanPayResult = null;
    target.gvAdvData = null;
    target.tvMoneypayShowText = null;
    target.tvRecommendGood = null;
  }
}
