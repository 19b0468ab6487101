/*
 * Binds the six view fields of TrustExclusiveActivity, three LinearLayouts and three Buttons, to
 * views in a layout tree, and unbind sets all six back to null. The one-argument constructor
 * searches from the window's decor view, so the content view must be set before binding.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class TrustExclusiveActivity_ViewBinding implements Unbinder {
  private TrustExclusiveActivity target;

  public TrustExclusiveActivity_ViewBinding(TrustExclusiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrustExclusiveActivity_ViewBinding(TrustExclusiveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message. A layout change therefore shows up here rather than as a later null.
    target.linBeanFilling1 = Utils.findRequiredViewAsType(source, R.id.lin_bean_filling1, "field 'linBeanFilling1'", LinearLayout.class);
    target.linBeanFilling2 = Utils.findRequiredViewAsType(source, R.id.lin_bean_filling2, "field 'linBeanFilling2'", LinearLayout.class);
    target.linBeanFilling3 = Utils.findRequiredViewAsType(source, R.id.lin_bean_filling3, "field 'linBeanFilling3'", LinearLayout.class);
    target.btBeanFilling1 = Utils.findRequiredViewAsType(source, R.id.bt_bean_filling1, "field 'btBeanFilling1'", Button.class);
    target.btBeanFilling2 = Utils.findRequiredViewAsType(source, R.id.bt_bean_filling2, "field 'btBeanFilling2'", Button.class);
    target.btBeanFilling3 = Utils.findRequiredViewAsType(source, R.id.bt_bean_filling3, "field 'btBeanFilling3'", Button.class);
  }

  @Override
  public void unbind() {
    TrustExclusiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.linBeanFilling1 = null;
    target.linBeanFilling2 = null;
    target.linBeanFilling3 = null;
    target.btBeanFilling1 = null;
    target.btBeanFilling2 = null;
    target.btBeanFilling3 = null;
  }
}
