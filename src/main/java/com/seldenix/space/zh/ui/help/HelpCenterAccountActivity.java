/*
 * Shows a help center web page inside an AgentWeb container and lets the page open native help
 * screens. onCreate styles the toolbar and status bar white, then builds AgentWeb into llWebview
 * with the WebViewClient and WebChromeClient fields below. It loads the help path on
 * UrlUtils.webHostJava and then registers JsInterface under the name control. Back presses first
 * go to AgentWeb's page history through onKeyDown and backFinish, and close the activity only when
 * the web view cannot go back. After each finished load, the page's title replaces the toolbar
 * title.
 */
package com.seldenix.space.zh.ui.help;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;

/**
 * descriptions:帮助中心账户
 *
 */
public class HelpCenterAccountActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.llWebview)
    LinearLayout llWebview;

    /**
     * Null until onCreate builds it. backFinish and onKeyDown call it directly, so they rely on
     * onCreate having run first.
     */
    AgentWeb mAgentWeb = null;

    @Override
    public void backFinish() {
        // back() reports whether AgentWeb stepped back in its page history. The activity finishes
        // only when it could not step back.
        if (!mAgentWeb.back()) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the static title layout type is already in place when the
        // base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        ButterKnife.bind(this);
        showIvMenu(true, false, "帮助中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setStatusBarColor(HelpCenterAccountActivity.this, com.just.agentweb.R.color.white);
        setToolbarColor(com.just.agentweb.R.color.white);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);
        // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills
        // llWebview. The two client fields passed here are declared further down but were set when
        // the object was constructed, so they are not null at this point.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(
                        DefaultWebClient.OpenOtherPageWays.DISALLOW)

                .interceptUnkownUrl()

                .createAgentWeb()
                .ready()

                .go(UrlUtils.webHostJava + "/shop/helpAppCenter");
        if (mAgentWeb != null) {
            // Exposes JsInterface to page scripts as the global object control, which lets the
            // page call showHelpLis and showHelps.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new JsInterface());
        }
    }

    /**
     * Methods that page JavaScript can call. Each one builds a full URL from a fixed base plus the
     * path the page passes, and opens a native screen with that URL in a Bundle.
     */
    public class JsInterface {

        @JavascriptInterface
        public void showHelpLis(String path) {
            Bundle bundle = new Bundle();
            // The path is appended as it is after the base's trailing slash. For example, faq.html
            // becomes the base followed by faq.html. The key secondUrl is the name the receiving
            // screen has to read.
            bundle.putString("secondUrl", "https://static.helpcenter.example/appstaticIndex/" + path);
            gotoActivity(HelpCenterAccountActivity.this, HelpCenterSecondActivity.class, bundle);
        }

        @JavascriptInterface
        public void showHelps(String path) {
            Bundle bundle = new Bundle();
            // Same pattern, but the Bundle key is spelled detaillUrl as it stands, and the result
            // opens HelpCenterDetailActivity.
            bundle.putString("detaillUrl", "http://web.helpcenter.example/HelpView/" + path);
            gotoActivity(HelpCenterAccountActivity.this, HelpCenterDetailActivity.class, bundle);
        }

    }

    /**
     * Decides which navigations the web view may follow and updates the toolbar title after each
     * page load.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {

        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Sends the request-based callback to the String overload below, so both callback
            // forms apply one rule.
            return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }
            return false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (timer.get(url) != null) {
                Long end = System.currentTimeMillis();
                Long Timer = end - timer.get(url);
            }
            // view.getTitle() gives the loaded document's title, which replaces the toolbar title
            // after every finished load.
            String title = view.getTitle();
            getTvTitle().setText(title);
        }

        // This is not a WebViewClient override. It passes the main frame error straight to the
        // AgentWeb UI controller it receives.
        public void onMainFrameError(AbsAgentWebUIController absAgentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
            absAgentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
        }

        //捕获页面错误
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleKeyEvent returns true when AgentWeb used the key, such as back moving to the
        // previous page. Otherwise the normal activity key handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The toolbar's right menu, cancel and save hooks and the click listener do nothing on this
     * screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onClick(View v) {

    }
}
