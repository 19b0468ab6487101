/*
 * Fills the failure activity's two TextView fields from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if an
 * id is absent or its view has another type.
 */
package io.dcloud.H591BDE87.ui.order.newmall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrderFailBargainingActivity_ViewBinding implements Unbinder {
  private OrderFailBargainingActivity target;

  public OrderFailBargainingActivity_ViewBinding(OrderFailBargainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderFailBargainingActivity_ViewBinding(OrderFailBargainingActivity target, View source) {
    this.target = target;

    target.tvGivingGoOrder = Utils.findRequiredViewAsType(source, R.id.tv_bargaining_go_order, "field 'tvGivingGoOrder'", TextView.class);
    target.tvGivingGoPaly = Utils.findRequiredViewAsType(source, R.id.tv_bargaining_go_paly, "field 'tvGivingGoPaly'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFailBargainingActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGivingGoOrder = null;
    target.tvGivingGoPaly = null;
  }
}
