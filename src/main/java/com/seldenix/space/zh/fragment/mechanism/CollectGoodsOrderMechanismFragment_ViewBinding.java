/*
 * Connects CollectGoodsOrderMechanismFragment's swipeTarget field to the swipe_target view found
 * in the source view. Utils.findRequiredViewAsType throws when that view is absent or is not a
 * RecyclerView. unbind clears both the field and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.seldenix.space.zh.fragment.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class CollectGoodsOrderMechanismFragment_ViewBinding implements Unbinder {
  private CollectGoodsOrderMechanismFragment target;

  @UiThread
  public CollectGoodsOrderMechanismFragment_ViewBinding(CollectGoodsOrderMechanismFragment target,
      View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsOrderMechanismFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
  }
}
