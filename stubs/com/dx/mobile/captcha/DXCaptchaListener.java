// Stand-in for the DingXiang captcha SDK's DXCaptchaListener; callers take the event either as DXCaptchaEvent or by its name.
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {

    default void handleEvent(WebView webView, DXCaptchaEvent event, Map<String, String> params) {
        handleEvent(webView, event.eventName, params);
    }

    default void handleEvent(WebView webView, String event, Map<String, String> params) {
    }
}
