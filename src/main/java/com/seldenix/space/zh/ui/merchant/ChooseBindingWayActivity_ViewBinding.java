/*
 * ButterKnife view binding for ChooseBindingWayActivity. The constructor finds the two
 * LinearLayout rows in the given view tree and stores them in the activity's fields. unbind nulls
 * those fields so the activity stops holding the views.
 */
package com.seldenix.space.zh.ui.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ChooseBindingWayActivity_ViewBinding implements Unbinder {
  private ChooseBindingWayActivity target;

  @UiThread
  public ChooseBindingWayActivity_ViewBinding(ChooseBindingWayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBindingWayActivity_ViewBinding(ChooseBindingWayActivity target, View source) {
    this.target = target;

    target.llChooseBingAlipay = Utils.findRequiredViewAsType(source, R.id.ll_choose_bing_alipay, "field 'llChooseBingAlipay'", LinearLayout.class);
    target.llChooseBingBank = Utils.findRequiredViewAsType(source, R.id.ll_choose_bing_bank, "field 'llChooseBingBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBindingWayActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseBingAlipay = null;
    target.llChooseBingBank = null;
  }
}
