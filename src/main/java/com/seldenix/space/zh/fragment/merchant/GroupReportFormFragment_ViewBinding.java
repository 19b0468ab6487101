/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, failing if
 * either view is absent or of the wrong type, and sets them back to null on unbind.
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

public class GroupReportFormFragment_ViewBinding implements Unbinder {
  private GroupReportFormFragment target;

  @UiThread
  public GroupReportFormFragment_ViewBinding(GroupReportFormFragment target, View source) {
    this.target = target;

    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rlvTerminal'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupReportFormFragment target = this.target;
    // Clearing target makes unbind a one-time call, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTerminal = null;
    target.ivEmpty = null;
  }
}
