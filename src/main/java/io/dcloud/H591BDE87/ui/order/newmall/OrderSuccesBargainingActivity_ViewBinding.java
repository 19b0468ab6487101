/*
 * Copies ten views from a view tree into the payment activity's fields and clears them again.
 * findRequiredViewAsType looks each field up by id and throws if the id is absent or the view has
 * another type. The inflated layout must therefore hold all ten ids, including the buttons on both
 * the success and failure panels. unbind drops the target first and then sets every field to null.
 */
package io.dcloud.H591BDE87.ui.order.newmall;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrderSuccesBargainingActivity_ViewBinding implements Unbinder {
  private OrderSuccesBargainingActivity target;

  public OrderSuccesBargainingActivity_ViewBinding(OrderSuccesBargainingActivity target) {
    // Searches the window's decor view, so the content view must already be set. The activity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccesBargainingActivity_ViewBinding(OrderSuccesBargainingActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the exception thrown when a lookup fails.
    target.tvMoneyRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge_amount, "field 'tvMoneyRechargeAmount'", TextView.class);
    target.btnMoneyRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_alipay, "field 'btnMoneyRechargeAlipay'", Button.class);
    target.btnMoneyRechargeWechat = Utils.findRequiredViewAsType(source, R.id.btn_money_recharge_wechat, "field 'btnMoneyRechargeWechat'", Button.class);
    target.ll_money_pay = Utils.findRequiredViewAsType(source, R.id.ll_money_pay, "field 'll_money_pay'", LinearLayout.class);
    target.lin_success = Utils.findRequiredViewAsType(source, R.id.lin_success, "field 'lin_success'", LinearLayout.class);
    target.tvGivingGoOrder = Utils.findRequiredViewAsType(source, R.id.tv_bargaining_go_order, "field 'tvGivingGoOrder'", TextView.class);
    target.tvGivingBackHome = Utils.findRequiredViewAsType(source, R.id.tv_bargaining_back_home, "field 'tvGivingBackHome'", TextView.class);
    target.lin_faile = Utils.findRequiredViewAsType(source, R.id.lin_faile, "field 'lin_faile'", LinearLayout.class);
    target.tvGivingGoOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_bargaining_go_order1, "field 'tvGivingGoOrder1'", TextView.class);
    // The tv_bargaining_go_paly id is stored in vGivingGoPaly, the field that the activity's
    // initView gives a click listener.
    target.vGivingGoPaly = Utils.findRequiredViewAsType(source, R.id.tv_bargaining_go_paly, "field 'vGivingGoPaly'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSuccesBargainingActivity target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this line the activity's view fields stay null until the activity is bound again.
    target.tvMoneyRechargeAmount = null;
    target.btnMoneyRechargeAlipay = null;
    target.btnMoneyRechargeWechat = null;
    target.ll_money_pay = null;
    target.lin_success = null;
    target.tvGivingGoOrder = null;
    target.tvGivingBackHome = null;
    target.lin_faile = null;
    target.tvGivingGoOrder1 = null;
    target.vGivingGoPaly = null;
  }
}
