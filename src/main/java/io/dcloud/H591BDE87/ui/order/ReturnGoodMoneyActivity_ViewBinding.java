/*
 * Connects the fifteen view fields of ReturnGoodMoneyActivity to their views by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * while the two-argument constructor takes any root view. Each lookup is required:
 * findRequiredViewAsType fails when the id is missing or the view has the wrong type, and it names
 * the quoted field in its message. unbind nulls every field and may run only once.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReturnGoodMoneyActivity_ViewBinding implements Unbinder {
  private ReturnGoodMoneyActivity target;

  public ReturnGoodMoneyActivity_ViewBinding(ReturnGoodMoneyActivity target) {
    // The decor view contains the content set by setContentView, so binding through this
    // constructor must happen after that call.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodMoneyActivity_ViewBinding(ReturnGoodMoneyActivity target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.tvOrderDetailStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status1, "field 'tvOrderDetailStatus1'", TextView.class);
    target.tvOrderUpdateApply = Utils.findRequiredViewAsType(source, R.id.tv_order_update_apply, "field 'tvOrderUpdateApply'", TextView.class);
    target.linState1 = Utils.findRequiredViewAsType(source, R.id.lin_state1, "field 'linState1'", LinearLayout.class);
    target.tvOrderDetailStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status2, "field 'tvOrderDetailStatus2'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.linState2 = Utils.findRequiredViewAsType(source, R.id.lin_state2, "field 'linState2'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lvOrderDetailsInfoList = Utils.findRequiredViewAsType(source, R.id.lv_order_details_info_list, "field 'lvOrderDetailsInfoList'", ListView.class);
    target.tvReturnWhy = Utils.findRequiredViewAsType(source, R.id.tv_return_why, "field 'tvReturnWhy'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvReturnCode = Utils.findRequiredViewAsType(source, R.id.tv_return_code, "field 'tvReturnCode'", TextView.class);
    target.tvOrderShowLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_show_left, "field 'tvOrderShowLeft'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderShowWuliu = Utils.findRequiredViewAsType(source, R.id.tv_order_show_wuliu, "field 'tvOrderShowWuliu'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second unbind therefore sees null and throws IllegalStateException.
    ReturnGoodMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDetailStatus1 = null;
    target.tvOrderUpdateApply = null;
    target.linState1 = null;
    target.tvOrderDetailStatus2 = null;
    target.tvOrderContent = null;
    target.linState2 = null;
    target.rlTitle = null;
    target.lvOrderDetailsInfoList = null;
    target.tvReturnWhy = null;
    target.tvReturnMoney = null;
    target.tvApplyTime = null;
    target.tvReturnCode = null;
    target.tvOrderShowLeft = null;
    target.llBottom = null;
    target.tvOrderShowWuliu = null;
  }
}
