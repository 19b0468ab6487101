/*
 * Hosts a web page inside the fragment and turns calls from that page into native screens.
 * onCreateView inflates the layout, binds its views and builds an AgentWeb inside llWebview with
 * the custom web and chrome clients, then loads the page. It registers JsInterfaceGolden under the
 * name "control" so page script can call showJindous, and forwards the WebView's vertical scroll
 * offset to the listener given through setListener2. showJindous reads the string the page sends
 * and, by the markers in it, opens a search, category or product detail screen with a Bundle of
 * search flags.
 */
package io.dcloud.H591BDE87.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class HomeGoldensPlusFragment extends BaseFragment {

    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    /**
     * Log tag; getClass() gives the runtime class, so a subclass would log under its own name.
     */
    String TAG = getClass().getName();




    public static final String CONTENT = "content";
    Unbinder unbinder;
    /**
     * Receives the WebView's scroll position; set it through setListener2 before the page can
     * scroll, since the scroll callback calls it directly.
     */
    IScrollListener mIScrollListener2 = null;




    /**
     * Built in onCreateView; it also gives access to the JS bridge holder and the underlying
     * WebView.
     */
    AgentWeb mAgentWeb = null;

    /**
     * Titles go to the default handling, and progress updates are ignored here.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };
    /**
     * Page callbacks for the AgentWeb; most defer to the library's default behaviour, and only URL
     * overriding adds a rule of its own.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        // The request URL is passed on, so the string overload's checks also apply on platforms
        // that call this overload.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                result = true;
            }
            return result;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (timer.get(url) != null) {
                long overTime = System.currentTimeMillis();
                Long startTime = timer.get(url);

            }
        }

        // Hands main-frame load failures to AgentWeb's UI controller unchanged.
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

    /**
     * Stores the listener that the scroll callback from onCreateView feeds; the callback reads
     * this field on each scroll, so a later call replaces the target.
     */
    public void setListener2(IScrollListener mIScrollListener2) {
        this.mIScrollListener2 = mIScrollListener2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached to container here; the fragment
        // manager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_goldens_home, null);
        // Binding must come before the AgentWeb is built, because llWebview is used as its parent;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        // LayoutParams -1, -1 are MATCH_PARENT on both sides, so the web view fills llWebview. The
        // builder also sets the indicator, the strict security check, the error page layout and
        // keeps links from opening other pages, then loads jindouJ.html under
        // UrlUtils.URL_JS_INTERACTION.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(UrlUtils.URL_JS_INTERACTION + "jindouJ.html");

        if (mAgentWeb != null) {

            // Exposes JsInterfaceGolden to page script as the object "control", so the page calls
            // control.showJindous(text).
            mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new JsInterfaceGolden());
        }


        // Only scrollY is forwarded; the other three arguments given to scrllHeight are 0.
        mAgentWeb.getWebCreator().getWebView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mIScrollListener2.scrllHeight(0, scrollY, 0, 0);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so llWebview, collapsingToolbar and mainContent must not
        // be used after this point.
        unbinder.unbind();
    }

    /**
     * Bridge object whose annotated method page script can call; as an inner class it reaches TAG,
     * getActivity and goToActivity of the fragment.
     */
    public class JsInterfaceGolden {

        /**
         * Tests the branches in order and the first match wins; content that matches none of the
         * markers does nothing.
         */
        @JavascriptInterface
        public void showJindous(String content) {
            Log.e(TAG, "showJindous: 金豆和金豆+回调 " + content);
            // StringUtils.isEmpty is true for null as well as "", so both reach the tip dialog.
            if (!StringUtils.isEmpty(content)) {
                Bundle bundle;
                // Checked before the plain categorySysNo branch: a search link with parameters
                // opens SearchActivity with search_type 2, e.g. "Search.html?a=1&categorySysNo=12"
                // gives search_no "12".
                if (content.contains("Search") && content.contains("&") && content.contains("categorySysNo")) {
                    String categorySysNo = content.substring(content.indexOf("categorySysNo") + 14);
                    bundle = new Bundle();
                    bundle.putInt("search_type", 2);
                    bundle.putString("search_no", categorySysNo);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                } else if (content.contains("categorySysNo")) {
                    // The +14 skips "categorySysNo" and the separator after it, e.g. "=12" gives "12".
                    String classifyughjk = content.substring(content.indexOf("categorySysNo") + 14);
                    bundle = new Bundle();
                    bundle.putInt("search_type", 3);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    bundle.putString("good_classify", classifyughjk);
                    // Without the Search and & markers, the category goes to GoodClassifyActivity
                    // as good_classify with search_type 3.
                    goToActivity(getActivity(), GoodClassifyActivity.class, bundle);
                }  else if (content.contains("Search.html") && content.contains("KeyWord2")) {
                    String KeyWord = content.substring(content.indexOf("KeyWord2") + 9);
                    bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    // priceSortType 2 is added only when content contains the literal 进口.
                    if (content.contains("进口")) {
                        bundle.putInt("priceSortType", 2);
                    }
                    // search_type was first put as 1 and is replaced by this 3, so SearchActivity
                    // receives 3 from this branch.
                    bundle.putInt("search_type", 3);
                    bundle.putString("search_key", KeyWord);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                }  else if (content.contains("Search.html") && content.contains("KeyWord")) {
                    // The +8 skips "KeyWord" (7 letters) and one separator, e.g.
                    // "Search.html?KeyWord=tea" gives "tea".
                    String KeyWord = content.substring(content.indexOf("KeyWord") + 8);
                    bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    if (content.contains("进口")) {
                        bundle.putInt("priceSortType", 2);
                    }
                    bundle.putInt("search_type", 3);
                    bundle.putString("search_key", KeyWord);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    goToActivity(getActivity(), SearchActivity.class, bundle);
                } else if(content.contains("Menu")){
                    // Takes the text after the last "=", e.g. "Menu?CategorySysNo=5" gives "5";
                    // with no "=" lastIndexOf returns -1, so the whole content is used.
                    String CategorySysNo = content.substring(content.lastIndexOf("=") + 1);
                      bundle = new Bundle();
                    bundle.putString("good_classify", CategorySysNo);
                    bundle.putInt("search_type", 3);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    goToActivity(getActivity(), GoodClassifyActivity.class, bundle);
                } else if (content.contains("ProductDetail")) {
                    // The +14 is the length of "ProductDetail/", so "shop/ProductDetail/1001"
                    // gives product_SysNo "1001".
                    String KeyWord = content.substring(content.lastIndexOf("ProductDetail/") + 14);

                    bundle = new Bundle();
                    bundle.putInt("search_type", 3);
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                    bundle.putString("product_SysNo", KeyWord);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                }

            } else {
                // Shown only when content is null or empty.
                TipDialog.show(getActivity(), "网页返回的搜索内容为空，请联系相关人员");
            }
        }

    }


}
