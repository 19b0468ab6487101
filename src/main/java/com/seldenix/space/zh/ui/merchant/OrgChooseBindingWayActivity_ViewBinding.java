/*
 * Binds OrgChooseBindingWayActivity's two row fields for ButterKnife and clears them again. The
 * constructors look up the Alipay and bank LinearLayouts, searching the window decor view when no
 * source view is given, and unbind sets both to null.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class OrgChooseBindingWayActivity_ViewBinding implements Unbinder {
  private OrgChooseBindingWayActivity target;

  @UiThread
  public OrgChooseBindingWayActivity_ViewBinding(OrgChooseBindingWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgChooseBindingWayActivity_ViewBinding(OrgChooseBindingWayActivity target, View source) {
    this.target = target;

    target.llChooseBingAlipay = Utils.findRequiredViewAsType(source, R.id.ll_choose_bing_alipay, "field 'llChooseBingAlipay'", LinearLayout.class);
    target.llChooseBingBank = Utils.findRequiredViewAsType(source, R.id.ll_choose_bing_bank, "field 'llChooseBingBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgChooseBindingWayActivity target = this.target;
    // unbind works once; calling it again throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseBingAlipay = null;
    target.llChooseBingBank = null;
  }
}
