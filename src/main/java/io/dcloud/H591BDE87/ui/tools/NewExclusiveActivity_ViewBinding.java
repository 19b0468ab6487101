/*
 * Binds two required views found under a root view to fields of NewExclusiveActivity, and unbind
 * nulls those fields and drops the activity reference.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class NewExclusiveActivity_ViewBinding implements Unbinder {
  private NewExclusiveActivity target;

  public NewExclusiveActivity_ViewBinding(NewExclusiveActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set for
    // both lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public NewExclusiveActivity_ViewBinding(NewExclusiveActivity target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewExclusiveActivity target = this.target;
    // The first call nulls the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.llWebview = null;
  }
}
