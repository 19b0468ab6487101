/*
 * Fills the five annotated view fields of a ResumeWorkexpsViewholder by looking up each id in the
 * given item view, and unbind sets them back to null.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ResumeWorkexpsAdapter$ResumeWorkexpsViewholder_ViewBinding implements Unbinder {
  private ResumeWorkexpsAdapter.ResumeWorkexpsViewholder target;

  public ResumeWorkexpsAdapter$ResumeWorkexpsViewholder_ViewBinding(
          ResumeWorkexpsAdapter.ResumeWorkexpsViewholder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // appears in that error.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkPosition = Utils.findRequiredViewAsType(source, R.id.tv_work_position, "field 'tvWorkPosition'", TextView.class);
    target.tvWorkDepartment = Utils.findRequiredViewAsType(source, R.id.tv_work_department, "field 'tvWorkDepartment'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeWorkexpsAdapter.ResumeWorkexpsViewholder target = this.target;
    // Clearing target first means a repeated unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected once the holder is no longer in
    // use.
    target.tvCompanyName = null;
    target.tvWorkTime = null;
    target.tvWorkPosition = null;
    target.tvWorkDepartment = null;
    target.tvWorkContent = null;
  }
}
