/*
 * Generated view binding for the bank-card screen: the constructor assigns the three input fields,
 * the confirm button and the content layout to the activity by id, and unbind sets them back to
 * null. The one-argument constructor searches the activity window's decor view. Each lookup throws
 * if its id is missing or the view is not of the expected type, so the layout must contain all
 * five views.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.TEditText;

import io.dcloud.H591BDE87.R;

public class OrgBindCrdPayActivity_ViewBinding implements Unbinder {
  private OrgBindCrdPayActivity target;

  @UiThread
  public OrgBindCrdPayActivity_ViewBinding(OrgBindCrdPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgBindCrdPayActivity_ViewBinding(OrgBindCrdPayActivity target, View source) {
    this.target = target;

    // The order of these lookups does not matter; each assignment is independent.
    target.et_bind_crdpay_numer = Utils.findRequiredViewAsType(source, R.id.et_bind_crdpay_numer, "field 'et_bind_crdpay_numer'", TEditText.class);
    target.et_bind_crdpay_name = Utils.findRequiredViewAsType(source, R.id.et_bind_crdpay_name, "field 'et_bind_crdpay_name'", TEditText.class);
    target.et_bind_crdpay_adress = Utils.findRequiredViewAsType(source, R.id.et_bind_crdpay_adress, "field 'et_bind_crdpay_adress'", TEditText.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgBindCrdPayActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that any later unbind call is caught by the check above.
    this.target = null;

    target.et_bind_crdpay_numer = null;
    target.et_bind_crdpay_name = null;
    target.et_bind_crdpay_adress = null;
    target.btnSendBeanConfirm = null;
    target.layoutContent = null;
  }
}
