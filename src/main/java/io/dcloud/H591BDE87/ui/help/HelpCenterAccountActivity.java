/*
 * Shows the help center page in an AgentWeb view inside the bound container, and sends JavaScript
 * calls from that page to native screens. onCreate styles the toolbar and status bar, builds
 * AgentWeb with the WebViewClient and WebChromeClient kept in fields, loads the start page, and
 * then registers a JsInterface under the name control. The page calls showHelpLis or showHelps
 * with an id. Each appends the id to a fixed base address and opens the second-level or the detail
 * activity with that address in a Bundle. Back navigation steps through the web history first and
 * closes the screen only when none is left.
 */
package io.dcloud.H591BDE87.ui.help;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import java.util.HashMap;

/**
 * 帮助中心页面，通过 JS 接口跳转到二级页面 HelpCenterSecondActivity 或详情页，
 * bundle 传递 url
 */
public class HelpCenterAccountActivity extends NormalActivity implements View.OnClickListener{


    /**
     * WEB
     */
    @BindView(R.id.llWebview)
    LinearLayout llWebview;
    /**
     * Set in onCreate. backFinish and onKeyDown dereference it, so they assume onCreate has
     * completed.
     */
    AgentWeb mAgentWeb = null;



    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // back() returns false when AgentWeb has no page to return to. Only then is the activity
        // finished.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View view) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static setting shared across activities. Each screen sets it before calling
        // super.onCreate.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        ButterKnife.bind(this);
        showIvMenu(true, false, "帮助中心");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setStatusBarColor(this, R.color.white);
        setToolbarColor(R.color.white);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        // The client fields are assigned by field initializers when the object is built, so they
        // are non-null here. LayoutParams(-1, -1) is MATCH_PARENT in both directions. go() starts
        // loading the help start page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) // 自定义 MainFrame 错误页面
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("https://assets.example/SSLRes/help/help_center2.html");
        if (mAgentWeb != null) {
            // The page's scripts reach the JsInterface methods through the global name control, so
            // renaming it breaks the page's calls.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new JsInterface());
        }

    }

    public class JsInterface {

        public JsInterface() {

        }


        @JavascriptInterface
        public void showHelpLis(String id) {
            Bundle bundle = new Bundle();
            // The id is appended as is with no encoding. For example, id 12 gives the base address
            // followed by 12. The key secondUrl must match what the second-level activity reads.
            bundle.putString("secondUrl","https://shop.example/appstaticIndex/"+id);
            gotoActivity(HelpCenterAccountActivity.this, HelpCenterSecondActivity.class,bundle);
        }
        @JavascriptInterface
        public void showHelps(String id) {
            Bundle bundle = new Bundle();
            // The key detaillUrl, with its double l, is the exact key that
            // HelpCenterDetailActivity looks up in its extras.
            bundle.putString("detaillUrl","http://help.example/HelpView/"+id);
            gotoActivity(HelpCenterAccountActivity.this, HelpCenterDetailActivity.class,bundle);
        }

    }

    /**
     * 触屏代理 WebViewClient
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        private HashMap<String, Long> timer = new HashMap<String, Long>();

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        // Hands main-frame errors to AgentWeb's UI controller, which handles the error layout
        // configured in onCreate.
        public void onMainFrameError(AbsAgentWebUIController absAgentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
            absAgentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Sends the request-based overload into the string overload, so both WebView callback
            // paths apply the same rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (timer.get(url) == null) {

            } else {
                long overTime = System.currentTimeMillis();
                long startTime = timer.get(url);
            }
            // After each page finishes, including pages reached by links, the toolbar title is set
            // to that page's title.
            String title = view.getTitle();
            getTvTitle().setText(title);



        }


    };
    /**
     * 触屏代理 WebChromeClient
     */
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
        // AgentWeb consumes the key when it can handle it, for example by going back in history.
        // Otherwise the default activity handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void intoMain() {
        // Opens the main screen.
        gotoActivity(this, MainActivity.class);
    }

}
