/*
 * Binds the views of the personal info screen to fields of a PersonalInfoActivity, using the
 * ButterKnife library. The constructor looks up each view by its resource id under a root view,
 * checks its type, and stores it directly in the activity's fields. unbind reverses this by
 * setting every one of those fields to null. The binding must be constructed before the activity
 * reads these fields, and unbind may succeed only once per instance.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;

/**
 * Each instance serves one activity, and it acts as the Unbinder that the activity holds to
 * release its views later.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null that unbind leaves here is what makes a
   * second unbind call throw.
   */
  private PersonalInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The lookups that follow only succeed once the layout containing these ids has been set on the
   * activity.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call finds the view by id under source and casts it to the requested class. It fails if
   * the id is absent or the view has a different type. The quoted string names the field in that
   * failure. For example, a layout without R.id.et_name stops construction at the etName line.
   * Fields assigned above that line stay set, and the ones below stay unassigned.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", CircleImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sex_title, "field 'tvSexTitle'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthdayTitle = Utils.findRequiredViewAsType(source, R.id.tv_birthday_title, "field 'tvBirthdayTitle'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvEducationTitle = Utils.findRequiredViewAsType(source, R.id.tv_education_title, "field 'tvEducationTitle'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvJoinJobTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_join_job_time_title, "field 'tvJoinJobTimeTitle'", TextView.class);
    target.tvJoinJobTime = Utils.findRequiredViewAsType(source, R.id.tv_join_job_time, "field 'tvJoinJobTime'", TextView.class);
    // The divider views are bound as plain View with no type check, so any widget class in the
    // layout is accepted for them.
    target.viewOneLine = Utils.findRequiredView(source, R.id.view_one_line, "field 'viewOneLine'");
    target.ivNameRight = Utils.findRequiredViewAsType(source, R.id.iv_name_right, "field 'ivNameRight'", ImageView.class);
    target.viewTwoLine = Utils.findRequiredView(source, R.id.view_two_line, "field 'viewTwoLine'");
    target.ivSexRight = Utils.findRequiredViewAsType(source, R.id.iv_sex_right, "field 'ivSexRight'", ImageView.class);
    target.viewThreeLine = Utils.findRequiredView(source, R.id.view_three_line, "field 'viewThreeLine'");
    target.ivBirthdayRight = Utils.findRequiredViewAsType(source, R.id.iv_birthday_right, "field 'ivBirthdayRight'", ImageView.class);
    target.viewFourLine = Utils.findRequiredView(source, R.id.view_four_line, "field 'viewFourLine'");
    target.ivPhoneRight = Utils.findRequiredViewAsType(source, R.id.iv_phone_right, "field 'ivPhoneRight'", ImageView.class);
    target.viewFiveLine = Utils.findRequiredView(source, R.id.view_five_line, "field 'viewFiveLine'");
    target.ivEducationRight = Utils.findRequiredViewAsType(source, R.id.iv_education_right, "field 'ivEducationRight'", ImageView.class);
    target.viewSixLine = Utils.findRequiredView(source, R.id.view_six_line, "field 'viewSixLine'");
    target.ivJoinJobTimeRight = Utils.findRequiredViewAsType(source, R.id.iv_join_job_time_right, "field 'ivJoinJobTimeRight'", ImageView.class);
    target.viewSevenLine = Utils.findRequiredView(source, R.id.view_seven_line, "field 'viewSevenLine'");
    target.tvWorkStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_status_title, "field 'tvWorkStatusTitle'", TextView.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.ivWorkStatusRight = Utils.findRequiredViewAsType(source, R.id.iv_work_status_right, "field 'ivWorkStatusRight'", ImageView.class);
    target.viewEightLine = Utils.findRequiredView(source, R.id.view_eight_line, "field 'viewEightLine'");
    target.tvPersonalAdvantageTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_advantage_title, "field 'tvPersonalAdvantageTitle'", TextView.class);
    target.etPersonalAdvantage = Utils.findRequiredViewAsType(source, R.id.et_personal_advantage, "field 'etPersonalAdvantage'", EditText.class);
    target.viewNineLine = Utils.findRequiredView(source, R.id.view_nine_line, "field 'viewNineLine'");
    // The layout element must be an android.widget.Switch or a subclass of it. A different switch
    // class fails the type check.
    target.switchLadder = Utils.findRequiredViewAsType(source, R.id.switch_ladder, "field 'switchLadder'", Switch.class);
    // These row containers are checked as ConstraintLayout. Changing a row's root layout type in
    // the XML breaks this binding at startup.
    target.ctlNameTitle = Utils.findRequiredViewAsType(source, R.id.ctl_name_title, "field 'ctlNameTitle'", ConstraintLayout.class);
    target.ctlSex = Utils.findRequiredViewAsType(source, R.id.ctl_sex, "field 'ctlSex'", ConstraintLayout.class);
    target.ctlBirthdayTitle = Utils.findRequiredViewAsType(source, R.id.ctl_birthday_title, "field 'ctlBirthdayTitle'", ConstraintLayout.class);
    target.ctlPhoneTitle = Utils.findRequiredViewAsType(source, R.id.ctl_phone_title, "field 'ctlPhoneTitle'", ConstraintLayout.class);
    target.ctlEducationTitle = Utils.findRequiredViewAsType(source, R.id.ctl_education_title, "field 'ctlEducationTitle'", ConstraintLayout.class);
    target.ctlJoinJobTimeTitle = Utils.findRequiredViewAsType(source, R.id.ctl_join_job_time_title, "field 'ctlJoinJobTimeTitle'", ConstraintLayout.class);
    target.ctlWorkStatusTitle = Utils.findRequiredViewAsType(source, R.id.ctl_work_status_title, "field 'ctlWorkStatusTitle'", ConstraintLayout.class);
    target.ctlPersonalAdvantageTitle = Utils.findRequiredViewAsType(source, R.id.ctl_personal_advantage_title, "field 'ctlPersonalAdvantageTitle'", ConstraintLayout.class);
    target.tvSwitchTitle = Utils.findRequiredViewAsType(source, R.id.tv_switch_title, "field 'tvSwitchTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the guard and the field clears below use the same
    // reference, even after the member is cleared.
    PersonalInfoActivity target = this.target;
    // A second unbind on the same instance fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance counts as unbound from this point on.
    this.target = null;

    // Nulling drops the activity's references to the view hierarchy. Any activity code that
    // touches these fields after unbind will see null.
    target.ivMeHead = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.tvSexTitle = null;
    target.tvSex = null;
    target.tvBirthdayTitle = null;
    target.tvBirthday = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.tvEducationTitle = null;
    target.tvEducation = null;
    target.tvJoinJobTimeTitle = null;
    target.tvJoinJobTime = null;
    target.viewOneLine = null;
    target.ivNameRight = null;
    target.viewTwoLine = null;
    target.ivSexRight = null;
    target.viewThreeLine = null;
    target.ivBirthdayRight = null;
    target.viewFourLine = null;
    target.ivPhoneRight = null;
    target.viewFiveLine = null;
    target.ivEducationRight = null;
    target.viewSixLine = null;
    target.ivJoinJobTimeRight = null;
    target.viewSevenLine = null;
    target.tvWorkStatusTitle = null;
    target.tvWorkStatus = null;
    target.ivWorkStatusRight = null;
    target.viewEightLine = null;
    target.tvPersonalAdvantageTitle = null;
    target.etPersonalAdvantage = null;
    target.viewNineLine = null;
    target.switchLadder = null;
    target.ctlNameTitle = null;
    target.ctlSex = null;
    target.ctlBirthdayTitle = null;
    target.ctlPhoneTitle = null;
    target.ctlEducationTitle = null;
    target.ctlJoinJobTimeTitle = null;
    target.ctlWorkStatusTitle = null;
    target.ctlPersonalAdvantageTitle = null;
    // This list must mirror the constructor. A field that is bound there but missing here keeps
    // its view reference after unbind.
    target.tvSwitchTitle = null;
  }
}
