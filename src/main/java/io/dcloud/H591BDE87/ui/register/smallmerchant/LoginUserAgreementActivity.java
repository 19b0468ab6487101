/*
 * Shows the user agreement page in a full-screen WebView under a white title bar with a gray back
 * icon. onCreate styles the bar through the NormalActivity helpers and binds the WebView with
 * ButterKnife, then init sets up the WebView and loads the agreement address from UrlUtils.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;

public class LoginUserAgreementActivity extends NormalActivity {

    @BindView(R.id.webview_notice_details)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is a static on SkiActivity, so it is set before super.onCreate to be in place for
        // any base-class setup that reads it.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_useragreement);
        // Must follow setContentView, because the binding looks up webview_notice_details in the
        // window's view tree and fails if that view is absent.
        ButterKnife.bind(this);
        showIvMenu(true, false, "转换商城用户协议");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.white);
        setStatusBarColor(this, R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        init();
    }

    @Override
    public void btnSave() {}

    @Override
    public void btnCancle() {}

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Settings are applied before loadUrl so they take effect for this page load.
     */
    private void init() {

        WebSettings webSettings = webview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // This cache mode uses a cached copy even when it has expired and goes to the network only
        // when no copy exists, so a changed agreement may not appear while an old copy is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // A wide viewport plus single-column layout fits the page content to the screen width,
        // with zoom still possible through the controls enabled next.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        String url = UrlUtils.API_LOGIN_USERAGREEMENT;
        webview.loadUrl(url);
    }
}
