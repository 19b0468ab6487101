/*
 * Binds the fourteen view fields of MyResumeActivity by resource id and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as the root, so the
 * layout must already be set. Each lookup goes through Butter Knife's findRequiredViewAsType,
 * which fails if the id is missing or the view has another type.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;

public class MyResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as cleared.
   */
  private MyResumeActivity target;

  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResumeActivity_ViewBinding(MyResumeActivity target, View source) {
    this.target = target;

    // The description string names the field so that a failed lookup can say which binding broke.
    target.blankPersonInfoLayout = Utils.findRequiredViewAsType(source, R.id.blank_person_info_layout, "field 'blankPersonInfoLayout'", RelativeLayout.class);
    target.personInfoConsLayout = Utils.findRequiredViewAsType(source, R.id.personInfoConsLayout, "field 'personInfoConsLayout'", ConstraintLayout.class);
    target.addWorkExperienceLayout = Utils.findRequiredViewAsType(source, R.id.add_work_experience_layout, "field 'addWorkExperienceLayout'", RelativeLayout.class);
    target.jobSeekIntentionLayout = Utils.findRequiredViewAsType(source, R.id.job_seek_intention_layout, "field 'jobSeekIntentionLayout'", RelativeLayout.class);
    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivEditPersonal = Utils.findRequiredViewAsType(source, R.id.iv_edit_personal, "field 'ivEditPersonal'", ImageView.class);
    target.tvPersonSex = Utils.findRequiredViewAsType(source, R.id.tv_person_sex, "field 'tvPersonSex'", TextView.class);
    target.tvPersonAge = Utils.findRequiredViewAsType(source, R.id.tv_person_age, "field 'tvPersonAge'", TextView.class);
    target.tvPersonEducation = Utils.findRequiredViewAsType(source, R.id.tv_person_education, "field 'tvPersonEducation'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.workExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.work_experience_recycler, "field 'workExperienceRecycler'", RecyclerView.class);
    target.jobSeekIntentionRecycler = Utils.findRequiredViewAsType(source, R.id.job_seek_intention_recycler, "field 'jobSeekIntentionRecycler'", RecyclerView.class);
    target.tvRefreshResume = Utils.findRequiredViewAsType(source, R.id.tv_refreshResume, "field 'tvRefreshResume'", TextView.class);
  }

  @Override
  public void unbind() {
    MyResumeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer holds views after unbinding.
    target.blankPersonInfoLayout = null;
    target.personInfoConsLayout = null;
    target.addWorkExperienceLayout = null;
    target.jobSeekIntentionLayout = null;
    target.ivMeHead = null;
    target.tvUserName = null;
    target.ivEditPersonal = null;
    target.tvPersonSex = null;
    target.tvPersonAge = null;
    target.tvPersonEducation = null;
    target.tvPersonPhone = null;
    target.workExperienceRecycler = null;
    target.jobSeekIntentionRecycler = null;
    target.tvRefreshResume = null;
  }
}
