/*
 * Shows the help center in a plain WebView that is created in code and placed inside llWebview,
 * with an inflated error layout that covers failures. onCreate styles the bars, adds the WebView,
 * prepares the error view and configures the WebView. It then loads the static help index, or
 * shows the error view if no network is available. Loading progress hides the error view, while
 * load errors or a title containing 404 show it. Page scripts reach JsInterface as control to open
 * native second-level or detail help screens.
 */
package com.seldenix.space.zh.ui.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import qiu.niorgai.StatusBarCompat;

/**
 * descriptions:帮助中心
 *
 */
public class HelpCenterActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();

    WebView webView;
    @BindView(R.id.llWebview)
    LinearLayout llWebview;

    private LinearLayout webParentView;
    private View mErrorView;
    private Button btn_reload;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        ButterKnife.bind(this);
        showIvMenu(true, false, "帮助中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));
        getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        // Created in code rather than taken from the layout, so it must be added to llWebview
        // before initWebView reads its parent.
        webView = new WebView(HelpCenterActivity.this);
        llWebview.addView(webView);

        //初始化错误界面
        initErrorPage();
        //初始化WebView
        initWebView();

        // initErrorPage and initWebView must both have run before this point, because
        // showErrorPage uses mErrorView and webParentView.
        if (NetworkUtils.isAvailable(this)) {//判断网络
            webView.loadUrl("https://static.helpcenter.example/appstaticIndex/helpCens.html");
        } else {
            showErrorPage();
        }

    }

    private void initErrorPage() {
        // The null check makes repeat calls reuse the single inflated error view and its click
        // listener.
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.layout_load_error, null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript has to be on for both the control bridge and the helloToJava call after each
        // load.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        // Page scripts see JsInterface as the global object control.
        webView.addJavascriptInterface(new JsInterface(), "control");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();//展示错误页面
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs the page's helloToJava function after every finished load, including pages
                // opened later in the same view.
                view.loadUrl("javascript:helloToJava()");
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(TAG, "onProgressChanged:----------->" + newProgress);
                // Any progress above 0, such as 10 during a reload, hides an error view that an
                // earlier failure made visible.
                if (newProgress > 0) {
                    loadSuccessPage();//加载成功
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {//获取Web页面的标题
                super.onReceivedTitle(view, title);
                Log.i(TAG, "onReceivedTitle:title ------>" + title);

                // A title such as "404 Not Found" contains 404 and brings up the error view. Only
                // the title text is checked.
                if (title.contains("404")) {//判断网页中是否出现404找不到网页错误
                    showErrorPage();
                }
            }
        });

        // This is llWebview itself, because the WebView was added to it in onCreate. showErrorPage
        // inserts the error view into this parent.
        webParentView = (LinearLayout) webView.getParent();
    }

    private void loadSuccessPage() {
        // mErrorView is not null here, because initErrorPage ran in onCreate before the WebView
        // could report progress.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    private void showErrorPage() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color), 50);
        LinearLayout.LayoutParams errorlayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Added only the first time, since a view that already has a parent cannot be added again,
        // and later errors only make it visible. Index 0 places it before the WebView in
        // llWebview's child order.
        if (mErrorView.getParent() == null) {
            webParentView.addView(mErrorView, 0, errorlayoutParams);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * The same two bridge methods as on the account help screen. Each builds a URL from a fixed
     * base plus the page's argument and opens a native screen with it.
     */
    public class JsInterface {

        @JavascriptInterface
        public void showHelpLis(String id) {
            // The log line uses URL_JS_INTERACTION as its prefix, not the base that is put into
            // the Bundle below.
            Log.e(TAG, "showHelpLis:   message = " + UrlUtils.URL_JS_INTERACTION + id);
            Bundle bundle = new Bundle();
            bundle.putString("secondUrl", "https://static.helpcenter.example/appstaticIndex/" + id);
            gotoActivity(HelpCenterActivity.this, HelpCenterSecondActivity.class, bundle);
        }

        @JavascriptInterface
        public void showHelps(String path) {
            Bundle bundle = new Bundle();
            bundle.putString("detaillUrl", "http://web.helpcenter.example/HelpView/" + path);
            gotoActivity(HelpCenterActivity.this, HelpCenterDetailActivity.class, bundle);
        }

    }

    @Override
    public void backFinish() {
         // Closes the activity directly, without walking back through the WebView's page history.
         finish();
    }

    @Override
    public void onClick(View v) {

    }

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

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity at once, and the key still goes on to the default handling
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
