/*
 * ButterKnife binding for ReceivingAddressNewActivity. The constructor assigns the address
 * ListView and the confirm Button to the activity's fields by view id, and unbind clears them
 * again. The one-argument constructor searches the window's decor view. A missing view or a view
 * of the wrong type fails at bind time rather than later. After unbind releases the activity, a
 * second unbind throws.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ReceivingAddressNewActivity_ViewBinding implements Unbinder {
  private ReceivingAddressNewActivity target;

  public ReceivingAddressNewActivity_ViewBinding(ReceivingAddressNewActivity target) {
    // Delegates to the two-argument form using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressNewActivity_ViewBinding(ReceivingAddressNewActivity target, View source) {
    this.target = target;

    target.lvPersonalCenterReceivingAddrList = Utils.findRequiredViewAsType(source, R.id.lv_personal_center_receiving_addr_list, "field 'lvPersonalCenterReceivingAddrList'", ListView.class);
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ReceivingAddressNewActivity target = this.target;
    // Clearing the target first makes a second call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.lvPersonalCenterReceivingAddrList = null;
    target.btnPersonalCenterReceivingAddrConfirm = null;
  }
}
