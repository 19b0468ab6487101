/*
 * Finds the three views that AreaChooseActivity annotates and assigns them into its fields, and
 * nulls those fields on unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set. findRequiredViewAsType throws when a view is
 * missing or has the wrong type, and uses the field description in its message.
 */
package io.dcloud.H591BDE87.ui.area;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.GridViewForScrollView;

import io.dcloud.H591BDE87.R;

public class AreaChooseActivity_ViewBinding implements Unbinder {
  private AreaChooseActivity target;

  @UiThread
  public AreaChooseActivity_ViewBinding(AreaChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaChooseActivity_ViewBinding(AreaChooseActivity target, View source) {
    this.target = target;

    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.gvMerchantTop = Utils.findRequiredViewAsType(source, R.id.gv_merchant_top, "field 'gvMerchantTop'", GridViewForScrollView.class);
    target.gvMerchantBottom = Utils.findRequiredViewAsType(source, R.id.gv_merchant_bottom, "field 'gvMerchantBottom'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaChooseActivity target = this.target;
    // A second unbind throws, because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginLogin = null;
    target.gvMerchantTop = null;
    target.gvMerchantBottom = null;
  }
}
