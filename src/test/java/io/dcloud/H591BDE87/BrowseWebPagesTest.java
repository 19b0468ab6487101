package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;


import com.dx.mobile.captcha.DXCaptchaView;
import com.seldenix.space.zh.ui.main.MainGoldenPlusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.ui.goods.classify.GoodClassifyActivity;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.help.HelpCenterDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.order.OrderInfoNewActivity;
import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.ui.tools.NewExclusiveActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PageGridView;
import server.ReplacementServer;

/**
 * Jobs: a campaign tile (新人专享) opens its H5 page for a logged-in user, and the golden-bean home shows its page;
 * the pages' links and bridge calls open the app's screens. Robolectric's WebView loads nothing, so the tests play
 * the browser engine: they fetch the page from the server and hand each link the user taps to the page's
 * WebViewClient, and each script call to the object the page added under its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BrowseWebPagesTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void theCampaignTileOpensItsPageWhoseLinksOpenTheAppsScreens() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.open();
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);

        // The tile is on the menu's second page; a guest is sent to log in first.
        PageGridView menu = main.findViewById(R.id.pagingGridView2);
        menu.scrollBy(menu.getWidth(), 0);
        AppHost.frame(main);
        AppHost.tap(main.getWindow().getDecorView(), "新人专享");
        Activity login = AppHost.next(main);
        assertTrue(login instanceof LoginNewActivity);
        logIn(login, "13800000001", "abc12345");

        AppHost.tap(main.getWindow().getDecorView(), "新人专享");
        Activity campaign = AppHost.next(main);
        assertTrue(campaign instanceof NewExclusiveActivity);
        WebView web = AppHost.first(campaign.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.matches("https://(test\\.)?mall\\.example/#/activity0903\\?customerCode=C10001&comeFrom=app"));

        // The page's bridge hands the user's token to a page on the campaign's host, and to none elsewhere.
        Object app = shadowOf(web).getJavascriptInterface("app");
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertFalse(OkGo.getAuthorizationAccessToken().isEmpty());
        assertEquals(OkGo.getAuthorizationAccessToken(), app.getClass().getMethod("getAppToken").invoke(app));
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://news.example/", null);
        assertEquals("", app.getClass().getMethod("getAppToken").invoke(app));

        // The page from the server: the campaign's goods with their activity prices.
        Map<String, String> links = page(server, url);
        assertTrue(links.keySet().toString(), links.keySet().containsAll(List.of("苏打饼干 400g ¥9.9", "每日坚果 30袋 ¥39.0")));

        click(web, links.get("苏打饼干 400g ¥9.9"));
        Intent detail = shadowOf(campaign).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("product_SysNo"));

        click(web, links.get("活动规则"));
        Intent help = shadowOf(campaign).getNextStartedActivity();
        assertEquals(HelpCenterDetailActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra("detaillUrl").endsWith("/HelpView/21"));

        click(web, links.get("登录领取"));
        assertEquals(LoginNewActivity.class.getName(), shadowOf(campaign).getNextStartedActivity().getComponent().getClassName());

        // Buying hands the order to Alipay, which answers "not paid" here; the page then opens the order list.
        click(web, links.get("立即抢购"));
        AppHost.waitUntil("the payment's answer", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("支付失败!"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        assertEquals(OrderInfoNewActivity.class.getName(), shadowOf(campaign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGoldenBeanHomePageOpensSearchClassifyAndDetail() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Its host, the older tree's MainGoldenPlusActivity, as the golden menu starts it.
        Activity host = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainGoldenPlusActivity.class));
        WebView web = AppHost.first(host.findViewById(R.id.vp_home), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(UrlUtils.URL_JS_INTERACTION + "jindouJ.html", url);

        Map<String, String> links = page(server, url);
        assertTrue(links.keySet().toString(), links.keySet().containsAll(List.of("食品生鲜", "家居日用", "五常大米 10kg ¥99.0")));

        click(web, links.get("五常大米 10kg ¥99.0"));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1008", detail.getStringExtra("product_SysNo"));

        click(web, links.get("搜五常大米"));
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("五常大米", search.getStringExtra("search_key"));
        Activity found = AppHost.start(search);
        AppHost.waitUntil("the goods the page lists, found", () -> AppHost.texts(found).contains("五常大米 10kg"));

        click(web, links.get("家居日用"));
        Intent classify = shadowOf(host).getNextStartedActivity();
        assertEquals("2", classify.getStringExtra("good_classify"));
        Activity classifyScreen = AppHost.start(classify);
        assertTrue(classifyScreen instanceof GoodClassifyActivity);
        assertTrue(AppHost.texts(classifyScreen).contains("商品分类"));
    }

    /** The page fetched from the server (the section that the URL's #route names, if any): each link's text and its href or script. */
    private static Map<String, String> page(ReplacementServer server, String url) throws Exception {
        Uri uri = Uri.parse(url);
        String html;
        try (InputStream in = new URL(server.url() + uri.getPath()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (uri.getFragment() != null) {
            String route = uri.getFragment().replaceFirst("\\?.*", "");
            Matcher section = Pattern.compile("<section id=\"" + Pattern.quote(route) + "\">(.*?)</section>", Pattern.DOTALL).matcher(html);
            assertTrue(html, section.find());
            html = section.group(1);
        }
        Map<String, String> links = new LinkedHashMap<>();
        Matcher a = Pattern.compile("<a (?:href|onclick)=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        while (a.find()) links.put(a.group(2), a.group(1));
        return links;
    }

    /** A tap on a link: a script call goes to the object the page added under that name, a URL to the page's client. */
    private static void click(WebView web, String target) throws Exception {
        Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\((?:'([^']*)')?\\)").matcher(target);
        if (call.matches()) {
            Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
            if (call.group(3) == null) {
                bridge.getClass().getMethod(call.group(2)).invoke(bridge);
            } else {
                bridge.getClass().getMethod(call.group(2), String.class).invoke(bridge, call.group(3));
            }
        } else {
            Uri link = Uri.parse(target.replace("&amp;", "&"));
            boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
                public Uri getUrl() { return link; }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return true; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return new LinkedHashMap<>(); }
            });
            assertTrue("the app takes " + link, taken);
        }
        AppHost.idle();
    }

    private static void logIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.chec_login_sure).performClick();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        ((DXCaptchaView) ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view)).slide();
        AppHost.waitUntil("the login", () -> SwapSpaceApplication.getInstance().imdata.getIsLogin() && login.isFinishing());
    }
}
