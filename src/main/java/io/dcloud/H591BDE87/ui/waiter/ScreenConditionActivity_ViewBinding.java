/*
 * ButterKnife view binding for ScreenConditionActivity, which assigns the seven annotated view
 * fields from the inflated layout and clears them again on unbind. The one-argument constructor
 * uses the window's decor view as the source, so the content view must be set before binding.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ScreenConditionActivity_ViewBinding implements Unbinder {
  private ScreenConditionActivity target;

  public ScreenConditionActivity_ViewBinding(ScreenConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenConditionActivity_ViewBinding(ScreenConditionActivity target, View source) {
    this.target = target;

    target.salaryRcv = Utils.findRequiredViewAsType(source, R.id.salary_rcv, "field 'salaryRcv'", RecyclerView.class);
    target.eduRcv = Utils.findRequiredViewAsType(source, R.id.edu_rcv, "field 'eduRcv'", RecyclerView.class);
    target.personSizesRcv = Utils.findRequiredViewAsType(source, R.id.person_sizes_rcv, "field 'personSizesRcv'", RecyclerView.class);
    target.positionRcv = Utils.findRequiredViewAsType(source, R.id.position_rcv, "field 'positionRcv'", RecyclerView.class);
    target.expRcv = Utils.findRequiredViewAsType(source, R.id.exp_rcv, "field 'expRcv'", RecyclerView.class);
    target.resetTv = Utils.findRequiredViewAsType(source, R.id.reset_tv, "field 'resetTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenConditionActivity target = this.target;
    // A second unbind fails because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so later calls hit the
    // check above.
    this.target = null;

    target.salaryRcv = null;
    target.eduRcv = null;
    target.personSizesRcv = null;
    target.positionRcv = null;
    target.expRcv = null;
    target.resetTv = null;
    target.confirmTv = null;
  }
}
