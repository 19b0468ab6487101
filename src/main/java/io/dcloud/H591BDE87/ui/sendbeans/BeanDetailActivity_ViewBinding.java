/*
 * Connects the thirteen view fields of BeanDetailActivity to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity's window decor
 * view as that root, while the two-argument one accepts any root. Each lookup goes through
 * Utils.findRequiredViewAsType, so every id must resolve to a view of the stated class. unbind can
 * run only once per binding.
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

public class BeanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private BeanDetailActivity target;

  public BeanDetailActivity_ViewBinding(BeanDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BeanDetailActivity_ViewBinding(BeanDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or the view
    // has another type.
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvBeansType = Utils.findRequiredViewAsType(source, R.id.tv_beans_type, "field 'tvBeansType'", TextView.class);
    target.tvBeansTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_beans_total_amount, "field 'tvBeansTotalAmount'", TextView.class);
    target.tvBeansTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_beans_total_num, "field 'tvBeansTotalNum'", TextView.class);
    target.tvReceivePersonNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_person_num, "field 'tvReceivePersonNum'", TextView.class);
    target.tvReceiveBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_bean_num, "field 'tvReceiveBeanNum'", TextView.class);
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
    BeanDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields so that a repeat call hits the null check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of these
    // fields in the activity will meet null.
    target.tvReceiveTime = null;
    target.tvBeansType = null;
    target.tvBeansTotalAmount = null;
    target.tvBeansTotalNum = null;
    target.tvReceivePersonNum = null;
    target.tvReceiveBeanNum = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
