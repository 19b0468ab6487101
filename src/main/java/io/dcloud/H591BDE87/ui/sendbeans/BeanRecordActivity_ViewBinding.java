/*
 * Copies fourteen views from the BeanRecordActivity layout into that activity's fields, looking
 * each one up by resource id under a root view and casting it to the field's type. The
 * one-argument constructor takes that root from the activity window's decor view, so the layout
 * must already be set when it runs. unbind releases the stored activity reference and then nulls
 * every field it filled; it may be called only once.
 */
package io.dcloud.H591BDE87.ui.sendbeans;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class BeanRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value afterwards is what marks the binding
   * as cleared.
   */
  private BeanRecordActivity target;

  public BeanRecordActivity_ViewBinding(BeanRecordActivity target) {
    // Delegates with the decor view as root, so every id below is searched across the whole window
    // rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  public BeanRecordActivity_ViewBinding(BeanRecordActivity target, View source) {
    this.target = target;

    // The quoted field description is only used to name the field when ButterKnife reports a
    // missing view or a type mismatch; such a case throws instead of leaving the field null.
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvBeansTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_beans_total_amount, "field 'tvBeansTotalAmount'", TextView.class);
    target.tvBeansTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_beans_total_num, "field 'tvBeansTotalNum'", TextView.class);
    target.tvGrantBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_grant_bean_num, "field 'tvGrantBeanNum'", TextView.class);
    target.tvReceiveTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_receive_total_amount, "field 'tvReceiveTotalAmount'", TextView.class);
    target.tvReceiveTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_total_num, "field 'tvReceiveTotalNum'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BeanRecordActivity target = this.target;
    // A second unbind throws here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the guard above.
    this.target = null;

    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvBeansTotalAmount = null;
    target.tvBeansTotalNum = null;
    target.tvGrantBeanNum = null;
    target.tvReceiveTotalAmount = null;
    target.tvReceiveTotalNum = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
