/*
 * Connects the three @BindView fields of DotHomePageActivity to views by id. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup is required, so a missing id or a wrong view type fails at bind time and names the
 * field.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotHomePageActivity_ViewBinding implements Unbinder {
  private DotHomePageActivity target;

  @UiThread
  public DotHomePageActivity_ViewBinding(DotHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotHomePageActivity_ViewBinding(DotHomePageActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_dot_content, "field 'flContent'", FrameLayout.class);
    target.shopcarBtn = Utils.findRequiredViewAsType(source, R.id.btn_dot_bottom_left, "field 'shopcarBtn'", Button.class);
    target.dotBottomPurchaseBtn = Utils.findRequiredViewAsType(source, R.id.btn_dot_bottom_purchase, "field 'dotBottomPurchaseBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotHomePageActivity target = this.target;
    // Clears the fields and the stored target. A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.shopcarBtn = null;
    target.dotBottomPurchaseBtn = null;
  }
}
