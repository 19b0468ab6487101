/*
 * Binds a fixed set of views from a layout to fields of AddWorkExperienceActivity and later
 * releases them. Construction looks each resource ID up under a root view and assigns the result,
 * cast where needed, to the activity field of the same name. unbind() sets every one of those
 * fields back to null. The target field is the only state: it holds the activity from construction
 * until unbind(), and a second unbind() call fails.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class AddWorkExperienceActivity_ViewBinding implements Unbinder {

  /**
   * Stays non-null from construction until unbind(); null means the bindings have already been
   * cleared, which is how unbind() detects a repeated call.
   */
  private AddWorkExperienceActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the layout holding these IDs must
   * already be set on the window before this runs, or the first lookup fails.
   */
  public AddWorkExperienceActivity_ViewBinding(AddWorkExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call searches under source and throws if the ID is absent, with the quoted
   * field description in the message. The AsType variants also fail when the found view is not of
   * the given class. A failure stops the constructor part-way, leaving the fields before it
   * assigned and the rest untouched.
   */
  public AddWorkExperienceActivity_ViewBinding(AddWorkExperienceActivity target, View source) {
    // The binding keeps a strong reference to the activity from here until unbind() is called.
    this.target = target;

    target.tvCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_name_title, "field 'tvCompanyNameTitle'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.tvIndustryTitle = Utils.findRequiredViewAsType(source, R.id.tv_industry_title, "field 'tvIndustryTitle'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvJobTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_time_title, "field 'tvJobTimeTitle'", TextView.class);
    target.tvTimeUntil = Utils.findRequiredViewAsType(source, R.id.tv_time_until, "field 'tvTimeUntil'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvWorkContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_content_title, "field 'tvWorkContentTitle'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvFollowOpition = Utils.findRequiredViewAsType(source, R.id.tv_follow_opition, "field 'tvFollowOpition'", TextView.class);
    target.tvWorkPerformanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_performance_title, "field 'tvWorkPerformanceTitle'", TextView.class);
    target.tvWorkPerformance = Utils.findRequiredViewAsType(source, R.id.tv_work_performance, "field 'tvWorkPerformance'", TextView.class);
    target.tvDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_department_title, "field 'tvDepartmentTitle'", TextView.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    // The divider views use findRequiredView without a type, so any View subclass with this ID is
    // accepted.
    target.viewOneLine = Utils.findRequiredView(source, R.id.view_one_line, "field 'viewOneLine'");
    target.ivIndustryRight = Utils.findRequiredViewAsType(source, R.id.iv_industry_right, "field 'ivIndustryRight'", ImageView.class);
    target.viewTwoLine = Utils.findRequiredView(source, R.id.view_two_line, "field 'viewTwoLine'");
    target.ivJobTimeRight = Utils.findRequiredViewAsType(source, R.id.iv_job_time_right, "field 'ivJobTimeRight'", ImageView.class);
    target.viewThreeLine = Utils.findRequiredView(source, R.id.view_three_line, "field 'viewThreeLine'");
    target.ivJobRight = Utils.findRequiredViewAsType(source, R.id.iv_job_right, "field 'ivJobRight'", ImageView.class);
    target.viewFourLine = Utils.findRequiredView(source, R.id.view_four_line, "field 'viewFourLine'");
    target.ivWorkRight = Utils.findRequiredViewAsType(source, R.id.iv_work_right, "field 'ivWorkRight'", ImageView.class);
    target.viewFiveLine = Utils.findRequiredView(source, R.id.view_five_line, "field 'viewFiveLine'");
    target.viewSixLine = Utils.findRequiredView(source, R.id.view_six_line, "field 'viewSixLine'");
    target.ivDepartmentRight = Utils.findRequiredViewAsType(source, R.id.iv_department_right, "field 'ivDepartmentRight'", ImageView.class);
    target.tvJobStartTime = Utils.findRequiredViewAsType(source, R.id.tv_job_start_time, "field 'tvJobStartTime'", TextView.class);
    target.tvJobEndTime = Utils.findRequiredViewAsType(source, R.id.tv_job_end_time, "field 'tvJobEndTime'", TextView.class);
    target.ivWorkPerformanceRight = Utils.findRequiredViewAsType(source, R.id.iv_work_performance_right, "field 'ivWorkPerformanceRight'", ImageView.class);
    // The ctl* fields require the views with these IDs to be ConstraintLayout instances in the
    // layout, not just any ViewGroup.
    target.ctlCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.ctl_company_name_title, "field 'ctlCompanyNameTitle'", ConstraintLayout.class);
    target.ctlIndustryTitle = Utils.findRequiredViewAsType(source, R.id.ctl_industry_title, "field 'ctlIndustryTitle'", ConstraintLayout.class);
    target.ctlJobTimeTitle = Utils.findRequiredViewAsType(source, R.id.ctl_job_time_title, "field 'ctlJobTimeTitle'", ConstraintLayout.class);
    target.ctlJobTitle = Utils.findRequiredViewAsType(source, R.id.ctl_job_title, "field 'ctlJobTitle'", ConstraintLayout.class);
    target.ctlWorkContentTitle = Utils.findRequiredViewAsType(source, R.id.ctl_work_content_title, "field 'ctlWorkContentTitle'", ConstraintLayout.class);
    target.ctlFollowOpition = Utils.findRequiredViewAsType(source, R.id.ctl_follow_opition, "field 'ctlFollowOpition'", ConstraintLayout.class);
    target.ctlDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.ctl_department_title, "field 'ctlDepartmentTitle'", ConstraintLayout.class);
    // This is the last lookup; the constructor returns only after every ID above has been found
    // and, where requested, type-checked.
    target.tvSeekIntentionDelete = Utils.findRequiredViewAsType(source, R.id.tv_seek_intention_delete, "field 'tvSeekIntentionDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWorkExperienceActivity target = this.target;
    // A second call, or a call after the target was cleared, throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the target is already marked unbound
    // while the fields below are being nulled.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they can be collected
    // even if the activity object stays reachable.
    target.tvCompanyNameTitle = null;
    target.etCompanyName = null;
    target.tvIndustryTitle = null;
    target.tvIndustry = null;
    target.tvJobTimeTitle = null;
    target.tvTimeUntil = null;
    target.tvJobTitle = null;
    target.tvJob = null;
    target.tvWorkContentTitle = null;
    target.tvWorkContent = null;
    target.tvFollowOpition = null;
    target.tvWorkPerformanceTitle = null;
    target.tvWorkPerformance = null;
    target.tvDepartmentTitle = null;
    target.etDepartment = null;
    target.viewOneLine = null;
    target.ivIndustryRight = null;
    target.viewTwoLine = null;
    target.ivJobTimeRight = null;
    target.viewThreeLine = null;
    target.ivJobRight = null;
    target.viewFourLine = null;
    target.ivWorkRight = null;
    target.viewFiveLine = null;
    target.viewSixLine = null;
    target.ivDepartmentRight = null;
    target.tvJobStartTime = null;
    target.tvJobEndTime = null;
    target.ivWorkPerformanceRight = null;
    target.ctlCompanyNameTitle = null;
    target.ctlIndustryTitle = null;
    target.ctlJobTimeTitle = null;
    target.ctlJobTitle = null;
    target.ctlWorkContentTitle = null;
    target.ctlFollowOpition = null;
    target.ctlDepartmentTitle = null;
    // Every field assigned in the constructor is nulled here, so the two lists must be kept in
    // step when a binding is added or removed.
    target.tvSeekIntentionDelete = null;
  }
}
