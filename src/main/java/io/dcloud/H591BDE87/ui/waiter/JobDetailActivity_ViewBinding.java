/*
 * Finds the job-detail screen's views by resource id and stores them in the activity's fields,
 * then clears those same fields when unbind runs. Binding happens once, in the constructor, and
 * unbind may follow only once, because the stored target doubles as the marker of whether bindings
 * are live. Each of the sixteen fields set in the constructor is nulled again in unbind.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind checks it to detect a repeated call.
   */
  private JobDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be in place, or
   * the required lookups below fail.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the tree under source for the id and casts the view to the given class. A
   * missing id or a view of the wrong type raises an error naming the quoted field, so the layout
   * must supply all sixteen ids.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    this.target = target;

    target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tv_job_position_name, "field 'tvJobPositionName'", TextView.class);
    target.ivJobAddressBg = Utils.findRequiredViewAsType(source, R.id.iv_job_address_bg, "field 'ivJobAddressBg'", ImageView.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.ivJobExperienceBg = Utils.findRequiredViewAsType(source, R.id.iv_job_experience_bg, "field 'ivJobExperienceBg'", ImageView.class);
    target.tvJobExperience = Utils.findRequiredViewAsType(source, R.id.tv_job_experience, "field 'tvJobExperience'", TextView.class);
    target.ivCompanyInfo = Utils.findRequiredViewAsType(source, R.id.iv_company_info, "field 'ivCompanyInfo'", ImageView.class);
    target.ivCompanyInfoRight = Utils.findRequiredViewAsType(source, R.id.iv_company_info_right, "field 'ivCompanyInfoRight'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tv_company_scale, "field 'tvCompanyScale'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvJobRequirement = Utils.findRequiredViewAsType(source, R.id.tv_job_requirement, "field 'tvJobRequirement'", TextView.class);
    target.tvSpecialNote = Utils.findRequiredViewAsType(source, R.id.tv_special_note, "field 'tvSpecialNote'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.detailSalaryTv = Utils.findRequiredViewAsType(source, R.id.detail_salary_tv, "field 'detailSalaryTv'", TextView.class);
    // The view behind this id must be a ConstraintLayout or a subclass of it, not just any View.
    target.companyInfoRootView = Utils.findRequiredViewAsType(source, R.id.company_info_root_view, "field 'companyInfoRootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and any later read of these
    // fields sees null.
    target.tvJobPositionName = null;
    target.ivJobAddressBg = null;
    target.tvJobAddress = null;
    target.ivJobExperienceBg = null;
    target.tvJobExperience = null;
    target.ivCompanyInfo = null;
    target.ivCompanyInfoRight = null;
    target.tvCompanyName = null;
    target.tvCompanyScale = null;
    target.tvCompanyAddress = null;
    target.tvWorkContent = null;
    target.tvJobRequirement = null;
    target.tvSpecialNote = null;
    target.tvDelivery = null;
    target.detailSalaryTv = null;
    target.companyInfoRootView = null;
  }
}
