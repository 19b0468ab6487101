package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jmf.addsubutils.AddSubUtils2;

import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.main.MainGoldenActivity;
import com.seldenix.space.zh.ui.main.MainGoldenPlusActivity;
import com.seldenix.space.zh.ui.order.OrderConfirmAcitivyt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotSelectWaysActivity;
import io.dcloud.H591BDE87.ui.order.OrderSuccesActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import server.ReplacementServer;

/**
 * Jobs 13 and 128: the older tree's golden-bean hosts and their cart. Nothing in the built tree opens them; the older main
 * screen's 好货 menu starts them with a plain intent, as the test does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class GoldenHostsTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** The golden host as the older main screen's menu opens it. */
    static Activity openGolden() throws Exception {
        // Started with a plain intent, as the older main screen's 好货 menu does.
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainGoldenActivity.class));
    }

    /** Logs in through the older login that a tab needing a user opened; the host gets its result. */
    static void logInFrom(Activity host, String phone, String password) throws Exception {
        Activity login = AppHost.next(host);
        assertTrue(login instanceof LoginActivity);
        AppHost.type(login, R.id.et_login_username, phone);
        AppHost.type(login, R.id.et_login_password, password);
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // The login has to finish before backTo, or the host gets no result to show the tab with.
        AppHost.waitUntil("the login", login::isFinishing);
        AppHost.backTo(host, login);
    }

    /** Waits, drawing frames as the display does while the pager slides to the page, until the texts show. */
    static void waitShown(Activity host, String what, String... texts) {
        try {
            AppHost.waitUntil(what, () -> {
                // A frame is drawn on every poll; without it the pager's slide never ends and the
                // page's texts never show.
                AppHost.frame(host);
                return AppHost.texts(host).containsAll(List.of(texts));
            });
        } catch (AssertionError e) {
            // The texts on screen are added so a timeout shows what was there instead.
            throw new AssertionError(e.getMessage() + "; shown: " + AppHost.texts(host));
        }
    }

    /** Job 13: each bottom tab of both hosts shows its page; 好货's menu leads from one host to the other, 首页 back to the mall. */
    @Test
    public void theGoldenHostsShowTheirTabs() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity golden = openGolden();
        WebView web = AppHost.first(golden.findViewById(R.id.vp_home), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(UrlUtils.URL_JS_INTERACTION + "jindou.html", url);
        // The web view records only the URL, so the page's content is fetched from the replacement
        // server.
        try (InputStream in = new URL(server.url() + "/appstaticIndex/jindou.html").openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("五常大米 10kg ¥99.0") && page.contains("食品生鲜"));
        }

        Screens.selectTab(golden, "发现");
        waitShown(golden, "the roles", "商家", "城市服务商", "运营中心", "小伙伴点");
        AppHost.tap(golden.getWindow().getDecorView(), "小伙伴点");
        // getNextStartedActivity takes the intent off the queue, so it cannot be mistaken for the
        // login opened next.
        assertEquals(DotSelectWaysActivity.class.getName(), shadowOf(golden).getNextStartedActivity().getComponent().getClassName());

        // 我的 needs a user: the older login opens, and its result shows the tab.
        Screens.selectTab(golden, "我的");
        logInFrom(golden, "13800000001", "abc12345");
        waitShown(golden, "the me tab", "张小满", "1200", "账户明细", "包裹已签收", "您的包裹已签收");
        AppHost.tap(golden.getWindow().getDecorView(), "更多");
        assertTrue(AppHost.texts(golden).containsAll(List.of("我的兑换码", "被转豆", "卡券")));

        // 好货 opens the menu; its first picture is the golden plus host, which this one hands over to.
        Screens.selectTab(golden, "好货");
        View plusPicture = golden.findViewById(R.id.iv_up_gold_bean_plus);
        assertTrue(plusPicture.isShown());
        AppHost.tap(plusPicture);
        // Handing over to the plus host finishes the golden host.
        assertTrue(golden.isFinishing());
        Activity plus = AppHost.next(golden);
        assertTrue(plus instanceof MainGoldenPlusActivity);
        web = AppHost.first(plus.findViewById(R.id.vp_home), WebView.class);
        assertEquals(UrlUtils.URL_JS_INTERACTION + "jindouJ.html", shadowOf(web).getLastLoadedUrl());
        Screens.selectTab(plus, "我的");
        waitShown(plus, "the me tab", "张小满");

        Screens.selectTab(plus, "首页");
        Intent mall = shadowOf(plus).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        // Default -1, so a missing extra fails rather than passing as tab 0.
        assertEquals(0, mall.getIntExtra("show_fragment_number", -1));
        assertTrue(plus.isFinishing());
    }

    /**
     * Job 128: the older cart (兑换箱) of a golden host and its checkout for beans. Settling with nothing chosen is
     * refused; one goods, one more piece, exchanged for conversion beans: the order leaves the cart and takes the beans.
     */
    @Test
    public void theOlderCartExchangesGoodsForBeans() throws Exception {
        ReplacementServer server = CheckoutTest.shopperWithAnAddress();
        // The biscuits are also an operations-centre goods, at its own price: the shopper's cart keeps their exchange price.
        server.list("organProducts").add(JSONObject.parseObject("{ProductSysNo: 1001, CurrencyPoint: 60, Product_Unit: '箱', Product_UnitDescription: '20袋', Stock: 90}"));
        Activity golden = openGolden();
        Screens.selectTab(golden, "兑换箱");
        logInFrom(golden, "13800000001", "abc12345");
        waitShown(golden, "the cart", "苏打饼干 400g", "薰衣草洗衣液 2kg", "2748  转换豆", "结算(3)");

        // With everything ticked, this box clears all choices, so settling is refused.
        AppHost.tap(golden.findViewById(R.id.cb_shopping_cart_check_count));
        AppHost.tap(golden.findViewById(R.id.btn_shopping_cart_settlement));
        assertEquals("请选择要兑换的商品", ShadowToast.getTextOfLatestToast());

        View row = row(golden, "苏打饼干 400g");
        AppHost.tap(row.findViewById(R.id.cb_shopping_cart_status));
        AppHost.tap(((AddSubUtils2) row.findViewById(R.id.add_sub_shopping_car)).getBtnJIa());
        // Two pieces become three: 3 × 129 = 387 beans, and 结算(3) counts pieces, not lines.
        waitShown(golden, "the third piece", "387  转换豆", "快递费：包邮", "结算(3)");
        assertEquals(3, CartTest.line(server, 1001).getIntValue("amount"));

        AppHost.tap(golden.findViewById(R.id.btn_shopping_cart_settlement));
        Activity confirm = AppHost.next(golden);
        assertTrue(confirm instanceof OrderConfirmAcitivyt);
        AppHost.waitUntil("the address", () -> AppHost.texts(confirm).containsAll(List.of("张小满", "13800000001", "包邮", "387转换豆")));
        AppHost.tap(confirm.findViewById(R.id.btn_order_pay));
        AccountTest.press("是否确认兑换?", "确认");
        AppHost.waitUntil("the success screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity success = AppHost.next(confirm);
        assertTrue(success instanceof OrderSuccesActivity);
        AppHost.waitUntil("the goods", () -> AppHost.texts(success).containsAll(List.of("您已成功支付转换豆387粒", "苏打饼干 400g")));

        // 1200 − 387 = 813 beans left.
        assertEquals(1200 - 387, server.user("C10001").getIntValue("converBeanAmount"));
        // A null line means the ordered goods left the cart.
        assertEquals(null, CartTest.line(server, 1001));
        JSONObject order = CheckoutTest.newestOrder(server);
        assertEquals(387, order.getIntValue("converBeanAmount"));
        assertEquals(0, order.getIntValue("expressBean"));
        AppHost.backTo(golden, confirm);
        // Frames are drawn while waiting because the cart reloads only after the host is back on
        // screen.
        AppHost.waitUntil("the cart without the order", () -> {
            AppHost.frame(golden);
            return AppHost.texts(golden).contains("薰衣草洗衣液 2kg") && !AppHost.texts(golden).contains("苏打饼干 400g");
        });
    }

    /** The cart row showing this goods. */
    static View row(Activity host, String goods) {
        // Only the rows laid out as children are searched; a row scrolled out of view is reported
        // as absent.
        RecyclerView list = host.findViewById(R.id.rlv_terminal);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(goods)) return list.getChildAt(i);
        }
        throw new AssertionError(goods + " is not in the cart");
    }
}
