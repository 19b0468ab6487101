package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import java.util.List;

import io.dcloud.H591BDE87.ui.main.HotNewDoorActivity;
import server.ReplacementServer;

/**
 * Job: buy a hot-activity goods: the activity's list (opened from the fresh-goods page's hot activity tile), its
 * confirm screen with the activity address and price, submit and Alipay; the buy limit holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class HotActivityOrderTest {

    /**
     * The confirm screen's fee tip restarts its animation whenever it ends, though it is hidden. Robolectric steps
     * view animations itself, hidden or not, and its clock would never rest; real animations step as a view draws.
     */
    @Before
    public void animateAsDrawn() {
        ShadowView.setUseRealViewAnimations(true);
    }

    /**
     * Real view animations are a global Robolectric switch; turning it back off keeps it from
     * reaching later test classes.
     */
    @After
    public void stop() {
        ShadowView.setUseRealViewAnimations(false);
        AppHost.stopServer();
    }

    @Test
    public void anActivityGoodsIsOrderedOncePerShopper() throws Exception {
        ReplacementServer server = CheckoutTest.shopperWithAnAddress();
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        // The fresh-goods page's hot activity tile, its goods in stock, opens the activity's list.
        Screens.selectTab(main, "首页");
        AppHost.tap(main.getWindow().getDecorView(), "生鲜包邮");
        Activity fresh = AppHost.next(main);
        AppHost.waitUntil("the hot activity tile", () -> fresh.findViewById(R.id.ll_goto) != null);
        assertFalse(AppHost.texts(fresh).contains("已抢光"));
        AppHost.tap(fresh.findViewById(R.id.ll_goto));
        Activity list = AppHost.next(fresh);
        assertTrue(list instanceof HotNewDoorActivity);
        View items = list.findViewById(R.id.swipe_target);
        AppHost.waitUntil("the activity's goods", () -> AppHost.texts(items).contains("苏打饼干 400g"));
        assertTrue(AppHost.texts(items).containsAll(List.of("9.9", "原价：¥12.9")));

        // Cash 9.90 plus 2.00 of red-envelope beans.
        Activity confirm = grab(list);
        List<String> shown = AppHost.texts(confirm);
        // The total ¥11.9 is 9.9 in cash plus the 2 in beans shown as -¥2; only the 9.9 goes to
        // Alipay.
        assertTrue(shown.toString(), shown.containsAll(List.of("张小满", "苏打饼干", "¥11.9", "-¥2", "9.9")));
        AppHost.tap(confirm.findViewById(R.id.btn_order_pay));
        // Alipay is not set to pay here, so the payment ends in failure and the order is left
        // unpaid.
        AppHost.waitUntil("the payment's end", () -> dialogSays("支付失败"));
        JSONObject order = CheckoutTest.newestOrder(server);
        assertEquals("activity", order.getString("orderType"));
        assertEquals(1, order.getIntValue("state"));
        assertEquals(9.9, order.getDoubleValue("paymentAmount"), 0.001);
        assertEquals(56.5, server.user("C10001").getDoubleValue("beanAmount"), 0.001);
        // Closes the failure dialog, so the dialog checked after the second submit is the refusal.
        AppHost.pressDialogButton();

        // The activity sells one piece to each shopper.
        Activity again = grab(list);
        AppHost.tap(again.findViewById(R.id.btn_order_pay));
        AppHost.waitUntil("the refusal", () -> dialogSays("每人限购1件"));
        // The refused second order leaves the first as the newest order: nothing new was recorded.
        assertEquals(order, CheckoutTest.newestOrder(server));
    }

    /** Taps the first goods' grab button; the confirm screen it opens, once its cost is worked out. */
    private static Activity grab(Activity list) throws Exception {
        AppHost.tap(list.findViewById(R.id.swipe_target), "抢");
        Activity confirm = AppHost.next(list);
        // The address name and the price arrive after the server answers; waiting for both keeps
        // the pay tap from acting on an empty form.
        AppHost.waitUntil("the activity address and cost", () -> AppHost.texts(confirm).containsAll(List.of("张小满", "9.9")));
        return confirm;
    }

    private static boolean dialogSays(String words) {
        // Matches part of a text, since the dialog's message may hold more words around it.
        return AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).stream().anyMatch(t -> t.contains(words));
    }
}
