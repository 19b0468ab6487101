/*
 * Shows the page behind a scanned code in a WebView that is created in code and added to the bound
 * llWebview container. onCreate reads the "urlData" extra, builds the error view, configures the
 * WebView, and then loads the URL only when the network is available. If the network is not
 * available, it shows the error view instead. The WebView callbacks and showErrorPage share
 * mErrorView: a load error or a title containing "404" attaches it to the WebView's parent and
 * makes it visible, and any later load progress hides it. initErrorPage and initWebView must run
 * before any load, because the callbacks use mErrorView and showErrorPage uses webParentView.
 */
package io.dcloud.H591BDE87.ui.qr.code;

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

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class ScannerResultWebviewActivity extends NormalActivity implements View.OnClickListener{
    @BindView(R.id.llWebview)
    LinearLayout llWebview;
    /**
     * Parent of the WebView, captured at the end of initWebView; it is llWebview because the
     * WebView is added there first, and showErrorPage inserts the error view into it.
     */
    private LinearLayout webParentView;
    /**
     * Stays null when the intent has no "urlData" extra, and then nothing is loaded.
     */
    String urlData = null;
    String TAG = getClass().getName();

    /**
     * Created in onCreate rather than bound, so the binding's unbind does not clear it.
     */
    WebView webView;
    private View mErrorView;
    private Button btn_reload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_use);
        // Must follow setContentView, since binding looks up llWebview in the inflated layout and
        // throws if it is absent.
        ButterKnife.bind(this);
        showIvMenu(true,false,"扫码结果");
        setIvLeftMenuIcon();
        setStateBarVisible();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("urlData"))
        {
            urlData = bundle.getString("urlData");
        }
        webView = new WebView(this);
        // Adding the WebView before initWebView lets getParent there return llWebview.
        llWebview.addView(webView);
        //错误页面
        initErrorPage();
        //初始化控件配置
        initWebView();
        // When online with an empty or missing URL, no page loads and the error view is not shown
        // either.
        if(NetworkUtils.isAvailable(this)){
            if (!StringUtils.isEmpty(urlData))
            {
                webView.loadUrl(urlData);
            }
        }else {
            showErrorPage();
        }
    }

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

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * The null check makes repeat calls do nothing; the view is inflated with no root, so it has
     * no parent until showErrorPage adds it.
     */
    private void initErrorPage(){
        if (mErrorView == null){
            mErrorView = View.inflate(this,R.layout.layout_load_error,null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);

        //错误页面加载的监听
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();// 显示错误页面
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url); //网页加载完成
                // Calls a page-defined JavaScript function named helloToJava after every finished
                // load, including reloads.
                view.loadUrl("javascript:helloToJava()");//H5中定义通信函数
            }

        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(TAG, "onProgressChanged:----------->" + newProgress);
                // Any progress above zero, for example 10 after a reload starts, hides the error
                // view; the view stays attached and is only set to GONE.
                if (newProgress > 0 && mErrorView.getVisibility() == View.VISIBLE){//加载过程中，隐藏错误页面
                    mErrorView.setVisibility(View.GONE);
                }
            }

            /**
             * 当WebView得到html的title时候回调
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i(TAG, "onReceivedTitle:title ------>"+ title);

                // A match anywhere in the title counts, for example "404 Not Found".
                if (title.contains("404")){
                    showErrorPage();// 显示错误页面
                }
            }
        });

        // Valid only because onCreate added the WebView to llWebview before this call.
        webParentView = (LinearLayout) webView.getParent();
    }

    private void showErrorPage(){
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.jd_title_color),50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Attaching only when the view has no parent keeps repeated errors from adding it twice,
        // which addView would reject; later calls only make it visible again.
        if (mErrorView.getParent() == null) {
            webParentView.addView(mErrorView,0,layoutParams);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity rather than stepping back through the WebView history, and
        // the event still goes to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }
}
