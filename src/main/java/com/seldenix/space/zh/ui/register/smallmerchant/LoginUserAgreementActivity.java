/*
 * Shows the service agreement in a WebView. onCreate sets the static title layout type before the
 * base onCreate, inflates and binds the layout, and paints the toolbar and status bar white. init
 * then configures the WebView and loads a fixed agreement URL. getHtmlData wraps an HTML fragment
 * in a styled page. Of the menu callbacks, only backFinish acts: it closes the screen.
 */
package com.seldenix.space.zh.ui.register.smallmerchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

public class LoginUserAgreementActivity extends NormalActivity {
    @BindView(R.id.webview_notice_details)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, the same order every activity
        // in this package uses; keep it first.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_useragreement);
        // Binding must come after setContentView so the WebView with this id is already in the
        // view tree; the generated binder throws for a required view it cannot find.
        ButterKnife.bind(this);
        showIvMenu(true, false, "转换商城用户协议");
        setIvLeftMenuIcon();

        setStateBarVisible();
        setToolbarColor(com.just.agentweb.R.color.white);
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);
        // init reads the bound webview field, so it must run after ButterKnife.bind.
        init();
    }

    private void init(){
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAppCacheEnabled(true);
        // A cached copy is shown even when stale; the network is used only when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(true);
        // The default size of 12 applies only to text whose page CSS sets no size of its own.
        mWebSettings.setDefaultFontSize(12);
        String loadUrl = UrlUtils.API_LOGIN_USERAGREEMENT;
        webview.loadUrl(loadUrl);
    }

    /**
     * 将数据拼装成html
     */

    private String getHtmlData(String bodyHTML) {
        // The head caps image width at the page width, makes spans bold at 30px, and sets body
        // margin, font size and grey text; it ends with an open body tag that the caller's
        // fragment fills.
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style>" +
                " <style> span{ font-weight:bold;font-size:30px}</style>" +
                " <style type=\"text/css\"> html,body{" +
                "width: 100%;" +
                "height: 100%;" +
                "font-size:30px;" +
                "margin: 15px;" +
                "color: #717171" +
                "} </style>" +
                "</head>" +
                "<body>";
        String foot = "</body></html>";
        // For example, "<p>x</p>" returns the head, then "<p>x</p>", then "</body></html>".
        return head + bodyHTML + foot;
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


}
