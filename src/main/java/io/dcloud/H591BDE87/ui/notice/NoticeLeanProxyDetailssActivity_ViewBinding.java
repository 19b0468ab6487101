/*
 * Binds the learning-centre details activity's title text, web view and message text under a root
 * view, and clears them on unbind. The views must exist with matching types, and a repeated unbind
 * throws.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class NoticeLeanProxyDetailssActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards.
     */
    private NoticeLeanProxyDetailssActivity target;

    public NoticeLeanProxyDetailssActivity_ViewBinding(NoticeLeanProxyDetailssActivity target) {
        // Uses the window's decor view when no root is supplied.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeLeanProxyDetailssActivity_ViewBinding(NoticeLeanProxyDetailssActivity target, View source) {
        this.target = target;

        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        // The field webview is bound to the webview_notice_details id; a missing id or a view that
        // is not a WebView makes construction throw.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_notice_details, "field 'webview'", WebView.class);
        target.tvNoticeMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_msg, "field 'tvNoticeMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeLeanProxyDetailssActivity target = this.target;
        // Prevents clearing the same bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoticeTitle = null;
        target.webview = null;
        target.tvNoticeMsg = null;
    }
}
