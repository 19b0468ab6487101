/*
 * Binds the title text view and the notice web view of NoticeLeanProxyDetailssActivity to its
 * fields and clears them on unbind. The single-argument form searches from the window's decor
 * view. A second unbind throws.
 */
package com.seldenix.space.zh.ui.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.X5WebView;

import io.dcloud.H591BDE87.R;

public class NoticeLeanProxyDetailssActivity_ViewBinding implements Unbinder {
  private NoticeLeanProxyDetailssActivity target;

  @UiThread
  public NoticeLeanProxyDetailssActivity_ViewBinding(NoticeLeanProxyDetailssActivity target) {
    // Searches from the window root, so any view set through setContentView is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeLeanProxyDetailssActivity_ViewBinding(NoticeLeanProxyDetailssActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, naming the field in the message.
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_notice_details, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeLeanProxyDetailssActivity target = this.target;
    // The target is nulled right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.webview = null;
  }
}
