/*
 * Connects the six @BindView fields of SendBeansActivity to their views and clears them again. The
 * one-argument constructor binds against the activity's decor view. unbind sets every field back
 * to null and may run only once per binding.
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

public class SendBeansActivity_ViewBinding implements Unbinder {
  private SendBeansActivity target;

  @UiThread
  public SendBeansActivity_ViewBinding(SendBeansActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBeansActivity_ViewBinding(SendBeansActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error.
    target.etGiveBeanNumber = Utils.findRequiredViewAsType(source, R.id.et_give_bean_number, "field 'etGiveBeanNumber'", TEditText.class);
    target.btnMerchantSendBeansGenerate = Utils.findRequiredViewAsType(source, R.id.btn_merchant_send_beans_generate, "field 'btnMerchantSendBeansGenerate'", Button.class);
    target.etGiveBeanPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_give_bean_phone_number, "field 'etGiveBeanPhoneNumber'", TEditText.class);
    target.etGiveBeanServerNumber = Utils.findRequiredViewAsType(source, R.id.et_give_bean_server_number, "field 'etGiveBeanServerNumber'", TEditText.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendBeansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the exception above instead of nulling
    // the fields again.
    this.target = null;

    target.etGiveBeanNumber = null;
    target.btnMerchantSendBeansGenerate = null;
    target.etGiveBeanPhoneNumber = null;
    target.etGiveBeanServerNumber = null;
    target.btnSendBeanConfirm = null;
    target.layoutContent = null;
  }
}
