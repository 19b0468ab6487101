/*
 * Links NoticeProxyDetailssActivity to its layout. The constructor finds four views by id under a
 * root view and assigns them to the activity's fields. A lookup fails with the field's name in its
 * message if a view is missing or has the wrong type. unbind clears the fields again so the
 * activity stops holding the views.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class NoticeProxyDetailssActivity_ViewBinding implements Unbinder {
  private NoticeProxyDetailssActivity target;

  public NoticeProxyDetailssActivity_ViewBinding(NoticeProxyDetailssActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeProxyDetailssActivity_ViewBinding(NoticeProxyDetailssActivity target, View source) {
    this.target = target;

    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_notice_details, "field 'webview'", WebView.class);
    target.tvNoticeMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_msg, "field 'tvNoticeMsg'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeProxyDetailssActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.webview = null;
    target.tvNoticeMsg = null;
    target.tvContent = null;
  }
}
