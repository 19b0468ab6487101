/*
 * Fills the activity's intoHome field with the TextView found by its id under the given root view,
 * and later clears that field in unbind so the activity keeps no reference to the view.
 */
package com.seldenix.space.zh.ui.register.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotRegisterThreeActivity_ViewBinding implements Unbinder {
  private DotRegisterThreeActivity target;

  @UiThread
  public DotRegisterThreeActivity_ViewBinding(DotRegisterThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotRegisterThreeActivity_ViewBinding(DotRegisterThreeActivity target, View source) {
    this.target = target;

    target.intoHome = Utils.findRequiredViewAsType(source, R.id.into_home, "field 'intoHome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotRegisterThreeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intoHome = null;
  }
}
