/*
 * Shows a contract page in an AgentWeb browser placed inside llWebview, with refuse and agree
 * buttons below it. onCreate sets up the title bar, binds the views and then builds the AgentWeb
 * from the two client fields. Those fields are already initialised by then, because field
 * initialisers run at construction, before onCreate. As each page finishes loading, mWebViewClient
 * copies its title into the activity's title bar. The back key steps through the web history
 * first. Agree opens ResidentBindAliPayActivity and refuse shows a confirm dialog.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.v2.SelectDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import java.util.HashMap;

public class ResidentContractActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.llWebview)
    LinearLayout llWebview;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_refused)
    TextView tvRefused;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Stays null until onCreate builds it. onKeyDown checks for null, so a key event that arrives
     * earlier gets the default handling.
     */
    private AgentWeb mAgentWeb = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is a static setting on SkiActivity, so it is set ahead of super.onCreate rather
        // than after it.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_contract);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and tvRefused and tvAgree are used right after it.
        ButterKnife.bind(this);
        showIvMenu(true,false,"驻店合作合同");
        setIvLeftMenuIcon();
        setStateBarVisible();

        tvRefused.setOnClickListener(this);
        tvAgree.setOnClickListener(this);

        // The -1 values in the LayoutParams are MATCH_PARENT for both width and height, so the web
        // view fills llWebview.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(-1,3)//设置进度条颜色与高度 ，-1为默认颜色, 3为进度条高度
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go("https://contract-docs.example/help/help_center2.html");     //WebView载入该url地址的页面并显示。

    }


    protected WebViewClient mWebViewClient = new WebViewClient() {

        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The requested URL is judged by the intent rule below.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {


            return super.shouldInterceptRequest(view, request);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return url.startsWith("intent://") && url.contains("com.youku.phone");
        }

        // Left empty and without a super call, so nothing extra happens when a page starts.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }


        /**
         * 页面加载结束
         *
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (timer.get(url) != null) {
                long overTime = System.currentTimeMillis();
                Long startTime = timer.get(url);
            }
            //设置中间title
            String title = view.getTitle();
            // This runs on every finished load, including pages reached by tapping links, so the
            // title bar always shows the latest page's title.
            ResidentContractActivity.this.getTvTitle().setText(title);

        }

        // Passes the error details on unchanged to the controller it is given.
        public void onMainFrameError(AbsAgentWebUIController absAgentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
            absAgentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
        }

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
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void backFinish() {
        // Closes the activity outright, without stepping back through the web history the way
        // onKeyDown does for the back key.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the web history; other keys get default handling.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            // True means AgentWeb used the key, so pressing back does not finish the activity
            // while web history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        // Only the two views given this listener in onCreate reach here; tvCheck has no listener
        // in this class.
        switch (v.getId()){
            case R.id.tv_refused:
                SelectDialog.show(this, "\n", "\n" + "确定拒绝驻店申请吗？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                break;

            case R.id.tv_agree:
                // The null third argument means no extra data goes to the next screen.
                gotoActivity(ResidentContractActivity.this, ResidentBindAliPayActivity.class,null);
                break;

        }
    }

    @Override
    public void btnCancle() {

    }
}
