/*
 * Looks up the into_home text view for DotRegisterThreeActivity, from the window's decor view by
 * default, and releases it in unbind, which throws if run twice.
 */
package io.dcloud.H591BDE87.ui.register.dot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DotRegisterThreeActivity_ViewBinding implements Unbinder {
  private DotRegisterThreeActivity target;

  public DotRegisterThreeActivity_ViewBinding(DotRegisterThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotRegisterThreeActivity_ViewBinding(DotRegisterThreeActivity target, View source) {
    this.target = target;

    target.intoHome = Utils.findRequiredViewAsType(source, R.id.into_home, "field 'intoHome'", TextView.class);
  }

  @Override
  public void unbind() {
    DotRegisterThreeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intoHome = null;
  }
}
