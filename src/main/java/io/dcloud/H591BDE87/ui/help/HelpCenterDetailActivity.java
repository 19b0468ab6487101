/*
 * Shows one help article in a plain WebView created at runtime, and swaps in an inflated error
 * layout when loading fails. onCreate reads the address from the Intent extras under detaillUrl,
 * adds the WebView to the bound container, prepares the error view, and configures the WebView. It
 * then loads the address only if the network is available. The error view is added to the
 * WebView's parent once and is afterwards only toggled. A load error or a title containing 404
 * shows it, and any progress above zero hides it.
 */
package io.dcloud.H591BDE87.ui.help;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
 * 帮助中心详情界面
 */
public class HelpCenterDetailActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();
    /**
     * Keeps its empty default when the Intent carries no detaillUrl extra.
     */
    String detaillUrl = "";


    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Closes the screen directly, without stepping back through WebView history.
        finish();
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

    @BindView(R.id.llWebview)
    LinearLayout llWebview;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        ButterKnife.bind(this);
        showIvMenu(true, false, "");
        setIvLeftMenuIcon();
        setStateBarVisible();
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.jd_title_color));
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        Bundle bundle = getIntent().getExtras();//url接收
        // Both the null check and containsKey are needed, because the activity may be started with
        // no extras or with extras that lack this key.
        if (bundle != null && bundle.containsKey("detaillUrl")) {
            detaillUrl = bundle.getString("detaillUrl");
        }
        // The WebView is built in code rather than bound, so its parent is llWebview once addView
        // runs.
        webView = new WebView(HelpCenterDetailActivity.this);
        llWebview.addView(webView);
        // Order matters. The error view must exist before the clients can touch it, and
        // initWebView must follow addView because it stores webView.getParent() for showErrorPage.
        initErrorPage();//初始化自定义页面
        initWebView();
        // When offline, nothing is loaded and the error view is shown at once.
        if (NetworkUtils.isAvailable(this)) {//判断网络
            webView.loadUrl(detaillUrl);
        } else {
            showErrorPage();//显示错误页面
        }
    }

    /**
     * Inflated once by initErrorPage. The clients and showErrorPage all assume it is non-null.
     */
    private View mErrorView;//错误页面
    private Button btn_reload;

    /**
     * 初始化错误页面
     */
    private void initErrorPage() {
        // The guard makes repeated calls reuse the same view. The reload button's clicks go to
        // this activity's onClick.
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.layout_load_error, null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);
        }
    }


    /**
     * Set at the end of initWebView. showErrorPage adds the error view to it.
     */
    private LinearLayout webParentView;

    /**
     * 初始化WEBVIEW
     */

    private void initWebView() {
        //获取WebSettings
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //支持屏幕缩放
        webSettings.setSupportZoom(true);
        // Turns on built-in zoom controls in addition to the zoom support enabled above.
        webSettings.setBuiltInZoomControls(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //程序内加载页面而不是跳转到外部浏览器
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 网页加载错误时显示自定义错误页面
             */
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only this errorCode overload shows the error view. The request-based error
                // callback is not overridden here.
                showErrorPage();//显示错误页面

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After every finished page, calls the page's global helloToJava function through
                // a javascript: URL.
                view.loadUrl("javascript:helloToJava()");

            }

        });
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {

            /**
             * 加载进度，开始加载后隐藏错误页面
             *
             * @param view
             * @param newProgress
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(TAG, "onProgressChanged:----------->" + newProgress);

                // Any progress above zero hides a visible error view, so a new load clears an
                // earlier error as soon as it starts.
                if (newProgress > 0) {
                    if (mErrorView.getVisibility() == View.VISIBLE) {
                        mErrorView.setVisibility(View.GONE);
                    }
                }
            }

            /**
             * 获取网页标题，标题含404时显示错误页面
             *
             * @param view
             * @param title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i(TAG, "onReceivedTitle:title ------>" + title);
                // For example, a page titled "404 Not Found" shows the error view even though no
                // load error was reported.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });
        //获取webView的父容器
        webParentView = (LinearLayout) webView.getParent();
    }


    /**
     * 显示自定义错误提示页面，添加到WebView的父容器中
     */
    private void showErrorPage() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.jd_title_color),50);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds the view only if it has no parent. Adding a view that already has a parent throws,
        // so repeated errors just make it visible again. Index 0 places it before the WebView.
        if (mErrorView.getParent() == null) {
            webParentView.addView(mErrorView, 0, params);
        }
        mErrorView.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // The back key finishes the screen instead of going back in WebView history. The event is
        // still passed on to super.
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void intoMain() {
        // Opens the main screen.
        gotoActivity(this, MainActivity.class);
    }

}
