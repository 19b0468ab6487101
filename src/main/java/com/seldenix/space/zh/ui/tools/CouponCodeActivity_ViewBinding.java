/*
 * Fills CouponCodeActivity's rlvTerminal and ivEmpty fields with the views found by their ids, and
 * sets both back to null on unbind.
 */
package com.seldenix.space.zh.ui.tools;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.EmptyRecyclerView;

import io.dcloud.H591BDE87.R;

public class CouponCodeActivity_ViewBinding implements Unbinder {
  private CouponCodeActivity target;

  @UiThread
  public CouponCodeActivity_ViewBinding(CouponCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCodeActivity_ViewBinding(CouponCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.rlvTerminal = Utils.findRequiredViewAsType(source, R.id.rlv_terminal, "field 'rlvTerminal'", EmptyRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTerminal = null;
    target.ivEmpty = null;
  }
}
