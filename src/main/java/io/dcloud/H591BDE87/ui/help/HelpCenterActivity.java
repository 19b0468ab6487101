/*
 * Shows a help page in a WebView that is created at runtime and added to the bound llWebview
 * container. An inflated error view replaces it when there is no network, when a load error
 * occurs, or when the page title contains 404. onCreate binds views, styles the toolbar, then
 * calls initErrorPage before initWebView, because the web clients and showErrorPage use mErrorView
 * and webParentView. Page JavaScript reaches the inner JsInterface under the name control, and its
 * two methods open second-level and detail help activities with a URL built from the string passed
 * in.
 */
package io.dcloud.H591BDE87.ui.help;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.NetworkUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 帮助中心类
 */
public class HelpCenterActivity extends NormalActivity  implements View.OnClickListener {
    String TAG = getClass().getName();
    WebView webView;
    private LinearLayout webParentView;
    @BindView(R.id.llWebview)
    LinearLayout llWebview;
    private View mErrorView;
    private Button btn_reload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        // Binding has to happen before addView below, since llWebview is null until then.
        ButterKnife.bind(this);
        showIvMenu(true,false,"帮助中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
        //沉浸式状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        webView =new WebView(this);
        llWebview.addView(webView);
        // Order matters: initWebView reads the WebView's parent, so it must follow addView, and
        // the error view must exist before showErrorPage can run.
        initErrorPage();
        initWebView();
        // Without a connection the page is never loaded and the error view is shown at once.
        if(NetworkUtils.isAvailable(this)) {
             webView.loadUrl("https://wsc.shop.example/appstaticIndex/helpCens.html");

        }else{
            showErrorPage();
        }

    }


    private void initErrorPage() {
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.layout_load_error, null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);

        }
    }

    private void initWebView() {
        /***        WebView 部分     ***/
        //设置支持js
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置webview放大缩小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // Exposes JsInterface to page scripts as control; the setJavaScriptEnabled call above is
        // needed for scripts to call it.
        webView.addJavascriptInterface(new JsInterface(),"control");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载页面完毕时调用js的helloToJava()方法
                view.loadUrl("javascript:helloToJava()");
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any progress above zero hides a visible error view, so a load that starts making
                // progress clears an earlier error.
                if (newProgress > 0 && mErrorView.getVisibility() == View.VISIBLE) {
                    mErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing 404, for example "404 Not Found", shows the error view even
                // though no load error was reported.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }

        });

        // webParentView is llWebview here, because the WebView was added to it before this call.
        webParentView = (LinearLayout) webView.getParent();
    }

    private void showErrorPage() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color), 50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The error view is added only once, at index 0 so it sits before the WebView in the
        // layout; later calls only make it visible again.
        if (mErrorView.getParent() == null) {
            webParentView.addView(mErrorView, 0, layoutParams);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void rightMenu() {
    }
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }
    @Override
    public void onClick(View v) {

    }
    /***
     * 按返回键操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity, and the event is still passed on to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转首页
     */
    @Override
    public void intoMain() {
        gotoActivity(this,MainActivity.class);
    }
    public class JsInterface {

        @JavascriptInterface
        public void showHelpLis(String webData){
            // webData is appended to a fixed base URL and passed under secondUrl to
            // HelpCenterSecondActivity; for webData "a.html" the extra is the base followed by
            // a.html.
            Bundle mBundle = new Bundle();
            mBundle.putString("secondUrl","https://wsc.shop.example/appstaticIndex/"+webData);
            gotoActivity(HelpCenterActivity.this, HelpCenterSecondActivity.class,mBundle);
        }

        @JavascriptInterface
        public void showHelps(String webData){
            // Same pattern with a different base URL, passed under detaillUrl to
            // HelpCenterDetailActivity.
            Bundle mBundle = new Bundle();
            mBundle.putString("detaillUrl","http://appweb.shop.example/HelpView/"+webData);
            gotoActivity(HelpCenterActivity.this, HelpCenterDetailActivity.class,mBundle);
        }

    }
}
