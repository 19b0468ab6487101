/*
 * Generated view binding for the Alipay screen: the constructor looks up the two input fields, the
 * confirm button and the content layout by id and assigns them to the activity, and unbind clears
 * them. The one-argument constructor uses the activity window's decor view as the tree to search.
 * Each lookup throws if the id is missing or the view has another type.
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

public class OrgBindAliPayActivity_ViewBinding implements Unbinder {
  private OrgBindAliPayActivity target;

  @UiThread
  public OrgBindAliPayActivity_ViewBinding(OrgBindAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgBindAliPayActivity_ViewBinding(OrgBindAliPayActivity target, View source) {
    this.target = target;

    target.etBindAlipayName = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_name, "field 'etBindAlipayName'", TEditText.class);
    target.etBindAlipayNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_number, "field 'etBindAlipayNumber'", TEditText.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgBindAliPayActivity target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated unbind is detected even if the activity is
    // reused.
    this.target = null;

    target.etBindAlipayName = null;
    target.etBindAlipayNumber = null;
    target.btnSendBeanConfirm = null;
    target.layoutContent = null;
  }
}
