/*
 * Binds the five views that IndustryChooseActivity declares with @BindView to their layout ids,
 * and clears them again. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks up each id under the given view and checks its type, failing if a
 * view is missing or has the wrong type. unbind nulls the same fields and the stored target.
 */
package com.seldenix.space.zh.ui.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.GridViewForScrollView;

import io.dcloud.H591BDE87.R;

public class IndustryChooseActivity_ViewBinding implements Unbinder {
  private IndustryChooseActivity target;

  @UiThread
  public IndustryChooseActivity_ViewBinding(IndustryChooseActivity target) {
    // The decor view is the window's root, so every id in the content layout lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryChooseActivity_ViewBinding(IndustryChooseActivity target, View source) {
    this.target = target;

    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.gvMerchantBottom = Utils.findRequiredViewAsType(source, R.id.gv_merchant_bottom, "field 'gvMerchantBottom'", GridViewForScrollView.class);
    target.tvTish = Utils.findRequiredViewAsType(source, R.id.tv_tish, "field 'tvTish'", TextView.class);
    target.tvTishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi2, "field 'tvTishi2'", TextView.class);
    target.gvMerchantTop = Utils.findRequiredViewAsType(source, R.id.gv_merchant_top, "field 'gvMerchantTop'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryChooseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginLogin = null;
    target.gvMerchantBottom = null;
    target.tvTish = null;
    target.tvTishi2 = null;
    target.gvMerchantTop = null;
  }
}
