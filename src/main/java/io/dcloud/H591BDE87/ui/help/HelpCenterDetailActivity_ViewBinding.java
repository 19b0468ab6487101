/*
 * Binds the help detail activity's web container field from its layout and nulls it on unbind. The
 * one-argument constructor searches the activity's whole window, so it must run after
 * setContentView. A repeated unbind throws because the target is already cleared.
 */
package io.dcloud.H591BDE87.ui.help;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class HelpCenterDetailActivity_ViewBinding implements Unbinder {
  private HelpCenterDetailActivity target;

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target, View source) {
    this.target = target;

    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebview = null;
  }
}
