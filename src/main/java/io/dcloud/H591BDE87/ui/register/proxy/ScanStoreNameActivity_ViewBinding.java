/*
 * ButterKnife binder that finds the scan container FrameLayout by id and assigns it to the
 * activity's field, then nulls that field on unbind.
 */
package io.dcloud.H591BDE87.ui.register.proxy;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ScanStoreNameActivity_ViewBinding implements Unbinder {
  private ScanStoreNameActivity target;

  public ScanStoreNameActivity_ViewBinding(ScanStoreNameActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanStoreNameActivity_ViewBinding(ScanStoreNameActivity target, View source) {
    this.target = target;

    target.flZxingContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flZxingContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScanStoreNameActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flZxingContainer = null;
  }
}
