/*
 * Binds FindSubmitOrdersActivity's thirteen view fields to their layout ids: the order list, the
 * quantity control, and the text views and pay button of the order summary. Unbind nulls each of
 * them again. Lookups are required and typed, so an absent id or a different widget class fails at
 * binding time. The first unbind drops the target reference, so a second call fails.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

public class FindSubmitOrdersActivity_ViewBinding implements Unbinder {
  private FindSubmitOrdersActivity target;

  public FindSubmitOrdersActivity_ViewBinding(FindSubmitOrdersActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindSubmitOrdersActivity_ViewBinding(FindSubmitOrdersActivity target, View source) {
    this.target = target;

    // The list is the custom MyListView and the quantity control is AddSubUtils2 from an outside
    // library; lookups fail if the layout uses another widget class for these ids.
    target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
    target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
    target.tvSelectLimit = Utils.findRequiredViewAsType(source, R.id.tv_select_limit, "field 'tvSelectLimit'", TextView.class);
    target.tvExpressBean = Utils.findRequiredViewAsType(source, R.id.tv_express_bean, "field 'tvExpressBean'", TextView.class);
    target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
    target.tvUseTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_use_time_range, "field 'tvUseTimeRange'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvBeanAmount = Utils.findRequiredViewAsType(source, R.id.tv_bean_amount, "field 'tvBeanAmount'", TextView.class);
    target.tvAadrSecond = Utils.findRequiredViewAsType(source, R.id.tv_aadr_second, "field 'tvAadrSecond'", TextView.class);
    target.tvOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_amount, "field 'tvOrderPaymentAmount'", TextView.class);
    // Field tvExpressFee binds to the id tv_express_fee_tips, so its name and id differ; renaming
    // that id in the layout requires changing this line.
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee_tips, "field 'tvExpressFee'", TextView.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
    target.tvGivingBean = Utils.findRequiredViewAsType(source, R.id.tv_giving_bean, "field 'tvGivingBean'", TextView.class);
  }

  @Override
  public void unbind() {
    FindSubmitOrdersActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields, so the binding keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTargetOrder = null;
    target.addSubShoppingCar = null;
    target.tvSelectLimit = null;
    target.tvExpressBean = null;
    target.tvCanUseBean = null;
    target.tvUseTimeRange = null;
    target.tvTotalAmount = null;
    target.tvBeanAmount = null;
    target.tvAadrSecond = null;
    target.tvOrderPaymentAmount = null;
    target.tvExpressFee = null;
    target.btnOrderPay = null;
    target.tvGivingBean = null;
  }
}
