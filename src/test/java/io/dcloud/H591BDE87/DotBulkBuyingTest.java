package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.personal.LargeAmountPurchaseActivity;
import io.dcloud.H591BDE87.ui.personal.PayLargePurchaseActivity;
import server.ReplacementServer;

/** Job 84: me tab → 网点 → the large-purchase permission is bought (beans and Alipay) → dot-price buying (type 8). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DotBulkBuyingTest {

    @After
    public void stop() {
        // Set back to not paid so the next test starts with Alipay refusing.
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void permissionBoughtThenDotPrices() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainActivity main = (MainActivity) AppHost.loginFromMeTab("13800000003", "pass6789");

        // Without the permission the dot button offers it: 500 beans, 45 of them the user's, 455 to pay.
        LargeAmountPurchaseActivity offer = (LargeAmountPurchaseActivity) dotButton(main);
        // Worked numbers: 500 beans are asked, the user holds 45, so 500 − 45 = 455 is paid in
        // cash.
        AppHost.waitUntil("the price", () -> AppHost.texts(offer).contains("500.0粒转换豆"));
        AppHost.tap(offer.getWindow().getDecorView(), "立即开通");
        PayLargePurchaseActivity pay = (PayLargePurchaseActivity) AppHost.next(offer);
        assertTrue(AppHost.texts(pay).containsAll(List.of("支付500.0粒转换豆开通权限", "-45.0", "充值¥455.0抵扣455.0粒转换豆")));

        // Alipay answers not paid: nothing changes on the server.
        AppHost.tap(pay.getWindow().getDecorView(), "立即支付");
        // The paid flag is still false here, so Alipay refuses. The server keeps the 45 beans and
        // grants no permission.
        AppHost.waitUntil("the refusal", () -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(45.0, user(server).getDoubleValue("converBeanAmount"), 0.001);
        assertTrue(server.list("largePurchasers").isEmpty());

        // Paid: the screen opens dot-price buying, and Alipay's notice grants the permission for the beans and the cash.
        PayTask.setPaidForTest(true);
        AppHost.tap(pay.getWindow().getDecorView(), "立即支付");
        // The buying screen starts after the payment returns, so the test waits for the intent.
        AppHost.waitUntil("the buying screen", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("权限开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LowPriceBuyingMainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The user's 45 beans are spent with the 455 cash, leaving 0.
        assertEquals(0.0, user(server).getDoubleValue("converBeanAmount"), 0.001);
        assertEquals("C10003", server.list("largePurchasers").get(0).getString("customerCode"));

        // From then on the dot button goes straight to buying at dot prices.
        Activity buying = dotButton(main);
        assertTrue("opened " + buying, buying instanceof LowPriceBuyingMainActivity);
        // Type 8 is the dot-price buying; the intent's default of 0 would mean the extra is
        // missing.
        assertEquals(8, buying.getIntent().getIntExtra("type", 0));
        AppHost.waitUntil("the type-8 home", () -> AppHost.texts(buying).contains("全部"));
    }

    /** The me tab's 网点 button: the update check, then the permission query; the screen it opens. */
    private static Activity dotButton(MainActivity main) throws Exception {
        Screens.selectTab(main, "我的");
        main.findViewById(R.id.btn_fragment_me_dot).performClick();
        // The update check and the permission query come before the start, so the test waits for
        // it.
        AppHost.waitUntil("the dot screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return AppHost.next(main);
    }

    private static JSONObject user(ReplacementServer server) {
        return server.user("C10003");
    }
}
