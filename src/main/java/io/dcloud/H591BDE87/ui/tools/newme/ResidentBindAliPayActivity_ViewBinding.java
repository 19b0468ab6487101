/*
 * This ButterKnife binding for ResidentBindAliPayActivity looks up the four annotated views by id
 * under a source view and assigns them to the activity's fields. unbind clears them again. A
 * missing id or a view of the wrong class makes the constructor fail.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.TEditText;

public class ResidentBindAliPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses this to reject a second call.
   */
  private ResidentBindAliPayActivity target;

  public ResidentBindAliPayActivity_ViewBinding(ResidentBindAliPayActivity target) {
    // Defaults to the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentBindAliPayActivity_ViewBinding(ResidentBindAliPayActivity target, View source) {
    this.target = target;

    // The name view must be a TEditText; the other three only need to be TextViews.
    target.etBindAlipayName = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_name, "field 'etBindAlipayName'", TEditText.class);
    target.etBindAlipayNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_number, "field 'etBindAlipayNumber'", TextView.class);
    target.tvCannle = Utils.findRequiredViewAsType(source, R.id.tv_cannle, "field 'tvCannle'", TextView.class);
    target.tvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh, "field 'tvFinsh'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentBindAliPayActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references.
    target.etBindAlipayName = null;
    target.etBindAlipayNumber = null;
    target.tvCannle = null;
    target.tvFinsh = null;
  }
}
