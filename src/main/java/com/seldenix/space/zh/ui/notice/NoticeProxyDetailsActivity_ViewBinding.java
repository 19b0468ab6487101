/*
 * Puts the notice title text and the X5WebView into the activity's fields, looked up by id in the
 * activity's window or in a root passed in; unbind clears both and throws if called twice.
 */
package com.seldenix.space.zh.ui.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.X5WebView;

import io.dcloud.H591BDE87.R;

public class NoticeProxyDetailsActivity_ViewBinding implements Unbinder {
    private NoticeProxyDetailsActivity target;

    public NoticeProxyDetailsActivity_ViewBinding(NoticeProxyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeProxyDetailsActivity_ViewBinding(NoticeProxyDetailsActivity target, View source) {
        this.target = target;

        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        // The field webview is bound to the id webview_notice_details; a missing view or one of
        // another class throws.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_notice_details, "field 'webview'", X5WebView.class);
    }

    @Override
    public void unbind() {
        NoticeProxyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoticeTitle = null;
        target.webview = null;
    }
}
