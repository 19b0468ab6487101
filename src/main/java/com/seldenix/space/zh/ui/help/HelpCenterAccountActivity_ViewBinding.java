/*
 * Binds HelpCenterAccountActivity's llWebview field to the R.id.llWebview view and clears it again
 * on unbind, which may be called only once.
 */
package com.seldenix.space.zh.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HelpCenterAccountActivity_ViewBinding implements Unbinder {
  private HelpCenterAccountActivity target;

  @UiThread
  public HelpCenterAccountActivity_ViewBinding(HelpCenterAccountActivity target) {
    // Searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterAccountActivity_ViewBinding(HelpCenterAccountActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no llWebview LinearLayout, before AgentWeb
    // tries to attach to it.
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterAccountActivity target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebview = null;
  }
}
