/*
 * Binds the proxy-service screen's nine views into the activity's fields, then clears them on
 * unbind. The constructor looks up each view by id in a root view, checks its type and stores it
 * in the matching field of the activity. unbind drops the activity and each of those fields. Bind
 * once the layout is set, and unbind only once.
 */
package com.seldenix.space.zh.ui.main.proxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;

import io.dcloud.H591BDE87.R;

public class MainProxyServiceActivity222_ViewBinding implements Unbinder {
  private MainProxyServiceActivity222 target;

  @UiThread
  public MainProxyServiceActivity222_ViewBinding(MainProxyServiceActivity222 target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainProxyServiceActivity222_ViewBinding(MainProxyServiceActivity222 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and its error message uses the quoted field text.
    target.gvMainMechanism = Utils.findRequiredViewAsType(source, R.id.gv_main_mechanism, "field 'gvMainMechanism'", GridViewForScrollView.class);
    target.tvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'tvMechanismName'", TextView.class);
    target.tvMechanismBeans = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_beans, "field 'tvMechanismBeans'", TextView.class);
    target.llHomeMechnism = Utils.findRequiredViewAsType(source, R.id.ll_home_mechnism, "field 'llHomeMechnism'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
    target.btnMechanismRequestMoney = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_request_money, "field 'btnMechanismRequestMoney'", Button.class);
    target.ivTopAdv = Utils.findRequiredViewAsType(source, R.id.iv_top_adv, "field 'ivTopAdv'", ImageView.class);
    target.rlProxyRobMoney = Utils.findRequiredViewAsType(source, R.id.rl_proxy_rob_money, "field 'rlProxyRobMoney'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainProxyServiceActivity222 target = this.target;
    // A second unbind finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a call that is interrupted later cannot
    // be repeated without hitting the guard.
    this.target = null;

    // Nulling the fields means the activity no longer holds these views once the binding is
    // released.
    target.gvMainMechanism = null;
    target.tvMechanismName = null;
    target.tvMechanismBeans = null;
    target.llHomeMechnism = null;
    target.textView2 = null;
    target.stvNotice = null;
    target.btnMechanismRequestMoney = null;
    target.ivTopAdv = null;
    target.rlProxyRobMoney = null;
  }
}
