/*
 * Binds PersonalCenterActivity's six menu rows, two text labels and exit button to its fields, and
 * clears them again. Each view is looked up by resource id in the activity window's decor view, or
 * in a given root, and the lookup throws if the view is missing or has another type, so the layout
 * must contain all nine ids. unbind drops the target first and then nulls every field. A second
 * call finds no target and throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.personal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

/**
 * 个人中心
 */

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the bindings as already released.
   */
  private PersonalCenterActivity target;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding, as PersonalCenterActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    target.trPersonalBasicInfo = Utils.findRequiredViewAsType(source, R.id.tr_personal_basic_info, "field 'trPersonalBasicInfo'", TableRow.class);
    target.trPersonalReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tr_personal_receiving_address, "field 'trPersonalReceivingAddress'", TableRow.class);
    target.trPersonalLoginPassword = Utils.findRequiredViewAsType(source, R.id.tr_personal_login_password, "field 'trPersonalLoginPassword'", TableRow.class);
    target.trPersonalAlreadyBindPhone = Utils.findRequiredViewAsType(source, R.id.tr_personal_already_bind_phone, "field 'trPersonalAlreadyBindPhone'", TableRow.class);
    target.trPersonalSettingAlipayPassword = Utils.findRequiredViewAsType(source, R.id.tr_personal_setting_alipay_password, "field 'trPersonalSettingAlipayPassword'", TableRow.class);
    target.trPersonalRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.tr_personal_real_name_authentication, "field 'trPersonalRealNameAuthentication'", TableRow.class);
    target.tvPersonalCenterAlreadyBingPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_already_bing_phone, "field 'tvPersonalCenterAlreadyBingPhone'", TextView.class);
    target.btnPersonalBasicInfoExit = Utils.findRequiredViewAsType(source, R.id.btn_personal_basic_info_exit, "field 'btnPersonalBasicInfoExit'", Button.class);
    target.tvPersonalCenterPayName = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_pay_name, "field 'tvPersonalCenterPayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second unbind fails at the null
    // check above.
    this.target = null;

    target.trPersonalBasicInfo = null;
    target.trPersonalReceivingAddress = null;
    target.trPersonalLoginPassword = null;
    target.trPersonalAlreadyBindPhone = null;
    target.trPersonalSettingAlipayPassword = null;
    target.trPersonalRealNameAuthentication = null;
    target.tvPersonalCenterAlreadyBingPhone = null;
    target.btnPersonalBasicInfoExit = null;
    target.tvPersonalCenterPayName = null;
  }
}
