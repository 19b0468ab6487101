/*
 * Binds textView4 of ScannerResultActivity by resource id, from the decor view or a given root,
 * and nulls it on unbind; a second unbind throws IllegalStateException because the target has
 * already been cleared.
 */
package io.dcloud.H591BDE87.ui.qr.code;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ScannerResultActivity_ViewBinding implements Unbinder {
  private ScannerResultActivity target;

  public ScannerResultActivity_ViewBinding(ScannerResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerResultActivity_ViewBinding(ScannerResultActivity target, View source) {
    this.target = target;

    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
  }

  @Override
  public void unbind() {
    ScannerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView4 = null;
  }
}
