/*
 * Looks up the activity's two option rows by id under a root view and assigns them to its fields,
 * then clears both fields on unbind, which may be called only once.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyUpdateInfoActivity_ViewBinding implements Unbinder {
  private ProxyUpdateInfoActivity target;

  @UiThread
  public ProxyUpdateInfoActivity_ViewBinding(ProxyUpdateInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyUpdateInfoActivity_ViewBinding(ProxyUpdateInfoActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a LinearLayout.
    target.llChooseBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_choose_base_info, "field 'llChooseBaseInfo'", LinearLayout.class);
    target.llChooseUpdatePw = Utils.findRequiredViewAsType(source, R.id.ll_choose_update_pw, "field 'llChooseUpdatePw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyUpdateInfoActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseBaseInfo = null;
    target.llChooseUpdatePw = null;
  }
}
