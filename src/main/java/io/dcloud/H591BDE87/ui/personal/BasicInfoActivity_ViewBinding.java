/*
 * Binds BasicInfoActivity's six view fields to their layout ids and sets them all back to null on
 * unbind. The six are the head row, the nickname and email rows, the circular head image and the
 * two text views.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: findRequiredViewAsType fails when the id is missing from source or
   * the view has another type, and its message names the quoted field.
   */
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    this.target = target;

    target.llPersonalCenterBasicHead = Utils.findRequiredViewAsType(source, R.id.ll_personal_center_basic_head, "field 'llPersonalCenterBasicHead'", LinearLayout.class);
    target.trPersonalCenterBasicNickname = Utils.findRequiredViewAsType(source, R.id.tr_personal_center_basic_nickname, "field 'trPersonalCenterBasicNickname'", TableRow.class);
    target.trPersonalCenterBasicEmail = Utils.findRequiredViewAsType(source, R.id.tr_personal_center_basic_email, "field 'trPersonalCenterBasicEmail'", TableRow.class);
    target.civPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.civ_personal_center_head, "field 'civPersonalCenterHead'", CircleImageView.class);
    target.tvPersonalCenterNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_nickname, "field 'tvPersonalCenterNickname'", TextView.class);
    target.tvPersonalCenterEmail = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_email, "field 'tvPersonalCenterEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.llPersonalCenterBasicHead = null;
    target.trPersonalCenterBasicNickname = null;
    target.trPersonalCenterBasicEmail = null;
    target.civPersonalCenterHead = null;
    target.tvPersonalCenterNickname = null;
    target.tvPersonalCenterEmail = null;
  }
}
