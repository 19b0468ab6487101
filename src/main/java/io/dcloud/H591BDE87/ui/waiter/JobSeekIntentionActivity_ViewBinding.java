/*
 * Binds the job-intention screen's views to fields of the activity by resource id and nulls the
 * same fields on unbind. The constructor does every lookup at once, so a layout without any of the
 * twenty-two ids fails when binding happens, not later. The stored target is cleared by the first
 * unbind, and that is how a repeated unbind is caught. Five divider fields stay plain Views; the
 * other fields are cast to TextView, ImageView or ConstraintLayout.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class JobSeekIntentionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null.
   */
  private JobSeekIntentionActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public JobSeekIntentionActivity_ViewBinding(JobSeekIntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent, or the view can't be cast to the class given, an
   * error names the quoted field and binding stops.
   */
  public JobSeekIntentionActivity_ViewBinding(JobSeekIntentionActivity target, View source) {
    this.target = target;

    target.tvAddJobIntention = Utils.findRequiredViewAsType(source, R.id.tv_add_job_intention, "field 'tvAddJobIntention'", TextView.class);
    // No type is given, so any view with this id fits; only its presence is checked.
    target.viewOneLine = Utils.findRequiredView(source, R.id.view_one_line, "field 'viewOneLine'");
    target.tvJobIntentionTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_job_intention_type_content, "field 'tvJobIntentionTypeContent'", TextView.class);
    target.tvJobIntentionType = Utils.findRequiredViewAsType(source, R.id.tv_job_intention_type, "field 'tvJobIntentionType'", TextView.class);
    target.viewTwoLine = Utils.findRequiredView(source, R.id.view_two_line, "field 'viewTwoLine'");
    target.tvJobCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_city_title, "field 'tvJobCityTitle'", TextView.class);
    // Only a TextView is required here, so a subclass of TextView in the layout also passes the
    // cast.
    target.etJobCity = Utils.findRequiredViewAsType(source, R.id.et_job_city, "field 'etJobCity'", TextView.class);
    target.viewThreeLine = Utils.findRequiredView(source, R.id.view_three_line, "field 'viewThreeLine'");
    target.tvJobPositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_position_title, "field 'tvJobPositionTitle'", TextView.class);
    target.etJobPosition = Utils.findRequiredViewAsType(source, R.id.et_job_position, "field 'etJobPosition'", TextView.class);
    target.viewFourLine = Utils.findRequiredView(source, R.id.view_four_line, "field 'viewFourLine'");
    target.tvSalaryRequirementTitle = Utils.findRequiredViewAsType(source, R.id.tv_salary_requirement_title, "field 'tvSalaryRequirementTitle'", TextView.class);
    target.etSalaryRequirement = Utils.findRequiredViewAsType(source, R.id.et_salary_requirement, "field 'etSalaryRequirement'", TextView.class);
    target.viewFiveLine = Utils.findRequiredView(source, R.id.view_five_line, "field 'viewFiveLine'");
    target.tvSeekIntenttionDone = Utils.findRequiredViewAsType(source, R.id.tv_seek_intenttion_done, "field 'tvSeekIntenttionDone'", TextView.class);
    target.ivJobCity = Utils.findRequiredViewAsType(source, R.id.iv_job_city, "field 'ivJobCity'", ImageView.class);
    target.ivJobPosition = Utils.findRequiredViewAsType(source, R.id.iv_job_position, "field 'ivJobPosition'", ImageView.class);
    target.ivSalaryRequirement = Utils.findRequiredViewAsType(source, R.id.iv_salary_requirement, "field 'ivSalaryRequirement'", ImageView.class);
    // These three lookups need ConstraintLayout or a subclass; another layout type under the same
    // id fails the cast.
    target.ctlJobCityTitle = Utils.findRequiredViewAsType(source, R.id.ctl_job_city_title, "field 'ctlJobCityTitle'", ConstraintLayout.class);
    target.ctlJobPositionTitle = Utils.findRequiredViewAsType(source, R.id.ctl_job_position_title, "field 'ctlJobPositionTitle'", ConstraintLayout.class);
    target.ctlSalaryRequirementTitle = Utils.findRequiredViewAsType(source, R.id.ctl_salary_requirement_title, "field 'ctlSalaryRequirementTitle'", ConstraintLayout.class);
    target.tvSeekIntenttionDelete = Utils.findRequiredViewAsType(source, R.id.tv_seek_intenttion_delete, "field 'tvSeekIntenttionDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    JobSeekIntentionActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call hit the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds the views;
    // code that reads these fields after unbind gets null.
    target.tvAddJobIntention = null;
    target.viewOneLine = null;
    target.tvJobIntentionTypeContent = null;
    target.tvJobIntentionType = null;
    target.viewTwoLine = null;
    target.tvJobCityTitle = null;
    target.etJobCity = null;
    target.viewThreeLine = null;
    target.tvJobPositionTitle = null;
    target.etJobPosition = null;
    target.viewFourLine = null;
    target.tvSalaryRequirementTitle = null;
    target.etSalaryRequirement = null;
    target.viewFiveLine = null;
    target.tvSeekIntenttionDone = null;
    target.ivJobCity = null;
    target.ivJobPosition = null;
    target.ivSalaryRequirement = null;
    target.ctlJobCityTitle = null;
    target.ctlJobPositionTitle = null;
    target.ctlSalaryRequirementTitle = null;
    target.tvSeekIntenttionDelete = null;
  }
}
