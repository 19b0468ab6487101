/*
 * Hosts a web page in an AgentWeb view and turns messages from its scripts into native screens.
 * onCreateView inflates the layout, binds the views, loads jindou.html from
 * UrlUtils.URL_JS_INTERACTION into llWebview and registers a JsInterfaceGolden object under the
 * name "control". The page calls showJindous with a link-like string, which is matched by
 * substring and opened as SearchActivity, GoodClassifyActivity or GoodsDetailActivity with its
 * extras in a Bundle. Vertical scrolling of the WebView is forwarded to the listener set through
 * setListener2.
 */
package io.dcloud.H591BDE87.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.v2.TipDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.ui.goods.classify.GoodClassifyActivity;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/***
 * 首页金豆fragment类
 */
public class HomeGoldensFragment extends BaseFragment {

    String TAG = getClass().getName();
    public static final String CONTENT = "content";
    Unbinder unbinder;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    /**
     * Must be set with setListener2 before the page can scroll, since the scroll callback calls it
     * without a null check.
     */
    IScrollListener mIScrollListener2 = null;

    AgentWeb mAgentWeb = null;

    public void setListener2(IScrollListener mIScrollListener){
        this.mIScrollListener2 = mIScrollListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding needs the inflated view, and llWebview has to be bound before AgentWeb receives
        // it as parent below.
        View view = inflater.inflate(R.layout.fragment_goldens_home, null);

        unbinder = ButterKnife.bind(this, view);

        // The parent params (-1, -1) are MATCH_PARENT in both directions; mWebViewClient and
        // mWebChromeClient are field initialisers, so they already exist when this builder takes
        // them.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb 的父控件
                .useDefaultIndicator(-1, 3)        //设置进度条颜色与高度
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()//
                .ready()
                .go(UrlUtils.URL_JS_INTERACTION + "jindou.html");

        if (mAgentWeb != null) {
            // Page scripts reach JsInterfaceGolden under the name control, and only its
            // @JavascriptInterface methods can be called from script.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new JsInterfaceGolden());
        }

        // View.setOnScrollChangeListener exists from API level 23; only the new vertical offset is
        // passed on, with zeros in the other three arguments.
        mAgentWeb.getWebCreator().getWebView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mIScrollListener2.scrllHeight(0, scrollY, 0, 0);
            }
        });

        return view;
    }


    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };

    protected WebViewClient mWebViewClient = new WebViewClient(){

        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request URL is handed to the string overload, so its checks apply here too.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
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
            if (timer.get(url) != null) {
                long overTime = System.currentTimeMillis();
                Long startTime = timer.get(url);
            }
        }

        // Carries no @Override; it hands a main-frame failure to the AgentWeb UI controller along
        // with its code, description and URL.
        public void onMainFrameError(AbsAgentWebUIController agentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
            agentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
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

    /***
     * 与js交互时用到的方法，在js里直接调用的
     */
    public class JsInterfaceGolden {
        /**
         * Calls from page script arrive on the WebView's bridge thread, not the main thread. The
         * checks run in order and the first match wins: Search.html with KeyWord2, Search.html
         * with "=", any text with Menu, then ProductDetail; text matching none does nothing.
         */
        @JavascriptInterface
        public void showJindous(String text){ //进入搜索
            if (!StringUtils.isEmpty(text) ){
                if (text.contains("Search.html") && text.contains("KeyWord2")) {
                    // KeyWord2 is 8 characters, so +9 also skips the separator after it:
                    // "Search.html?KeyWord2=tea" gives "tea".
                    String classify = text.substring(text.indexOf("KeyWord2") + 9);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    // Text containing the characters 进口 also adds priceSortType 2.
                    if (text.contains("进口")) {
                        bundle.putInt("priceSortType", 2);
                    }
                    bundle.putString("search_key", classify);

                    /**** 4为金豆搜索 */
                    bundle.putInt("search_type", 4);
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                }else if (text.contains("Search.html") && text.contains("=" )) {
                    // Takes everything after the first "=": "Search.html?key=rice&x=1" gives
                    // "rice&x=1".
                    String classify = text.substring(text.indexOf("=") + 1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    if (text.contains("进口")) {
                        bundle.putInt("priceSortType", 2);
                    }
                    /**** 4为金豆搜索 */
                    bundle.putInt("search_type", 4);
                    bundle.putString("search_key", classify);
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                }else if (text.contains("Menu")) {  //分类
                    // Uses the last "="; with no "=" lastIndexOf returns -1, so the whole text
                    // becomes good_classify.
                    String classify = text.substring(text.lastIndexOf("=") + 1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodClassifyType", 2);
                    bundle.putInt("search_type", 4);
                    bundle.putString("good_classify", classify);
                    goToActivity(getActivity(), GoodClassifyActivity.class, bundle);
                }else if (text.contains("ProductDetail")) {  //商品详情
                    // "ProductDetail/" is 14 characters, so ".../ProductDetail/123" yields "123";
                    // text with ProductDetail but no slash makes lastIndexOf -1 and the substring
                    // start at 13.
                    String classify = text.substring(text.lastIndexOf("ProductDetail/") + 14);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 4);
                    bundle.putString("product_SysNo", classify);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                }
            }else{
                // Null or empty text shows this tip dialog instead of opening any screen.
                TipDialog.show(getActivity(), "网页返回的搜索内容为空，请联系相关人员");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls collapsingToolbar, llWebview and mainContent, so none of them may be
        // used after this point.
        unbinder.unbind();
    }

}
