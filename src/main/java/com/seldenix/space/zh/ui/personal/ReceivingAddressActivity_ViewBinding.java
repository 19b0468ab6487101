/*
 * Binds the address list and the add button of ReceivingAddressActivity with ButterKnife and
 * releases them on unbind. Construction must happen after the activity's content view is set,
 * since both lookups are required and throw when a view is missing. unbind clears the target
 * first, so a second call throws.
 */
package com.seldenix.space.zh.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  @UiThread
  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target, View source) {
    this.target = target;

    target.lvPersonalCenterReceivingAddrList = Utils.findRequiredViewAsType(source, R.id.lv_personal_center_receiving_addr_list, "field 'lvPersonalCenterReceivingAddrList'", ListView.class);
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    // A null target means unbind already ran, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPersonalCenterReceivingAddrList = null;
    target.btnPersonalCenterReceivingAddrConfirm = null;
  }
}
