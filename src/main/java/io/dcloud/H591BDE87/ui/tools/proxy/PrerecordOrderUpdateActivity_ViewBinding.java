/*
 * Binds the update-order activity's six annotated view fields to views found by id under a source
 * view, which is the window's decor view by default, and nulls them again in unbind. It has to be
 * constructed after the layout is set, or the required lookups fail.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class PrerecordOrderUpdateActivity_ViewBinding implements Unbinder {
  private PrerecordOrderUpdateActivity target;

  public PrerecordOrderUpdateActivity_ViewBinding(PrerecordOrderUpdateActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PrerecordOrderUpdateActivity_ViewBinding(PrerecordOrderUpdateActivity target,
                                                  View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // field name in the message shows which binding failed.
    target.tvTableCode = Utils.findRequiredViewAsType(source, R.id.tv_table_code, "field 'tvTableCode'", TextView.class);
    target.etOrderAmount = Utils.findRequiredViewAsType(source, R.id.et_order_amount, "field 'etOrderAmount'", EditText.class);
    target.etDropoutAmount = Utils.findRequiredViewAsType(source, R.id.et_dropout_amount, "field 'etDropoutAmount'", EditText.class);
    target.tvWaiterCode = Utils.findRequiredViewAsType(source, R.id.tv_waiter_code, "field 'tvWaiterCode'", TextView.class);
    target.tvCannle = Utils.findRequiredViewAsType(source, R.id.tv_cannle, "field 'tvCannle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PrerecordOrderUpdateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference to the activity before clearing the fields, so it no longer
    // holds the activity afterwards.
    this.target = null;

    target.tvTableCode = null;
    target.etOrderAmount = null;
    target.etDropoutAmount = null;
    target.tvWaiterCode = null;
    target.tvCannle = null;
    target.tvSure = null;
  }
}
