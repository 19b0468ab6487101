/*
 * Binds InfoUpdateShowActivity's text view, submit button and content layout by id once its layout
 * is set, and nulls those three fields again on unbind.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class InfoUpdateShowActivity_ViewBinding implements Unbinder {
  private InfoUpdateShowActivity target;

  @UiThread
  public InfoUpdateShowActivity_ViewBinding(InfoUpdateShowActivity target) {
    // Rooting the search at the decor view means this constructor works only after the activity
    // has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoUpdateShowActivity_ViewBinding(InfoUpdateShowActivity target, View source) {
    this.target = target;

    target.tvShowText = Utils.findRequiredViewAsType(source, R.id.tv_show_text, "field 'tvShowText'", TextView.class);
    target.btnSendBeanConfirm = Utils.findRequiredViewAsType(source, R.id.btn_send_bean_confirm, "field 'btnSendBeanConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoUpdateShowActivity target = this.target;
    // Clearing target first makes the binding one-shot, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowText = null;
    target.btnSendBeanConfirm = null;
    target.layoutContent = null;
  }
}
