/*
 * Connects eight fields of DotManageOrderActivity to views by id: the pager, the tab layout, three
 * buttons and their three line views. The one-argument constructor searches the window's decor
 * view, and the other searches a given root. Every lookup is required, so a missing id or a
 * mismatched view type fails at once with the field name.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;

public class DotManageOrderActivity_ViewBinding implements Unbinder {
  private DotManageOrderActivity target;

  @UiThread
  public DotManageOrderActivity_ViewBinding(DotManageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DotManageOrderActivity_ViewBinding(DotManageOrderActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.bt_my_order = Utils.findRequiredViewAsType(source, R.id.bt_my_order, "field 'bt_my_order'", Button.class);
    target.bt_my_order_line = Utils.findRequiredViewAsType(source, R.id.bt_my_order_line, "field 'bt_my_order_line'", TextView.class);
    target.bt_wait_fahuo = Utils.findRequiredViewAsType(source, R.id.bt_wait_fahuo, "field 'bt_wait_fahuo'", Button.class);
    target.bt_wait_fahuo_line = Utils.findRequiredViewAsType(source, R.id.bt_wait_fahuo_line, "field 'bt_wait_fahuo_line'", TextView.class);
    target.bt_wait_shouhuo = Utils.findRequiredViewAsType(source, R.id.bt_wait_shouhuo, "field 'bt_wait_shouhuo'", Button.class);
    target.bt_wait_shouhuo_line = Utils.findRequiredViewAsType(source, R.id.bt_wait_shouhuo_line, "field 'bt_wait_shouhuo_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotManageOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are set to null here, so any use of them after unbind gets null.
    target.vp = null;
    target.tl2 = null;
    target.bt_my_order = null;
    target.bt_my_order_line = null;
    target.bt_wait_fahuo = null;
    target.bt_wait_fahuo_line = null;
    target.bt_wait_shouhuo = null;
    target.bt_wait_shouhuo_line = null;
  }
}
