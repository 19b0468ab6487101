/*
 * Connects AllOrderMechanismFragment's swipeTarget field to the view with id swipe_target. The
 * constructor looks that view up in the source view, and Utils.findRequiredViewAsType throws if it
 * is missing or is not a RecyclerView. unbind nulls the field and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.seldenix.space.zh.fragment.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AllOrderMechanismFragment_ViewBinding implements Unbinder {
  private AllOrderMechanismFragment target;

  @UiThread
  public AllOrderMechanismFragment_ViewBinding(AllOrderMechanismFragment target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderMechanismFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
  }
}
