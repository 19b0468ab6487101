/*
 * Binds HelpCenterActivity's llWebview field to R.id.llWebview and clears it on unbind, which may
 * be called once per binding.
 */
package com.seldenix.space.zh.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Searches the activity's whole decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // The activity adds its WebView and error view into this LinearLayout, so a missing id throws
    // IllegalStateException here first.
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Throws when called after an earlier unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebview = null;
  }
}
