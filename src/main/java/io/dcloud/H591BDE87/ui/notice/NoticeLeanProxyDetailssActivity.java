/*
 * Shows a learning-centre item either as a web page or as plain text, based on intent extras.
 * onCreate binds the views, sets up the WebView and reads title, pdfPath and summary from the
 * intent. If pdfPath is set, the bundled index.html page is loaded with pdfPath as its query
 * string. Otherwise a non-empty summary is shown in a text view. getIntentData must run before
 * that choice is made, because it fills the fields the choice reads.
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

public class NoticeLeanProxyDetailssActivity extends NormalActivity implements View.OnClickListener {

    String TAG = this.getClass().getName();
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.webview_notice_details)
    WebView webview;
    @BindView(R.id.tv_notice_msg)
    TextView tvNoticeMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_service_notice_detailss);
        ButterKnife.bind(this);
        showIvMenu(true, false, "学习中心详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initWebView();
        getIntentData();
        // A pdfPath wins over a summary; when both are empty, neither visibility is changed and
        // the layout's defaults remain.
        if (!TextUtils.isEmpty(pdfPath)) {
            webview.setVisibility(View.VISIBLE);
            tvNoticeMsg.setVisibility(View.GONE);
            // pdfPath is appended unchanged after '?', so the asset page receives it as its query
            // string.
            String url = "file:///android_asset/index.html?" + pdfPath;
            webview.loadUrl(url);
        } else {  //为空内容
            if (!TextUtils.isEmpty(summary)) {
                webview.setVisibility(View.GONE);
                tvNoticeMsg.setVisibility(View.VISIBLE);
                tvNoticeMsg.setText("" + summary);
            }
        }
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * The page is loaded from a file URL. These settings let its script run and let it reach file
     * URLs and URLs of other origins.
     */
    private void initWebView() {
        WebSettings webSet = webview.getSettings();
        webSet.setJavaScriptEnabled(true);
        webSet.setAllowFileAccess(true); // 设置可以访问文件
        webSet.setAllowFileAccessFromFileURLs(true);
        webSet.setAllowUniversalAccessFromFileURLs(true);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The title goes straight into its view, while pdfPath and summary are only stored for
     * onCreate's branch. A missing key leaves that field at its empty default.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title")) {
                title = getIntent().getStringExtra("title");
                tvNoticeTitle.setText(title);
            }
            if (extras.containsKey("pdfPath")) {
                pdfPath = getIntent().getStringExtra("pdfPath");
            }
            if (extras.containsKey("summary")) {
                summary = getIntent().getStringExtra("summary");
            }

        }
    }

    ProxyPolicyNoticeBean proxyWaiterNoticeBean = null;
    String title = "";
    /**
     * Defaults to empty, so a missing extra leads onCreate to the summary branch.
     */
    String pdfPath = "";
    String summary = "";

    @Override
    public void onClick(View view) {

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
}
