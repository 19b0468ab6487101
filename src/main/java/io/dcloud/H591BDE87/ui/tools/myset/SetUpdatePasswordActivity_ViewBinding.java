/*
 * Binds the views of the set-password and change-password screen to fields of
 * SetUpdatePasswordActivity, and clears them later. A constructor looks up each view by its
 * resource id and assigns it to the activity. unbind then reverses that by nulling every field it
 * set. The pair is one-shot, since a second unbind throws.
 */
package io.dcloud.H591BDE87.ui.tools.myset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SetUpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a repeated call.
   */
  private SetUpdatePasswordActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs or the required lookups fail.
   */
  public SetUpdatePasswordActivity_ViewBinding(SetUpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Butter Knife throws if the id is absent from the source tree or if
   * the view is not of the stated class, and it puts the quoted field name in the message. The
   * fourteen assignments fill the set-password group, the change-password group, the SMS code row
   * and the tip text.
   */
  public SetUpdatePasswordActivity_ViewBinding(SetUpdatePasswordActivity target, View source) {
    this.target = target;

    target.lin_set_password = Utils.findRequiredViewAsType(source, R.id.lin_set_password, "field 'lin_set_password'", LinearLayout.class);
    target.lin_update_password = Utils.findRequiredViewAsType(source, R.id.lin_update_password, "field 'lin_update_password'", LinearLayout.class);
    target.set_password = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'set_password'", EditText.class);
    target.sure_password = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'sure_password'", EditText.class);
    target.btn_set_sure = Utils.findRequiredViewAsType(source, R.id.btn_set_sure, "field 'btn_set_sure'", Button.class);
    target.update_current_password = Utils.findRequiredViewAsType(source, R.id.update_current_password, "field 'update_current_password'", EditText.class);
    target.update_password = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'update_password'", EditText.class);
    target.update_sure_password = Utils.findRequiredViewAsType(source, R.id.update_sure_password, "field 'update_sure_password'", EditText.class);
    target.btn_update_sure = Utils.findRequiredViewAsType(source, R.id.btn_update_sure, "field 'btn_update_sure'", Button.class);
    target.forget_password = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forget_password'", TextView.class);
    target.setPasswordMsgCode = Utils.findRequiredViewAsType(source, R.id.set_password_msg_code, "field 'setPasswordMsgCode'", EditText.class);
    target.btnBingSend = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btnBingSend'", TextView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity.
    SetUpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later call to unbind fails at the check above instead of
    // touching the activity again.
    this.target = null;

    // Drops every reference set in the constructor, so the activity no longer holds its views
    // after unbinding.
    target.lin_set_password = null;
    target.lin_update_password = null;
    target.set_password = null;
    target.sure_password = null;
    target.btn_set_sure = null;
    target.update_current_password = null;
    target.update_password = null;
    target.update_sure_password = null;
    target.btn_update_sure = null;
    target.forget_password = null;
    target.setPasswordMsgCode = null;
    target.btnBingSend = null;
    target.llMsg = null;
    target.tvShowTip = null;
  }
}
