/*
 * Places mall orders against a replacement server and pays them through a stubbed Alipay.
 * shopperWithAnAddress seeds a default address and makes an Alipay launch intent resolve, and
 * confirmTheCartsChoice logs in and settles the cart into the confirm screen. From the confirm
 * screen, submit opens the payment screen. After paying, the tests read the newest order, the cart
 * lines and the user's bean balance straight from the server's data. PayTask's paid flag decides
 * whether a payment succeeds, and stop resets it.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.dcloud.H591BDE87.fragment.ShopNewFragment;
import io.dcloud.H591BDE87.ui.order.OrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeWayOrderActivity;
import server.ReplacementServer;

/** Job: confirm a mall order (from the cart or bought at once from the detail) and pay it through Alipay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CheckoutTest {

    @After
    public void stop() {
        // The flag is static state; resetting it keeps a paid result from one test out of the
        // tests that expect 支付失败.
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void theCartsChoiceIsOrderedWithFewerBeansAndLeftUnpaid() throws Exception {
        ReplacementServer server = shopperWithAnAddress();
        OrderConfirmNewAcitivyt confirm = confirmTheCartsChoice();

        // 2 biscuits at 12.90: 2 red-envelope beans and 4 conversion beans (their parts of the price) by default.
        AppHost.waitUntil("the order", () -> AppHost.texts(confirm).containsAll(List.of("苏打饼干", "张小满", "13800000001", "x2", "¥25.8", "-¥2", "-4", "19.8")));

        // More conversion beans than the order may use: the code's own word; then none.
        useBeans(confirm, "10");
        // Ten is above the four usable beans, so the confirm screen refuses in a dialog and keeps
        // its old figures.
        assertTrue(AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("您可用的转换豆为4"));
        // The refusal must be dismissed first, or the next useBeans would find this dialog as the
        // shown one.
        AppHost.shownDialog().dismiss();
        useBeans(confirm, "0");
        // With no conversion beans, only the 2 red-envelope beans come off: 25.8 − 2 = 23.8.
        AppHost.waitUntil("the new cost", () -> AppHost.texts(confirm).contains("23.8"));

        MoneyRechargeWayOrderActivity pay = submit(confirm);
        assertTrue(AppHost.texts(pay).contains("¥23.8"));
        AppHost.tap(pay.findViewById(R.id.btn_money_recharge_wechat));
        // The paid flag is false in this test, so the payment ends in failure and offers a retry.
        AppHost.waitUntil("the payment's end", () -> AppHost.texts(pay).contains("支付失败 ！"));
        assertTrue(AppHost.texts(pay).contains("重新支付"));

        JSONObject order = newestOrder(server);
        // State 1 is the unpaid order; the paid order in the next test reaches state 2.
        assertEquals(1, order.getIntValue("state"));
        assertEquals(23.8, order.getDoubleValue("paymentAmount"), 0.001);
        assertEquals(0, order.getDoubleValue("converBeanAmount"), 0.001);
        // Only the chosen lines leave the cart: the biscuits were chosen and go, the washing
        // liquid was not and stays.
        assertNull("ordered goods leave the cart", CartTest.line(server, 1001));
        assertNotNull(CartTest.line(server, 1005));
        assertEquals(56.5, server.user("C10001").getDoubleValue("beanAmount"), 0.001);
    }

    @Test
    public void aGoodsBoughtAtOnceIsPaid() throws Exception {
        ReplacementServer server = shopperWithAnAddress();
        // Set before the payment so this test's payment succeeds; stop sets it back.
        PayTask.setPaidForTest(true);
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity detail = ProductDetailTest.openFromHome(main, "厨乐 不粘炒锅 32cm");
        AppHost.waitUntil("the product", () -> AppHost.texts(detail).contains("不粘炒锅 32cm"));
        AppHost.tap(detail.findViewById(R.id.btn_good_detail_cxchange));
        // The confirm screen may start only after the detail's server call returns, so the test
        // waits for it before reading it.
        AppHost.waitUntil("the confirm screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderConfirmNewAcitivyt confirm = (OrderConfirmNewAcitivyt) AppHost.next(detail);
        AppHost.waitUntil("the order", () -> AppHost.texts(confirm).contains("不粘炒锅"));
        assertTrue(AppHost.texts(confirm).containsAll(List.of("x1", "129")));

        MoneyRechargeWayOrderActivity pay = submit(confirm);
        AppHost.tap(pay.findViewById(R.id.btn_money_recharge_wechat));
        AppHost.waitUntil("the payment's end", () -> AppHost.texts(pay).contains("支付成功 ！"));
        JSONObject order = newestOrder(server);
        assertEquals(2, order.getIntValue("state"));
        assertEquals(1004, order.getJSONArray("items").getJSONObject(0).getIntValue("productId"));
        assertEquals(14, server.goods(1004).getIntValue("stockNum"));
        // Buying from the detail creates the order without taking the cart's biscuit line out of
        // the cart.
        assertNotNull("a goods bought at once leaves the cart as it was", CartTest.line(server, 1001));
    }

    @Test
    public void anOrderWhoseCostChangedMeanwhileIsRefused() throws Exception {
        ReplacementServer server = shopperWithAnAddress();
        // The number of orders before the attempt, so the test can check that none was added.
        int seeded = server.list("orders").size();
        OrderConfirmNewAcitivyt confirm = confirmTheCartsChoice();
        AppHost.waitUntil("the order", () -> AppHost.texts(confirm).contains("19.8"));
        // The red-envelope beans are spent elsewhere before the order is sent.
        server.user("C10001").put("beanAmount", 0);

        MoneyRechargeWayOrderActivity pay = submit(confirm);
        AppHost.tap(pay.findViewById(R.id.btn_money_recharge_wechat));
        AppHost.waitUntil("the refusal", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("订单金额有误，请重新下单"));
        // A refused order adds no order and leaves the cart line in place.
        assertEquals(seeded, server.list("orders").size());
        assertNotNull(CartTest.line(server, 1001));
    }

    @Test
    public void theOrderHoldsTheConfirmedGoodsWhenTheCartChangesBeforePaying() throws Exception {
        ReplacementServer server = shopperWithAnAddress();
        OrderConfirmNewAcitivyt confirm = confirmTheCartsChoice();
        AppHost.waitUntil("the order", () -> AppHost.texts(confirm).contains("19.8"));
        MoneyRechargeWayOrderActivity pay = submit(confirm);
        // The washing liquid is chosen too, on another phone, before this one pays.
        CartTest.line(server, 1005).put("isSelected", 1);

        AppHost.tap(pay.findViewById(R.id.btn_money_recharge_wechat));
        AppHost.waitUntil("the payment's end", () -> AppHost.texts(pay).contains("支付失败 ！"));
        JSONObject order = newestOrder(server);
        assertEquals(1, order.getJSONArray("items").size());
        assertEquals(1001, order.getJSONArray("items").getJSONObject(0).getIntValue("productId"));
        assertNotNull(CartTest.line(server, 1005));
    }

    /** The shopper logs in and settles the cart's choice: the confirm screen. */
    static OrderConfirmNewAcitivyt confirmTheCartsChoice() throws Exception {
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        Screens.selectTab(main, "购物车");
        View cart = CartTest.tab((AppCompatActivity) main, ShopNewFragment.class);
        AppHost.waitUntil("the cart", () -> AppHost.texts(cart).contains("洗衣液"));
        AppHost.tap(cart.findViewById(R.id.btn_shopping_cart_settlement));
        // Settling starts the confirm screen from main, not from the cart view, so the next
        // activity is read from main.
        return (OrderConfirmNewAcitivyt) AppHost.next(main);
    }

    /** A fresh server where 张小满 (C10001) has a default address, on a phone with Alipay. */
    static ReplacementServer shopperWithAnAddress() throws Exception {
        ReplacementServer server = AppHost.startServer();
        server.list("addresses").add(new JSONObject().fluentPut("id", 1).fluentPut("customerCode", "C10001").fluentPut("area", "广东省深圳市南山区")
                .fluentPut("provinceCode", "440305").fluentPut("addressDetail", "科技园路1号").fluentPut("contactName", "张小满")
                .fluentPut("contactCellPhone", "13800000001").fluentPut("isDefault", 1).fluentPut("state", 1));
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        // Registering a match for the alipays scheme makes the package manager resolve it, as if
        // the Alipay app were installed on the phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        return server;
    }

    /** The order made last (the seed holds the shopper's earlier orders). */
    static JSONObject newestOrder(ReplacementServer server) {
        List<JSONObject> orders = server.list("orders");
        // The last entry in the list is taken as the order made last; an empty list throws.
        return orders.get(orders.size() - 1);
    }

    /** Taps the conversion beans field and enters this many. */
    private static void useBeans(Activity confirm, String beans) {
        AppHost.tap(confirm.findViewById(R.id.et_use_bean));
        View input = AppHost.shownDialog().getWindow().getDecorView();
        // The dialog's first EditText is the bean amount field, and 确定 applies the entered value.
        AppHost.first(input, EditText.class).setText(beans);
        AppHost.tap(input, "确定");
    }

    static MoneyRechargeWayOrderActivity submit(Activity confirm) throws Exception {
        AppHost.tap(confirm.findViewById(R.id.btn_order_pay));
        // The pay button starts the payment screen from the confirm screen, which is read as its
        // next started activity.
        return (MoneyRechargeWayOrderActivity) AppHost.next(confirm);
    }
}
