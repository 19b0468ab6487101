/*
 * Binds the fragment's RecyclerView field. The constructor looks up swipe_target in the source
 * view and assigns it, failing if the view is missing or has another type; unbind clears the field
 * and the stored target.
 */
package com.seldenix.space.zh.fragment.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ConsignmentMechanismFragment_ViewBinding implements Unbinder {
  private ConsignmentMechanismFragment target;

  @UiThread
  public ConsignmentMechanismFragment_ViewBinding(ConsignmentMechanismFragment target,
      View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentMechanismFragment target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
  }
}
