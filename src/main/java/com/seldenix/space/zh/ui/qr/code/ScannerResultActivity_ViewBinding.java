/*
 * Puts the TextView with id textView4 into ScannerResultActivity.textView4, and sets that field
 * back to null on unbind. The lookup throws if the view is absent or is not a TextView, and unbind
 * throws if it has already run.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ScannerResultActivity_ViewBinding implements Unbinder {
  private ScannerResultActivity target;

  @UiThread
  public ScannerResultActivity_ViewBinding(ScannerResultActivity target) {
    // Searches under the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerResultActivity_ViewBinding(ScannerResultActivity target, View source) {
    this.target = target;

    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerResultActivity target = this.target;
    // target is null only after an earlier call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView4 = null;
  }
}
