/*
 * Connects WelcomeMerchantActivity's three annotated view fields to views found by id under a
 * given root, the window's decor view by default, and clears them again on unbind. Each lookup is
 * required, so a missing id or a wrong view type fails during binding.
 */
package com.seldenix.space.zh.ui.welcom.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WelcomeMerchantActivity_ViewBinding implements Unbinder {
  private WelcomeMerchantActivity target;

  @UiThread
  public WelcomeMerchantActivity_ViewBinding(WelcomeMerchantActivity target) {
    // The decor view covers the whole window, so binding must happen after setContentView for
    // these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeMerchantActivity_ViewBinding(WelcomeMerchantActivity target, View source) {
    this.target = target;

    target.tvAdvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_adv_merchant, "field 'tvAdvMerchant'", TextView.class);
    target.llAdvShow = Utils.findRequiredViewAsType(source, R.id.ll_adv_show, "field 'llAdvShow'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeMerchantActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdvMerchant = null;
    target.llAdvShow = null;
    target.textView3 = null;
  }
}
