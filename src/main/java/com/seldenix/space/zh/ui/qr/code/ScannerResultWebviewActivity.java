/*
 * Opens the URL passed in the "urlData" extra in a WebView that is built in code and placed inside
 * llWebview, with a custom error view that is shown over it on failure. onCreate reads the extra,
 * adds the WebView, inflates the error view and configures the WebView, in that order. If the
 * network check fails, the error view is shown at once and nothing is loaded. A load error, or a
 * page title that contains "404", shows the error view, and any loading progress above zero hides
 * it again.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import io.dcloud.H591BDE87.R;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * ClassName:ScannerResultWebviewActivity
 */

public class ScannerResultWebviewActivity extends NormalActivity implements View.OnClickListener {

    String TAG = this.getClass().getName();

    WebView webView;
    @BindView(R.id.llWebview)
    LinearLayout llWebview;


    /**
     * Stays null when the extra is absent, and a null or empty value means no URL is loaded.
     */
    String urlData = null;
    private View mErrorView;
    private LinearLayout webParentView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        ButterKnife.bind(this);
        showIvMenu(true, false, "扫码结果");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("urlData")) {
                urlData = extras.getString("urlData");
            }
        }
        // Created in code and added as a child of llWebview, which initWebView later stores as
        // webParentView.
        webView = new WebView(this);
        llWebview.addView(webView);
        // Both init calls must come before the network branch below, because showErrorPage uses
        // mErrorView and webParentView, which are set up here.
        initErrorPage();//初始化自定义页面
        initWebView();

        if (NetworkUtils.isAvailable(this)) {
            if (!StringUtils.isEmpty(urlData)) {
                webView.loadUrl(urlData);
            }
        } else {
            //显示错误页面
            showErrorPage();
        }
    }

    /**
     * 初始化自定义错误页面
     */
    private void initErrorPage() {
        // Inflated at most once, and the view has no parent until showErrorPage attaches it.
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.layout_load_error, null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);
        }
    }

    private Button btn_reload;

    /**
     * WebView的配置和设置监听
     */
    private void initWebView() {
        // JavaScript is turned on here, and the helloToJava call made after each page finishes
        // relies on it.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);//显示放大缩小按钮
        webSetting.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 加载错误的时候回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error places the error view over the WebView.
                showErrorPage();
            }

            /**
             * 页面加载完成回调
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, then evaluates helloToJava() in that page
                // through a javascript: URL.
                super.onPageFinished(view, url);
                //android调用JS
                view.loadUrl("javascript:helloToJava()");
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                Log.i(TAG, "onProgressChanged:----------->" + newProgress);
                //开始加载后隐藏错误页面
                if (newProgress > 0) {
                    if (mErrorView.getVisibility() == View.VISIBLE) {
                        mErrorView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i(TAG, "onReceivedTitle:title ------>" + title);
                //标题含404时显示错误页面
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });
        // The parent is llWebview, because the WebView was added to it before initWebView runs.
        webParentView = (LinearLayout) webView.getParent();


    }

    /**
     * 显示自定义错误提示页面，用一个View覆盖WebView
     */
    private void showErrorPage() {
        // Recolours the status bar, with alpha 50, each time the error view is shown.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color), 50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Attached only once, at index 0 so it comes before the WebView in the LinearLayout, and
        // filling the parent; later calls only change its visibility.
        if (mErrorView.getParent() == null) {
            webParentView.addView(mErrorView, 0, layoutParams);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly instead of stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
