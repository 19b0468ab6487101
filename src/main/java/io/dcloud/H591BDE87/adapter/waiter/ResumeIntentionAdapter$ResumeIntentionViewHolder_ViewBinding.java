/*
 * Fills the annotated view fields of a ResumeIntentionViewHolder by looking up each id in the
 * given item view, and unbind clears them again.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ResumeIntentionAdapter$ResumeIntentionViewHolder_ViewBinding implements Unbinder {
  private ResumeIntentionAdapter.ResumeIntentionViewHolder target;

  public ResumeIntentionAdapter$ResumeIntentionViewHolder_ViewBinding(
      ResumeIntentionAdapter.ResumeIntentionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name is used in that error message.
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeIntentionAdapter.ResumeIntentionViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName = null;
    target.tvSalary = null;
    target.tvCity = null;
    target.ivRight = null;
  }
}
