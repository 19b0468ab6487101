/*
 * Looks up the four views of ResidentContractActivity by id inside a source view, stores them in
 * the activity's fields and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so setContentView must already have run. unbind works once; a second call
 * throws IllegalStateException.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ResidentContractActivity_ViewBinding implements Unbinder {
  private ResidentContractActivity target;

  public ResidentContractActivity_ViewBinding(ResidentContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResidentContractActivity_ViewBinding(ResidentContractActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvRefused = Utils.findRequiredViewAsType(source, R.id.tv_refused, "field 'tvRefused'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebview = null;
    target.tvCheck = null;
    target.tvRefused = null;
    target.tvAgree = null;
  }
}
