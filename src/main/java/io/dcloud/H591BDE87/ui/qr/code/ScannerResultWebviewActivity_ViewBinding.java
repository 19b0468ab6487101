/*
 * Connects ScannerResultWebviewActivity's llWebview field to the view with id llWebview and clears
 * that field again on unbind. The one-argument constructor searches the window's decor view.
 */
package io.dcloud.H591BDE87.ui.qr.code;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ScannerResultWebviewActivity_ViewBinding implements Unbinder {
  private ScannerResultWebviewActivity target;

  public ScannerResultWebviewActivity_ViewBinding(ScannerResultWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerResultWebviewActivity_ViewBinding(ScannerResultWebviewActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout.
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScannerResultWebviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebview = null;
  }
}
