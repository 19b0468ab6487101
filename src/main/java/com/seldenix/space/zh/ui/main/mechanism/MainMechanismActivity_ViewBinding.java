/*
 * Connects each @BindView field of MainMechanismActivity to the view with the matching id under a
 * root view, and sets those fields back to null in unbind. ButterKnife.bind(activity) uses the
 * one-argument constructor.
 */
package com.seldenix.space.zh.ui.main.mechanism;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ScrollTextView;

import io.dcloud.H591BDE87.R;

public class MainMechanismActivity_ViewBinding implements Unbinder {
  private MainMechanismActivity target;

  @UiThread
  public MainMechanismActivity_ViewBinding(MainMechanismActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMechanismActivity_ViewBinding(MainMechanismActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.gvMainMechanism = Utils.findRequiredViewAsType(source, R.id.gv_main_mechanism, "field 'gvMainMechanism'", GridViewForScrollView.class);
    target.tvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'tvMechanismName'", TextView.class);
    target.tvMechanismBeans = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_beans, "field 'tvMechanismBeans'", TextView.class);
    target.llHomeMechnism = Utils.findRequiredViewAsType(source, R.id.ll_home_mechnism, "field 'llHomeMechnism'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", ScrollTextView.class);
    target.btnMechanismRequestMoney = Utils.findRequiredViewAsType(source, R.id.btn_mechanism_request_money, "field 'btnMechanismRequestMoney'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMechanismActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds these views, and any use of the fields fails with a
    // null pointer.
    target.gvMainMechanism = null;
    target.tvMechanismName = null;
    target.tvMechanismBeans = null;
    target.llHomeMechnism = null;
    target.textView2 = null;
    target.stvNotice = null;
    target.btnMechanismRequestMoney = null;
  }
}
