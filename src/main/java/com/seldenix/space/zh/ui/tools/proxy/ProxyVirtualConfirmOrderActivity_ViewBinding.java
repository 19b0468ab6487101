/*
 * Attaches the virtual-order confirmation screen's twelve views to fields on the activity and
 * detaches them on unbind. These are phone-number and confirmation inputs, a validation-code input
 * with its button, a product image, six labels and a bottom confirm button. Every lookup runs at
 * once in the constructor, so the views must already exist under the root.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class ProxyVirtualConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what rejects a repeated unbind.
   */
  private ProxyVirtualConfirmOrderActivity target;

  @UiThread
  public ProxyVirtualConfirmOrderActivity_ViewBinding(ProxyVirtualConfirmOrderActivity target) {
    // Delegates with the decor view as the root; callers holding a different root view use the
    // second constructor directly.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyVirtualConfirmOrderActivity_ViewBinding(ProxyVirtualConfirmOrderActivity target,
      View source) {
    this.target = target;

    target.et_recharge_phone_num = Utils.findRequiredViewAsType(source, R.id.et_recharge_phone_num, "field 'et_recharge_phone_num'", EditText.class);
    // Bound as an EditText like its neighbours, so a layout that gives this id another widget type
    // makes construction fail.
    target.ev_confirm_phone_num = Utils.findRequiredViewAsType(source, R.id.ev_confirm_phone_num, "field 'ev_confirm_phone_num'", EditText.class);
    target.et_validate_code_proxy = Utils.findRequiredViewAsType(source, R.id.et_validate_code_proxy, "field 'et_validate_code_proxy'", EditText.class);
    target.btn_get_code_proxy = Utils.findRequiredViewAsType(source, R.id.btn_get_code_proxy, "field 'btn_get_code_proxy'", Button.class);
    target.img_product_proxy = Utils.findRequiredViewAsType(source, R.id.img_product_proxy, "field 'img_product_proxy'", ImageView.class);
    target.tv_title_confirm_proxy = Utils.findRequiredViewAsType(source, R.id.tv_title_confirm_proxy, "field 'tv_title_confirm_proxy'", TextView.class);
    target.tv_content_confirm_proxy = Utils.findRequiredViewAsType(source, R.id.tv_content_confirm_proxy, "field 'tv_content_confirm_proxy'", TextView.class);
    target.tv_beans_confirm_proxy = Utils.findRequiredViewAsType(source, R.id.tv_beans_confirm_proxy, "field 'tv_beans_confirm_proxy'", TextView.class);
    target.tv_product_count_proxy = Utils.findRequiredViewAsType(source, R.id.tv_product_count_proxy, "field 'tv_product_count_proxy'", TextView.class);
    target.tv_count_bottom_proxy = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom_proxy, "field 'tv_count_bottom_proxy'", TextView.class);
    target.tv_beans_bottom_proxy = Utils.findRequiredViewAsType(source, R.id.tv_beans_bottom_proxy, "field 'tv_beans_bottom_proxy'", TextView.class);
    // After this last lookup all twelve fields are non-null, because none is optional and a
    // missing id fails construction rather than leaving a null.
    target.btn_confirm_bottom_proxy = Utils.findRequiredViewAsType(source, R.id.btn_confirm_bottom_proxy, "field 'btn_confirm_bottom_proxy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyVirtualConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference drops this binding's hold on the activity and trips the guard above
    // on any later call.
    this.target = null;

    // Nulling the fields releases the activity's references to the views, and the order of these
    // assignments does not matter.
    target.et_recharge_phone_num = null;
    target.ev_confirm_phone_num = null;
    target.et_validate_code_proxy = null;
    target.btn_get_code_proxy = null;
    target.img_product_proxy = null;
    target.tv_title_confirm_proxy = null;
    target.tv_content_confirm_proxy = null;
    target.tv_beans_confirm_proxy = null;
    target.tv_product_count_proxy = null;
    target.tv_count_bottom_proxy = null;
    target.tv_beans_bottom_proxy = null;
    target.btn_confirm_bottom_proxy = null;
  }
}
