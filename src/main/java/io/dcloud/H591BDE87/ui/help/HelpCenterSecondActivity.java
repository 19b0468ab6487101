/*
 * Shows one help page in a WebView that is built in code and placed in the llWebview container,
 * with the page address taken from the "secondUrl" extra. onCreate styles the title bar, creates
 * the WebView, prepares the error view and the WebView settings and clients, and then either loads
 * the address or, when the network is down, shows the error view. The error view appears on load
 * errors or on a page title containing "404", and it is hidden again once load progress goes above
 * zero. Scripts in the page call back through the object named "control" to open further help
 * screens.
 */
package io.dcloud.H591BDE87.ui.help;

import android.os.Bundle;
import android.util.Log;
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

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class HelpCenterSecondActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Tag for the progress and title log lines written by the chrome client.
     */
    String TAG = getClass().getName();
    @Override
    public void onClick(View v) {

    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Inflated only once, in initErrorPage, and shared by showErrorPage and the progress callback.
     */
    private View mErrorView;
    private Button btn_reload;
    /**
     * The WebView's parent, captured at the end of initWebView; showErrorPage needs it, so it must
     * not run before both init methods.
     */
    private LinearLayout webParentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static title layout setting on SkiActivity, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        // Binding fills llWebview, which the addView call below needs.
        ButterKnife.bind(this);
        showIvMenu(true, false, "");//设置信息
        setIvLeftMenuIcon();
        setStateBarVisible();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color));
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));

        getibLeft().setImageResource(R.mipmap.bg_back_gray);//设置图片
        // If there are no extras or no "secondUrl" key, secondUrl keeps its "" default and no page
        // is loaded below.
        Bundle mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("secondUrl")) {
                secondUrl = mBundle.getString("secondUrl");
            }
        }

        // The WebView is created here instead of in the layout, so its parent becomes llWebview.
        webView = new WebView(this);
        llWebview.addView(webView);
        // initErrorPage must come first: the WebView clients and showErrorPage both use
        // mErrorView.
        initErrorPage();
        initWebView();
        if (NetworkUtils.isAvailable(this)) {
            if (!StringUtils.isEmpty(secondUrl)) {
                webView.loadUrl(secondUrl);
            }
        } else {
            // Offline: no load is attempted and only the error view is shown.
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
        /*******************************************android 与html*********************************************/
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the "control" bridge and for the helloToJava call after each
        // page finishes.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // Page scripts reach JsInterface as window.control, for example control.showHelps(id).
        webView.addJavascriptInterface(new JsInterface(), "control");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished page, runs the page's own helloToJava function.
                view.loadUrl("javascript:helloToJava()");
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(TAG, "onProgressChanged:----------->" + newProgress);
                // Any progress above zero hides a visible error view, so a fresh load clears the
                // failure state as soon as it starts.
                if (newProgress > 0 && mErrorView.getVisibility() == View.VISIBLE) {
                    mErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i(TAG, "onReceivedTitle:title ------>" + title);
                // A title such as "404 Not Found" counts as a failed load even when no error
                // callback fired.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });

        // This is llWebview, since the WebView was added to it in onCreate.
        webParentView = (LinearLayout) webView.getParent();
    }

    /**
     * 显示加载失败视图
     */
    private void showErrorPage() {
        // Tints the status bar with the title color at alpha 50 while the error view is up.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.jd_title_color), 50);
        // The error view is added to the layout only once; later failures just make it visible
        // again.
        if (mErrorView.getParent() != null) {
            // already attached once; just show it again
            mErrorView.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the error view above the WebView inside the same LinearLayout; the WebView
        // stays in place.
        webParentView.addView(mErrorView, 0, params);

    }

    /*******************************js与html 交互**************************************/
    public class JsInterface {
        /**
         * 帮助列表
         */
        @JavascriptInterface
        public void showHelpLis(String id) {
            gotoActivity(HelpCenterSecondActivity.this, HelpCenterSecondActivity.class);
        }

        /**
         * 查看帮助详情
         */
        @JavascriptInterface
        public void showHelps(String id) {
            // The detail address is a fixed base with the id appended, e.g. id "12" ends in
            // "/HelpView/12", and it is passed to the detail screen as "detaillUrl".
            String detaillUrl = "http://help.example/HelpView/" + id;
            Bundle mbundle = new Bundle();
            mbundle.putString("detaillUrl", detaillUrl);
            gotoActivity(HelpCenterSecondActivity.this, HelpCenterDetailActivity.class, mbundle);
        }


    }

    //网址
    WebView webView;
    /**
     * Empty by default; onCreate loads nothing while it stays empty.
     */
    String secondUrl = "";
    @BindView(R.id.llWebview)
    LinearLayout llWebview;

}
