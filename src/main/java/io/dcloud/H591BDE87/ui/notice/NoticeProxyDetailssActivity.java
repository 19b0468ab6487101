/*
 * Shows one notice's title and HTML body. onCreate binds the views and sets up the WebView, then
 * reads the optional "title" and "content" extras from the launching intent. A non-empty content
 * string is wrapped by getHtmlData into a full page and loaded into the WebView, which replaces
 * the plain text view. Of the base class's navigation callbacks, backFinish closes the screen and
 * intoMain opens MainActivity; the rest are empty.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyPolicyNoticeBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class NoticeProxyDetailssActivity extends NormalActivity implements View.OnClickListener {

    String TAG = this.getClass().getName();

    ProxyPolicyNoticeBean proxyWaiterNoticeBean = null;
    String title = "";
    String content = "";

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.webview_notice_details)
    WebView webview;
    @BindView(R.id.tv_notice_msg)
    TextView tvNoticeMsg;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_service_notice_detailss);
        // Fills the @BindView fields. It must follow setContentView and must come before
        // initWebView, which reads the webview field.
        ButterKnife.bind(this);
        showIvMenu(true, false, "通知详情");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Settings are applied before any content is loaded, so they take effect on the first
        // load.
        initWebView();
        Bundle bundle_msg = getIntent().getExtras();
        if (bundle_msg != null) {
            // Each extra is optional. A missing key leaves the field at "" and the view showing
            // whatever the layout defines.
            if (bundle_msg.containsKey("title")) {
                title = getIntent().getStringExtra("title");
                tvNoticeTitle.setText(title);
            }
            if (bundle_msg.containsKey("content")) {
                content = getIntent().getStringExtra("content");
                // Null or empty content leaves the WebView and tvContent with the visibility the
                // layout gives them.
                if (!TextUtils.isEmpty(content)) {
                    webview.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    String data = getHtmlData(content);
                    // No base URL and no history URL are given, and the markup is passed as UTF-8
                    // HTML.
                    webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                }
            }
        }
    }

    /**
     * Takes an HTML fragment, not a URL, and wraps it in a page whose viewport fits the device
     * width and whose style caps images at the view width. For example, "<p>hi</p>" becomes head +
     * "<p>hi</p>" + "</body></html>".
     */
    private String getHtmlData(String url) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        String html = head + url + end;
        return html;
    }


    /**
     * 初始化配置
     */
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }


    @Override
    public void backFinish() {
        finish();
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
    public void intoMain() {
        // Goes through the base class helper instead of building an Intent here.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void onClick(View view) {

    }
}
