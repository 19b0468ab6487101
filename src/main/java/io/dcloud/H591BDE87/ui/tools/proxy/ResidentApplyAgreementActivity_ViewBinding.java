/*
 * Binds the agreement screen's web container to the activity's llView field and clears it on
 * unbind, which throws if called twice.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ResidentApplyAgreementActivity_ViewBinding implements Unbinder {
  private ResidentApplyAgreementActivity target;

  public ResidentApplyAgreementActivity_ViewBinding(ResidentApplyAgreementActivity target) {
    // Searches the window's decor view, so setContentView must come first, as the activity's
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentApplyAgreementActivity_ViewBinding(ResidentApplyAgreementActivity target,
      View source) {
    this.target = target;

    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResidentApplyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
  }
}
