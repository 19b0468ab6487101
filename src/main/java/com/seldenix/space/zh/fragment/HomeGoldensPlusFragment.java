/*
 * Shows a web page from UrlUtils.URL_JS_INTERACTION inside a collapsing-toolbar layout and turns
 * the page's callbacks into native screens. onCreateView builds an AgentWeb around the llWebview
 * container with the two client fields below, registers a JsInterfaceGolden under the name
 * "control", and forwards each vertical scroll of the WebView to the listener set through
 * setListener2. When the page calls showJindous, the string it passes is matched against a fixed
 * order of substrings and cut into an id, keyword or product number, which goes in a Bundle to
 * SearchActivity, GoodClassifyActivity or GoodsDetailActivity.
 */
package com.seldenix.space.zh.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.kongzue.dialog.v2.TipDialog;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.goods.classify.GoodClassifyActivity;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.search.SearchActivity;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment whose content is the WebView; the bound views exist only between onCreateView and
 * onDestroyView.
 */
public class HomeGoldensPlusFragment extends BaseFragment {
    String TAG = getClass().getName();
    Unbinder unbinder;
    public static final String CONTENT = "content";
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Receives the WebView's scrollY; the scroll callback calls it without a null check, so
     * setListener2 has to run before the page can scroll.
     */
    IScrollListener mIScrollListener2 = null;
    /**
     * Assigned in onCreateView and used there right away to add the JavaScript object and reach
     * the underlying WebView.
     */
    AgentWeb mAgentWeb = null;

