// Stand-in for AgentWeb 4.x's JsInterfaceHolder: adds Java objects to the page's JavaScript under a name.
package com.just.agentweb;

import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
