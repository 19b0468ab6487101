/*
 * ButterKnife binding that finds llWebview in the activity's view tree, stores it in the
 * activity's field, and clears that field on unbind.
 */
package io.dcloud.H591BDE87.ui.help;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HelpCenterSecondActivity_ViewBinding implements Unbinder {
  private HelpCenterSecondActivity target;

  public HelpCenterSecondActivity_ViewBinding(HelpCenterSecondActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterSecondActivity_ViewBinding(HelpCenterSecondActivity target, View source) {
    this.target = target;

    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterSecondActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebview = null;
  }
}
