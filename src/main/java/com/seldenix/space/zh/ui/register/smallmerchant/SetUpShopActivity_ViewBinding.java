/*
 * Connects SetUpShopActivity's annotated view fields to the views with matching IDs and clears
 * them again on unbind.
 */
package com.seldenix.space.zh.ui.register.smallmerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

public class SetUpShopActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private SetUpShopActivity target;

  @UiThread
  public SetUpShopActivity_ViewBinding(SetUpShopActivity target) {
    // With no root given, views are looked up under the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpShopActivity_ViewBinding(SetUpShopActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type throws, and the quoted field
    // name appears in the message.
    target.iv_me_head = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'iv_me_head'", CircleImageView.class);
    target.et_register_name = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'et_register_name'", EditText.class);
    target.et_register_xiaoshou = Utils.findRequiredViewAsType(source, R.id.et_register_xiaoshou, "field 'et_register_xiaoshou'", EditText.class);
    target.et_register_weixin = Utils.findRequiredViewAsType(source, R.id.et_register_weixin, "field 'et_register_weixin'", EditText.class);
    target.btn_register_confirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btn_register_confirm'", Button.class);
    target.ablelayout_name = Utils.findRequiredViewAsType(source, R.id.ablelayout_name, "field 'ablelayout_name'", TableLayout.class);
    target.ablelayout_xiaoshou = Utils.findRequiredViewAsType(source, R.id.ablelayout_xiaoshou, "field 'ablelayout_xiaoshou'", TableLayout.class);
    target.ablelayout_weixin = Utils.findRequiredViewAsType(source, R.id.ablelayout_weixin, "field 'ablelayout_weixin'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpShopActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views.
    target.iv_me_head = null;
    target.et_register_name = null;
    target.et_register_xiaoshou = null;
    target.et_register_weixin = null;
    target.btn_register_confirm = null;
    target.ablelayout_name = null;
    target.ablelayout_xiaoshou = null;
    target.ablelayout_weixin = null;
  }
}
