/*
 * Fills the activity's list view and confirm button from its view tree, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType throws when a view with that id is missing or has the wrong type. unbind
 * nulls both fields.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target, View source) {
    this.target = target;

    target.lvPersonalCenterReceivingAddrList = Utils.findRequiredViewAsType(source, R.id.lv_personal_center_receiving_addr_list, "field 'lvPersonalCenterReceivingAddrList'", ListView.class);
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    // target is cleared right after this check, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPersonalCenterReceivingAddrList = null;
    target.btnPersonalCenterReceivingAddrConfirm = null;
  }
}
