// Stand-in for AgentWeb 4.x: a WebView (with a progress line and an error page) placed in the caller's parent, loaded by go(url).
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebCreator webCreator;
    private final JsInterfaceHolder jsInterfaceHolder;
    final AbsAgentWebUIController uiController;
    boolean interceptUnknownUrl;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        FrameLayout parentLayout = new FrameLayout(activity);
        parentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar indicator = null;
        if (builder.indicatorHeight > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            int height = (int) (builder.indicatorHeight * activity.getResources().getDisplayMetrics().density);
            parentLayout.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        }
        builder.parent.addView(parentLayout, builder.layoutParams);
        webCreator = new WebCreator(webView, parentLayout);
        jsInterfaceHolder = new JsInterfaceHolder(webView);
        interceptUnknownUrl = builder.interceptUnknownUrl;
        uiController = new ErrorPageController(activity, parentLayout, webView, builder.errorLayout, builder.reloadId);

        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new IndicatorChromeClient(builder.webChromeClient, indicator));
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    /**
     * In the library, ready() applies the web settings and go() then loads the page. Here all
     * setup is done in the constructor, so ready() does nothing and createAgentWeb() already gives
     * the AgentWeb.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webCreator.getWebView().loadUrl(url);
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void destroy() {
        WebView webView = webCreator.getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = 0xFF1AAD19;
        private int indicatorHeight;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private int errorLayout;
        private int reloadId = -1;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            return useDefaultIndicator(-1, 2);
        }

        /** A colour of -1 keeps the default green; the height is in dp. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            if (color != -1) {
                indicatorColor = color;
            }
            indicatorHeight = heightDp;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /** The page shown when the main frame fails; a click on the view with clickId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            reloadId = clickId;
            return this;
        }

        /** Links of schemes other than http(s) are not loaded unless the page's client takes them. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        // The WebView here opens no other app and checks no interface objects.
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /**
         * The way is ignored. The library uses it to decide whether links to other apps open
         * directly, after asking, or not at all.
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /** Moves the progress line, then hands the page's progress and title to the caller's chrome client. */
    private static class IndicatorChromeClient extends android.webkit.WebChromeClient {
        /**
         * Only progress and title reach the caller's chrome client. Any other callback it
         * overrides, such as file choosers or JavaScript dialogs, gets the platform defaults
         * instead, whereas the library passes those on too.
         */
        private final WebChromeClient delegate;
        private final ProgressBar indicator;

        IndicatorChromeClient(WebChromeClient delegate, ProgressBar indicator) {
            this.delegate = delegate;
            this.indicator = indicator;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (delegate != null) {
                delegate.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (delegate != null) {
                delegate.onReceivedTitle(view, title);
            }
        }
    }

    /** Covers the WebView with the error page; a click on it hides the page and reloads. */
    private static class ErrorPageController extends AbsAgentWebUIController {
        private final FrameLayout parentLayout;
        private final WebView webView;
        private final View errorView;

        ErrorPageController(Activity activity, FrameLayout parentLayout, WebView webView, int errorLayout, int reloadId) {
            this.parentLayout = parentLayout;
            this.webView = webView;
            if (errorLayout != 0) {
                errorView = LayoutInflater.from(activity).inflate(errorLayout, parentLayout, false);
            } else {
                // With no layout given, this plain text line takes the place of the library's
                // bundled error page.
                TextView text = new TextView(activity);
                text.setText("页面加载失败，点击重试");
                errorView = text;
            }
            View reload = reloadId == -1 ? errorView : errorView.findViewById(reloadId);
            (reload != null ? reload : errorView).setOnClickListener(v -> {
                parentLayout.removeView(errorView);
                webView.reload();
            });
        }

        @Override
        public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
            if (errorView.getParent() == null) {
                parentLayout.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
            }
        }
    }
}
