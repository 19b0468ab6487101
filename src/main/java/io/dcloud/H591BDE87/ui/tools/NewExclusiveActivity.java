/*
 * Hosts a campaign web page in an AgentWeb view and links it to native screens. onCreate reads the
 * page address from the launching intent, appends the signed-in customer code, and loads the page.
 * The WebViewClient watches for navigations to a fixed callapp address and turns the query into
 * jumps to main tabs, login, goods detail or an Alipay payment, while onPageStarted records the
 * current page for the JavaScript bridge. Payments run on a worker thread and report back through
 * PayHandler, which shows a result dialog and opens the order screen. A result code of 10001
 * rebuilds the web view with the new user parameters.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.help.HelpCenterDetailActivity;
import io.dcloud.H591BDE87.ui.help.HelpCenterSecondActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.order.OrderInfoNewActivity;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.Map;

/**
 * Implements OnClickListener so it can pass itself to showIvMenu and initOneClick; its own onClick
 * is empty.
 */
public class NewExclusiveActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Replaced by a new instance in onActivityResult after login; backFinish and onKeyDown always
     * use whichever instance is current.
     */
    private AgentWeb mAgentWeb = null;
    /**
     * Page address taken from the launching intent's acivitiesUrls extra, and empty when the extra
     * is missing. Query parameters are appended to it, and its host decides whether getAppToken
     * hands out the token.
     */
    private String acivitiesUrls = "";
    /**
     * Address of the page that last started loading. onPageStarted writes it on the main thread
     * and getAppToken reads it on the WebView's JavaScript bridge thread, which is why it is
     * volatile.
     */
    private volatile String pageUrl = "";
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.llWebview)
    LinearLayout llWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exclusive);
        ButterKnife.bind(this);
        showIvMenu(true, false, "", true, this);
        getibLeft().setImageResource(R.mipmap.closed_black);
        getToolbar().setVisibility(View.GONE);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("acivitiesUrls")) {
                acivitiesUrls = bundle.getString("acivitiesUrls");
            }
        }

        // Example: with acivitiesUrls "U" and customer code "C1", the result is
        // "U?customerCode=C1&comeFrom=app". When logged out, customerCode is left empty, giving
        // "U?customerCode=&comeFrom=app".
        String newWebUrl;
        SwapSpaceApplication application = (SwapSpaceApplication) this.getApplication();
        if (application.imdata.getIsLogin()) {
            UserMessAgeBean messAgeBean = application.imdata.getUserMessAgeBean();
            String token = messAgeBean.getCustomerCode();
            newWebUrl = acivitiesUrls + "?customerCode=" + token + "&comeFrom=app";


        } else {
            newWebUrl = acivitiesUrls + "?customerCode=" + "" + "&comeFrom=app";
        }



        Log.e("================", "" + newWebUrl);

        // onActivityResult repeats this same builder chain. A change here to the clients, security
        // type or error layout needs the same change there.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(-1, 2)
                .setWebViewClient(mWebViewClient)//设置 WebViewClient
                .setWebChromeClient(mWebChromeClient) //同上
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式

                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()

                .ready()
                .go(newWebUrl);

        mAgentWeb.getWebCreator().getWebParentLayout().setBackgroundColor(Color.WHITE);
        if (mAgentWeb != null) {
            // Exposes JsInterface to page scripts under the name app, so a page calls, for
            // example, app.getAppToken().
            mAgentWeb.getJsInterfaceHolder().addJavaObject("app", new JsInterface());
        }
        // tvTop is given the status bar's height and a transparent background, so it acts as a
        // spacer above the web content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvTop.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvTop.setLayoutParams(params);
        tvTop.setVisibility(View.VISIBLE);


        initOneClick(this, false);
    }


    /**
     * Page scripts can call only the methods marked JavascriptInterface. These run on the
     * WebView's bridge thread, not the main thread, and they start activities from there.
     */
    public class JsInterface {

        @JavascriptInterface
        public void showHelpLis(String urlsID) {
            Bundle bundle = new Bundle();
            // The ID is appended unchanged to a fixed help index address; for example, "12" gives
            // ".../appstaticIndex/12". showHelps below does the same with a help detail address.
            bundle.putString("secondUrl", "https://wsc.shop.example/appstaticIndex/" + urlsID);
            gotoActivity(NewExclusiveActivity.this, HelpCenterSecondActivity.class, bundle);
        }
        @JavascriptInterface
        public void showHelps(String urlsID){
            Bundle bundle = new Bundle();
            bundle.putString("detaillUrl",  "http://appweb.shop.example/HelpView/" + urlsID);
            gotoActivity(NewExclusiveActivity.this, HelpCenterDetailActivity.class, bundle);
        }

        @JavascriptInterface
        public String getAppToken() {
            // Only a page on the host of the page this screen opened is handed the token.
            if (!TextUtils.equals(Uri.parse(acivitiesUrls).getHost(), Uri.parse(pageUrl).getHost())) {
                // A page from any other host gets an empty string rather than the access token.
                // Because pageUrl follows navigation, this checks where the page currently is, not
                // where it started.
                return "";
            }
            return OkGo.getAuthorizationAccessToken();
        }

        @JavascriptInterface
        public void gotoLogin() {
            // Plain launch of the login screen. The callapp type=login route instead tries
            // one-click login first and otherwise passes 10001.
            gotoActivity(NewExclusiveActivity.this, LoginNewActivity.class);
        }
    }


    /**
     * Only navigations that contain the fixed callapp address are intercepted. Their query picks
     * the native target, and any other URL is left for the WebView to load.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);


        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This request-based callback is the one newer WebView versions use. The string-based
            // variant below routes the same types for the older callback.
            if (request != null && request.getUrl() != null) {

                Uri url = request.getUrl();
                String newUrl = url.getScheme().trim() + ":" + url.getEncodedSchemeSpecificPart();
                if (newUrl.contains("https://v.shop.example/callapp.html")) {
                    String type = url.getQuery();
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    // Set for every callapp URL before the query is checked, even when no route
                    // matches afterwards.
                    application.setMenberUserInfoIsUpdate(2);
                    if (!StringUtils.isEmpty(type)) {
                        // The first five routes compare the whole query. index opens main tab 0,
                        // mine opens tab 4 and find opens tab 2. A query with extra parameters,
                        // such as type=index&x=1, matches none of them.
                        if (type.equals("type=index")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("show_fragment_number", 0);
                            gotoActivity(NewExclusiveActivity.this, MainActivity.class, bundle);
                            return true;
                        } else if (type.equals("type=login")) {
                            // One-click login is used when it is enabled; otherwise the login
                            // screen is started with 10001, the value onActivityResult checks as
                            // the result code.
                            if (isOneClickLoginEnable()) {
                                oneClickLogin();
                            } else {
                                gotoActivity(NewExclusiveActivity.this, LoginNewActivity.class, null, true, 10001);
                            }
                            return true;
                        } else if (type.equals("type=mine")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("show_fragment_number", 4);
                            gotoActivity(NewExclusiveActivity.this, MainActivity.class, bundle);
                            return true;
                        } else if (type.equals("type=find")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("show_fragment_number", 2);
                            gotoActivity(NewExclusiveActivity.this, MainActivity.class, bundle);
                            return true;
                        } else if (type.equals("type=lowbuy")) {
                            // This variant closes the web page before opening the low-price
                            // screen, while the string variant below leaves it open.
                            finish();
                            gotoActivity(NewExclusiveActivity.this, LowPriceBuyingMainActivity.class);
                            return true;
                        } else if (newUrl.contains("type=callpay&aliPay=")) {
                            if (newUrl.contains("type=callpay&aliPay=")) {
                                int index = newUrl.indexOf("type=callpay&aliPay=");
                                if (index >= 0) {
                                    int startIndex = index + 20;
                                    String newValue = newUrl.substring(startIndex, newUrl.length());
                                    if (!StringUtils.isEmpty(newValue)) {
                                        payV2(newValue);
                                    } else {
                                        TipDialog.show(NewExclusiveActivity.this, "支付信息为空", 0);
                                    }

                                }
                            }
                            return true;
                        } else if (newUrl.contains("type=goodDetailed")) {
                            if (newUrl.contains("id=")) {
                                int index = newUrl.lastIndexOf("id=");
                                String goodID = newUrl.substring(index + 3, newUrl.length());
                                Bundle bundle = new Bundle();
                                bundle.putString("product_SysNo", goodID);
                                gotoActivity(NewExclusiveActivity.this, GoodsDetailActivity.class, bundle);
                            }
                            return true;
                        }
                    }

                }
            }
            // Anything not handled above, including a null request, is passed to the string
            // variant with a fixed address that lacks the callapp address. That call returns
            // false, so the WebView loads the request itself.
            return shouldOverrideUrlLoading(view, "http://www.baidu.com");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("----", "shouldOverrideUrlLoading:  ============ url = " + url);
            Log.e("----", "shouldOverrideUrlLoading:  ============ url = " + url);
            Log.e("----", "shouldOverrideUrlLoading:  ============ url = " + url);
            if (!StringUtils.isEmpty(url)) {
                if (url.contains("https://v.shop.example/callapp.html")) {
                    String para = url.substring(url.indexOf("?") + 1, url.length());
                    Log.e("==", "shouldOverrideUrlLoading:   para =" + para);
                    Log.e("==", "shouldOverrideUrlLoading:   para =" + para);
                    Log.e("==", "shouldOverrideUrlLoading:   para =" + para);
                    if (!StringUtils.isEmpty(para)) {
                        if (para.equals("type=index")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("show_fragment_number", 0);
                            gotoActivity(NewExclusiveActivity.this, MainActivity.class, bundle);
                            return true;
                        } else if (para.equals("type=login")) {
                            if (isOneClickLoginEnable()) {
                                oneClickLogin();
                            } else {
                                gotoActivity(NewExclusiveActivity.this, LoginNewActivity.class, null, true, 10001);
                            }
                            return true;
                        } else if (para.equals("type=mine")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("show_fragment_number", 4);
                            gotoActivity(NewExclusiveActivity.this, MainActivity.class, bundle);
                            return true;
                        } else if (para.equals("type=find")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("show_fragment_number", 2);
                            gotoActivity(NewExclusiveActivity.this, MainActivity.class, bundle);
                            return true;
                        } else if (para.equals("type=lowbuy")) {
                            gotoActivity(NewExclusiveActivity.this, LowPriceBuyingMainActivity.class);
                            return true;
                        } else if (url.contains("type=callpay&aliPay=")) {
                            // Uses the same 20-character marker arithmetic as the request variant,
                            // so ...&aliPay=abc yields abc through to the end of the URL.
                            if (url.contains("type=callpay&aliPay=")) {
                                int index = url.indexOf("type=callpay&aliPay=");
                                if (index >= 0) {
                                    int startIndex = index + 20;
                                    String newValue = url.substring(startIndex, url.length());
                                    if (!StringUtils.isEmpty(newValue)) {
                                        payV2(newValue);
                                    } else {
                                        TipDialog.show(NewExclusiveActivity.this, "支付信息为空", 0);
                                    }

                                }
                            }
                            return true;
                        } else if (url.contains("type=goodDetailed")) {
                            if (url.contains("id=")) {
                                int index = url.lastIndexOf("id=");
                                String goodID = url.substring(index + 3, url.length());
                                Bundle bundle = new Bundle();
                                bundle.putString("product_SysNo", goodID);
                                gotoActivity(NewExclusiveActivity.this, GoodsDetailActivity.class, bundle);
                            }
                            return true;
                        }
                    }

                }
            }
            // Returning false lets the WebView load the URL normally.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Keeps pageUrl current, so getAppToken checks the host of the page now loading rather
            // than the one first opened.
            pageUrl = s;

        }

        // Forwards main-frame load errors unchanged to the given AgentWeb UI controller.
        public void onMainFrameError(AbsAgentWebUIController absAgentWebUIController, WebView webView, int i, String s, String s1) {
            absAgentWebUIController.onMainFrameError(webView, i, s, s1);

        }

        // This and the remaining client callbacks only defer to the base client. Because
        // shouldInterceptRequest returns the super result, no request is answered locally here.
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);


        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    };


    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        // Progress updates are not acted on in this client.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(title) && title.length() > 10) {
                title.substring(0, 10).concat("...");
            }
        }
    };

    /**
     * The right menu, cancel, save and main-screen callbacks are left empty on this screen.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * AgentWeb.back returns false when the web view has no page to return to, and only then is the
     * screen closed. The close button therefore first steps back through visited pages.
     */
    @Override
    public void backFinish() {

        //设置退出
        if (!mAgentWeb.back()) {
            finish();
        }

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets AgentWeb consume key events such as Back while it has history; otherwise the
        // activity's default handling applies.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Created along with the activity on the main thread. Its no-argument Handler is therefore
     * tied to the main looper, and handleMessage runs where dialogs can be shown.
     */
    private PayHandler mPayHandler = new PayHandler();

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is posted to mPayHandler as message what=1, and each call starts its own thread.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NewExclusiveActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    class PayHandler extends Handler {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1: {
                    // PayResult wraps the map returned by the SDK, and its result status alone
                    // chooses which dialog appears.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResultStatus();

                    // Only status 9000 counts as success; any other value, null included, shows
                    // the failure dialog. Both dialogs open the order screen and close this page
                    // once confirmed.
                    if (TextUtils.equals(resultInfo, "9000")) {

                        MessageDialog.show(NewExclusiveActivity.this, "", "\n支付成功!", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NewExclusiveActivity.this.gotoActivity(NewExclusiveActivity.this, OrderInfoNewActivity.class, null);
                                NewExclusiveActivity.this.finish();
                            }
                        });
                    } else {
                        MessageDialog.show(NewExclusiveActivity.this, "", "\n支付失败!", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NewExclusiveActivity.this.gotoActivity(NewExclusiveActivity.this, OrderInfoNewActivity.class, null);
                                NewExclusiveActivity.this.finish();

                            }
                        });
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, so any returning screen that sets 10001 makes the page
        // reload with the current login state.
        if (resultCode == 10001) {
            SwapSpaceApplication application = (SwapSpaceApplication) this.getApplication();
            String newWebUrl;
            if (application.imdata.getIsLogin()) {
                UserMessAgeBean messAgeBean = application.imdata.getUserMessAgeBean();
                String token = messAgeBean.getCustomerCode();
                String phone = messAgeBean.getCellPhone();
                // Unlike onCreate, the reload also passes the phone number; for phone P and code
                // C1 it gives "U?cellPhone=P&customerCode=C1&comeFrom=app".
                newWebUrl = acivitiesUrls +  "?cellPhone=" + phone + "&customerCode=" + token + "&comeFrom=app";
            } else {
                newWebUrl =  acivitiesUrls  + "?cellPhone=" + "" + "&customerCode=" + "" + "&comeFrom=app";
            }
            // Removes the old WebView from the parent first, so only the new AgentWeb's view
            // remains in llWebview.
            llWebview.removeAllViews();
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llWebview, new LinearLayout.LayoutParams
                            ( LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator(-1, 2)
                    .setWebViewClient(mWebViewClient)//设置 WebViewClient
                    .setWebChromeClient(mWebChromeClient) //同上
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()
                    .ready()
                    .go(newWebUrl);
            if (mAgentWeb != null) {
                // The bridge has to be registered again because the new AgentWeb instance has a
                // fresh WebView without it.
                mAgentWeb.getJsInterfaceHolder().addJavaObject("app", new JsInterface());
            }
            // Resizes the status-bar spacer exactly as onCreate does.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            tvTop.setBackgroundColor(getResources().getColor(R.color.transparent));
            tvTop.setLayoutParams(params);
            tvTop.setVisibility(View.VISIBLE);
        }
    }
}
