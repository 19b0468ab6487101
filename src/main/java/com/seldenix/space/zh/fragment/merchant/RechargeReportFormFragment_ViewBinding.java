/*
 * Binding class for RechargeReportFormFragment. Its constructor finds the swipe list and the
 * empty-state image by id in the given root view, checks their types, and assigns them to the
 * fragment's fields. unbind nulls those fields and drops the fragment reference.
 */
package com.seldenix.space.zh.fragment.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

public class RechargeReportFormFragment_ViewBinding implements Unbinder {
  private RechargeReportFormFragment target;

  @UiThread
  public RechargeReportFormFragment_ViewBinding(RechargeReportFormFragment target,
      View source) {
    this.target = target;

    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rlvTerminal'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeReportFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTerminal = null;
    target.ivEmpty = null;
  }
}
