/*
 * Binds the nine refund-screen views into ApplyForRefundActivity's fields by id and clears them
 * again on unbind. ButterKnife.bind in the activity's onCreate creates it, so the layout must
 * already be set.
 */
package io.dcloud.H591BDE87.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  private ApplyForRefundActivity target;

  /**
   * Uses the activity's decor view as the search root, so it only finds views after setContentView
   * has run.
   */
  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id and casts it; a missing view or one of the wrong type throws
   * an exception naming the field.
   */
  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target, View source) {
    this.target = target;

    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.tvCanUseBean = Utils.findRequiredViewAsType(source, R.id.tv_can_use_bean, "field 'tvCanUseBean'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.addSubShoppingCar = Utils.findRequiredViewAsType(source, R.id.add_sub_shopping_car, "field 'addSubShoppingCar'", AddSubUtils2.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.lvReason = Utils.findRequiredViewAsType(source, R.id.lv_reason, "field 'lvReason'", MyListView.class);
    target.srOrder = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'srOrder'", NestedScrollView.class);
    target.btnOrderCommit = Utils.findRequiredViewAsType(source, R.id.btn_order_commit, "field 'btnOrderCommit'", Button.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyForRefundActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so the binding
    // keeps no hold on the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGoods = null;
    target.tvCanUseBean = null;
    target.tvAmount = null;
    target.addSubShoppingCar = null;
    target.llAmount = null;
    target.lvReason = null;
    target.srOrder = null;
    target.btnOrderCommit = null;
    target.etRemark = null;
  }
}
