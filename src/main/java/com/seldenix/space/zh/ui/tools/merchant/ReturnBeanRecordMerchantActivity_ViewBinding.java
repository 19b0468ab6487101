/*
 * Connects each view field of ReturnBeanRecordMerchantActivity to its view in the layout and
 * clears those fields again on unbind. The constructor fills the fields and unbind sets them back
 * to null, so unbind can be called once for each binding.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReturnBeanRecordMerchantActivity_ViewBinding implements Unbinder {
  private ReturnBeanRecordMerchantActivity target;

  @UiThread
  public ReturnBeanRecordMerchantActivity_ViewBinding(ReturnBeanRecordMerchantActivity target) {
    // Uses the activity's window decor view as the root to search, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnBeanRecordMerchantActivity_ViewBinding(ReturnBeanRecordMerchantActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is not found or the view is not of the
    // expected class; the quoted field name appears in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivBeans = Utils.findRequiredViewAsType(source, R.id.iv_beans, "field 'ivBeans'", ImageView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnBeanRecordMerchantActivity target = this.target;
    // target is set to null just below, so a second call to unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the views after unbind.
    target.tvTime = null;
    target.tvPhone = null;
    target.ivBeans = null;
    target.llShow = null;
    target.rlvTerminal = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
