/*
 * Fills the activity's four view fields from its layout and clears them again. The one-argument
 * constructor uses the activity window's decor view as the root, and the two-argument one searches
 * any given root. Each lookup throws if its view is missing or has the wrong type. unbind sets all
 * the fields to null and may run only once.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReturnBeanRecordMechanismBMActivity_ViewBinding implements Unbinder {
  private ReturnBeanRecordMechanismBMActivity target;

  @UiThread
  public ReturnBeanRecordMechanismBMActivity_ViewBinding(
      ReturnBeanRecordMechanismBMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnBeanRecordMechanismBMActivity_ViewBinding(
      ReturnBeanRecordMechanismBMActivity target, View source) {
    this.target = target;

    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnBeanRecordMechanismBMActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTerminal = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
