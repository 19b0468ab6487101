/*
 * Looks up BasicInfoActivity's six bound views (head row, nickname and email rows, avatar,
 * nickname and email text) under a root view, assigns them to the activity's fields, and sets them
 * back to null on unbind.
 */
package com.seldenix.space.zh.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Defaults the root to the window's decor view, so the lookups only succeed after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all six ids.
    target.llPersonalCenterBasicHead = Utils.findRequiredViewAsType(source, R.id.ll_personal_center_basic_head, "field 'llPersonalCenterBasicHead'", LinearLayout.class);
    target.trPersonalCenterBasicNickname = Utils.findRequiredViewAsType(source, R.id.tr_personal_center_basic_nickname, "field 'trPersonalCenterBasicNickname'", TableRow.class);
    target.trPersonalCenterBasicEmail = Utils.findRequiredViewAsType(source, R.id.tr_personal_center_basic_email, "field 'trPersonalCenterBasicEmail'", TableRow.class);
    target.civPersonalCenterHead = Utils.findRequiredViewAsType(source, R.id.civ_personal_center_head, "field 'civPersonalCenterHead'", CircleImageView.class);
    target.tvPersonalCenterNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_nickname, "field 'tvPersonalCenterNickname'", TextView.class);
    target.tvPersonalCenterEmail = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_email, "field 'tvPersonalCenterEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing its views after unbind.
    target.llPersonalCenterBasicHead = null;
    target.trPersonalCenterBasicNickname = null;
    target.trPersonalCenterBasicEmail = null;
    target.civPersonalCenterHead = null;
    target.tvPersonalCenterNickname = null;
    target.tvPersonalCenterEmail = null;
  }
}