    /**
     * Replaces any earlier listener; only the most recent one gets scroll updates.
     */
    public void setListener2(IScrollListener listener) {
        mIScrollListener2 = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The API level is required because View.setOnScrollChangeListener, used below, exists only
     * from Android M (API 23).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the returned view is the layout's own root, and
        // ButterKnife binds its fields against that tree on the next line.
        View view = inflater.inflate(R.layout.fragment_goldens_home, null);
        unbinder = ButterKnife.bind(this, view);
        // The two -1 values of the LayoutParams are MATCH_PARENT, so the WebView fills llWebview;
        // the client fields are already set because field initializers run before onCreateView,
        // and go() starts loading the page at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(UrlUtils.URL_JS_INTERACTION + "jindouJ.html");

        if (mAgentWeb != null) {
            //注入对象，JS中通过  control.showJindous(...)  调用安卓方法
            mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new JsInterfaceGolden());
        }
        //浏览器滑动监听
        mAgentWeb.getWebCreator().getWebView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Only the new vertical offset is forwarded; the other three scrllHeight arguments are
            // always 0, so listeners can't rely on x or the old positions.
            @Override
            public void onScrollChange(View view, int i, int scrollY, int i2, int i3) {
                mIScrollListener2.scrllHeight(0, scrollY, 0, 0);
            }
        });
        // The WebView sits inside llWebview, so returning the inflated root shows the page as part
        // of this fragment.
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view tree is gone; the next onCreateView
        // binds again to the new views.
        unbinder.unbind();
    }

    /**
     * Both callbacks add nothing to WebChromeClient's default behavior; the field only has to
     * exist so onCreateView can pass it to AgentWeb.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        public void onProgressChanged(WebView view, int i) {
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    protected WebViewClient mWebViewClient = new WebViewClient() {

        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        public void onMainFrameError(AbsAgentWebUIController webUIController, WebView webView, int errorCode, String description, String failingUrl) {
            webUIController.onMainFrameError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        // Requests that arrive through the WebResourceRequest overload get the same decision as
        // the String overload, so both paths apply a single rule.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // The request URL is passed on so the String overload's checks also apply on
            // platforms that call this overload.
            String url = webResourceRequest.getUrl().toString();

            return shouldOverrideUrlLoading(webView, url);
        }

        //特殊url拦截
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

            // Returning the superclass result, which is null by default, lets the WebView fetch
            // each resource over the network as usual.
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Long startstamp = timer.get(url);
            if (startstamp != null) {
                Long endstamp = System.currentTimeMillis();
                Long outtime = endstamp - startstamp;
            }
        }
    };

    public class JsInterfaceGolden {
        //根据网页回调的内容跳转到搜索、分类或商品详情页
        @JavascriptInterface
        public void showJindous(String searchString) {
            // Logs each string the page sends, before any checks, so strings that match no branch
            // still show up in the log.
            Log.e(TAG, "showJindous: 金豆和金豆+回调 " + searchString);
            // StringUtils.isEmpty is true for both null and "", so either case goes to the dialog
            // below; a non-empty string that matches no branch opens nothing.
            if (!StringUtils.isEmpty(searchString)) {
                // This test runs before the plain categorySysNo branch, so a string with Search, &
                // and categorySysNo goes to SearchActivity while any other categorySysNo string
                // goes to the classify screen.
                if (searchString.contains("Search") && searchString.contains("&") && searchString.contains("categorySysNo")) {
                    // For "Search&categorySysNo=12", indexOf gives 7 and 7 + 14 = 21, just past
                    // the "=", so itemSysNo is "12".
                    String itemSysNo = searchString.substring(searchString.indexOf("categorySysNo") + 14);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 2);
                    bundle.putString("search_no", itemSysNo);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    // All six branches set SEARCH_isExchange and SEARCH_isGolden to false and
                    // SEARCH_isGoldenSpecial to true; they differ in target activity, search_type
                    // and the extra key that carries the parsed value.
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                } else if (searchString.contains("categorySysNo")) {
                    // The +14 skips "categorySysNo" (13 chars) plus the separator after it, such
                    // as "=", so only the value is passed as good_classify.
                    String itemSysNo = searchString.substring(searchString.indexOf("categorySysNo") + 14);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 3);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    bundle.putString("good_classify", itemSysNo);
                    goToActivity(getActivity(), GoodClassifyActivity.class, bundle);
                } else if (searchString.contains("Search.html") && searchString.contains("KeyWord2")) {
                    // For "Search.html?KeyWord2=abc", indexOf gives 12 and 12 + 9 = 21 skips the
                    // 8-character name and the "=", so key is "abc".
                    String key = searchString.substring(searchString.indexOf("KeyWord2") + 9);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    // A string that contains 进口 anywhere also passes priceSortType 2 along with
                    // the keyword.
                    if (searchString.contains("进口")) {
                        bundle.putInt("priceSortType", 2);
                    }
                    bundle.putInt("search_type", 3);
                    bundle.putString("search_key", key);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                } else if (searchString.contains("Search.html") && searchString.contains("KeyWord")) {
                    // For "Search.html?KeyWord=tea", indexOf gives 12 and 12 + 8 = 20 skips the
                    // 7-character name and its "=", so key is "tea".
                    String key = searchString.substring(searchString.indexOf("KeyWord") + 8);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    if (searchString.contains("进口")) {
                        bundle.putInt("priceSortType", 2);
                    }
                    bundle.putInt("search_type", 3);
                    bundle.putString("search_key", key);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                } else if (searchString.contains("Menu")) {
                    // Takes everything after the last "=", so "Menu?a=1&id=5" gives "5"; with no
                    // "=" lastIndexOf is -1 and the whole string becomes the key.
                    String key = searchString.substring(searchString.lastIndexOf("=") + 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("good_classify", key);
                    bundle.putInt("search_type", 3);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    goToActivity(getActivity(), GoodClassifyActivity.class, bundle);
                } else if (searchString.contains("ProductDetail")) {
                    // "ProductDetail/" is 14 characters, so ".../ProductDetail/123" gives itemNo
                    // "123", and lastIndexOf makes the final occurrence the one used.
                    String itemNo = searchString.substring(searchString.lastIndexOf("ProductDetail/") + 14);
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 3);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    bundle.putString("product_SysNo", itemNo);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                }
            } else {
                // The shown message tells the user the page returned empty search content and asks
                // them to contact the staff responsible.
                TipDialog.show(getActivity(), "网页返回的搜索内容为空，请联系相关人员");
            }

        }
    }
}
