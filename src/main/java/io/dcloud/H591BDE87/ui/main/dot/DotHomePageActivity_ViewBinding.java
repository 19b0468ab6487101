/*
 * Binds the three views DotHomePageActivity uses into its fields by resource id, and nulls them
 * again on unbind. The one-argument constructor looks the views up under the activity window's
 * decor view.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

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

    // Each lookup fails if the id is missing from source, and the error message names the field.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_dot_content, "field 'flContent'", FrameLayout.class);
    target.shopcarBtn = Utils.findRequiredViewAsType(source, R.id.btn_dot_bottom_left, "field 'shopcarBtn'", Button.class);
    target.dotBottomPurchaseBtn = Utils.findRequiredViewAsType(source, R.id.btn_dot_bottom_purchase, "field 'dotBottomPurchaseBtn'", Button.class);
  }

  @Override
  public void unbind() {
    DotHomePageActivity target = this.target;
    // A second unbind call throws, because target is set to null below before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.shopcarBtn = null;
    target.dotBottomPurchaseBtn = null;
  }
}
