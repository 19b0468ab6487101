// Stand-in for AgentWeb 4.x's WebViewClient: the platform client that also shows AgentWeb's error page and drops unknown-scheme links when asked.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return agentWeb != null && agentWeb.interceptUnknownUrl && !url.startsWith("http:") && !url.startsWith("https:");
    }

    /** The platform sends main-frame failures here. */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (agentWeb != null) {
            agentWeb.uiController.onMainFrameError(view, errorCode, description, failingUrl);
        }
    }
}
