/*
 * Tests the older order screens under Robolectric. They are reached either from the golden host's
 * me-tab buttons or from the order-success screen after an older cart checkout. Most tests drive
 * the screens through AppHost and then read the server's order records: the rating stored on an
 * item, state 4 after a receipt, state 5 after a cancel, an item hidden after a delete. Private
 * helpers log in, exchange one cart line and open the order centre. The two-argument
 * olderOrderCentre expects a golden host that is already logged in, so a test that exchanged first
 * can reuse it.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.dcloud.H591BDE87.ui.order.ConfirmationReceiptActivity;
import io.dcloud.H591BDE87.ui.order.ConfirmationReceiptSuccessActivity;
import io.dcloud.H591BDE87.ui.order.MealSuperActivity;
import io.dcloud.H591BDE87.ui.order.OrderActivity;
import io.dcloud.H591BDE87.ui.order.OrderDetailActivity;
import io.dcloud.H591BDE87.ui.order.OrderEvaluateActivity;
import io.dcloud.H591BDE87.ui.order.OrderInfoNewActivity;
import io.dcloud.H591BDE87.ui.order.OrderSuccesActivity;
import server.ReplacementServer;

/**
 * Jobs 23-24: the older order centres. The older me tab (in the golden host, see GoldenHostsTest) opens OrderActivity;
 * the order-success screen's 查看订单 opens OrderInfoNewActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class OlderOrdersTest {

    /**
     * Runs after every test, passed or failed, so a server started in one test is not left running
     * into the next.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** Job 23: a signed goods is rated from 待评价; no words and no stars are refused with the screen's own words. */
    @Test
    public void aSignedGoodsIsRatedOnce() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // This button opens the centre on its to-rate list.
        Activity orders = olderOrderCentre(R.id.btn_me_generation_evaluation);
        AppHost.waitUntil("the goods to rate", () -> AppHost.texts(orders).containsAll(List.of("压榨花生油", "10转换豆", "立即评价")));
        AppHost.tap(orders.getWindow().getDecorView(), "立即评价");
        Activity rate = AppHost.next(orders);
        assertTrue(rate instanceof OrderEvaluateActivity);
        AppHost.waitUntil("the goods", () -> AppHost.texts(rate).containsAll(List.of("压榨花生油", "10转换豆"))
                && AppHost.texts(rate).stream().anyMatch(t -> t.startsWith("成交时间：2024-03-01 ")));

        // Submit is tapped three times: with no words, then with words but no stars, each refused
        // by its own toast, and only then with all three bars set.
        View submit = rate.findViewById(R.id.btn_submit_comment);
        AppHost.tap(submit);
        assertEquals("请输入您的评论", ShadowToast.getTextOfLatestToast());
        AppHost.type(rate, R.id.et_evaluation, "油很香，包装完好");
        AppHost.tap(submit);
        assertEquals("请给商户评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.ratingBar_decs)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.ratingBar_logistics)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.ratingBar_service)).setRating(5);
        AppHost.tap(submit);
        AccountTest.press("评价成功", "确定");
        // Confirming the success dialog closes the rating screen.
        assertTrue(rate.isFinishing());

        // The rating is stored on the first item of the server's second order, with the logistics
        // bar's 4 kept as Transport_Score.
        JSONObject comment = server.list("orders").get(1).getJSONArray("items").getJSONObject(0).getJSONObject("comment");
        assertEquals("油很香，包装完好", comment.getString("content"));
        assertEquals(4, comment.getIntValue("Transport_Score"));
        AppHost.backTo(orders, rate);
        // Once rated, the goods leaves the to-rate list, which then shows it is empty.
        AppHost.waitUntil("the list without it", () -> AppHost.texts(orders).contains("无订单信息") && !AppHost.texts(orders).contains("立即评价"));
    }

    /** Job 24: the older centre's order detail and its meal orders (餐超). */
    @Test
    public void theOlderCentreShowsAnOrderAndTheMealOrders() throws Exception {
        AppHost.startServer();
        // The full-order button opens the centre on all orders.
        Activity orders = olderOrderCentre(R.id.btn_me_full_order);
        AppHost.waitUntil("all orders", () -> AppHost.texts(orders).containsAll(List.of("订单号：202403201000000003", "待支付", "原木抽纸")));
        AppHost.tap(orders.getWindow().getDecorView(), "商品详情");
        Activity detail = AppHost.next(orders);
        assertTrue(detail instanceof OrderDetailActivity);
        AppHost.waitUntil("the order", () -> AppHost.texts(detail).containsAll(List.of("待支付", "订单编号: 202403201000000003",
                "收货人：张小满  13800000001", "广东省深圳市南山区科技园路1号", "共1件商品", "6转换豆 53.7元", "原木抽纸")));
        AppHost.backTo(orders, detail);

        AppHost.tap(orders.getWindow().getDecorView(), "餐超");
        Activity meals = AppHost.next(orders);
        assertTrue(meals instanceof MealSuperActivity);
        AppHost.waitUntil("the meal orders", () -> AppHost.texts(meals).containsAll(List.of("全部", "现磨咖啡", "+30")));
    }

    /** The older centre's 待收货: the parcel's goods are received through the receipt screen, and the order is signed. */
    @Test
    public void theOlderCentreReceivesAParcel() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity orders = olderOrderCentre(R.id.btn_me_collect_goods);
        AppHost.waitUntil("the order to receive", () -> AppHost.texts(orders).containsAll(List.of("订单号：202403101000000001", "确认收货")));
        AppHost.tap(orders.getWindow().getDecorView(), "确认收货");
        Activity receipt = AppHost.next(orders);
        assertTrue(receipt instanceof ConfirmationReceiptActivity);
        AppHost.waitUntil("the goods", () -> AppHost.texts(receipt).contains("每日坚果"));
        AppHost.tap(receipt.findViewById(R.id.btn_confirm_mation_receipt));
        // The receipt button asks once more; only 确定 sends it.
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the receipt", receipt::isFinishing);
        assertTrue(AppHost.next(receipt) instanceof ConfirmationReceiptSuccessActivity);
        // State 4 on the server's first order marks it signed.
        assertEquals(4, server.list("orders").get(0).getIntValue("state"));
    }

    /** Leaving the receipt screen by its back arrow within its countdown stays left: no order centre opens after it. */
    @Test
    public void backFromTheReceiptScreenStopsItsCountdown() throws Exception {
        // Started directly with ORDER_RECEIPT set to 1 and no server, since only what the
        // countdown does is checked.
        Activity done = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmationReceiptSuccessActivity.class)
                .putExtra("ORDER_RECEIPT", 1));
        AppHost.tap(done.findViewById(R.id.ib_base_left));
        assertTrue(done.isFinishing());
        // AppHost's idle step and the wall clock are both run on for four seconds in small steps.
        // A countdown timed by either would have fired and started a screen if the back arrow had
        // not stopped it.
        long end = System.currentTimeMillis() + 4_000;
        while (System.currentTimeMillis() < end) {
            AppHost.idleFor(50);
            Thread.sleep(20);
        }
        // Nothing was started from the finished screen.
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    /** Job 24: after the older cart's checkout, 查看订单 opens the order centre: the mall groups by state, the store orders. */
    @Test
    public void theOrderSuccessScreenOpensTheOrderCentre() throws Exception {
        // The shopper already has an address, so the confirm screen can pay without asking for
        // one.
        ReplacementServer server = CheckoutTest.shopperWithAnAddress();
        Activity success = exchangeTheBiscuits(GoldenHostsTest.openGolden());
        // The new exchange's code is read from the server so the centre's rows can be matched
        // against it.
        String exchange = CheckoutTest.newestOrder(server).getString("orderCode");

        AppHost.tap(success.findViewById(R.id.btn_look_order));
        Activity centre = AppHost.next(success);
        assertTrue(centre instanceof OrderInfoNewActivity);
        AppHost.waitUntil("the mall orders, the exchange first", () -> AppHost.texts(centre).containsAll(List.of("订单编号：" + exchange, "苏打饼干",
                "订单编号：202403201000000003", "原木抽纸")));
        // Scrolled to the third row to bring the paid order into view.
        OrdersTest.scrollTo(centre, 2);
        AppHost.waitUntil("the paid order", () -> AppHost.texts(centre).containsAll(List.of("订单编号：202403181000000004", "赣南脐橙")));

        // 待付款: the unpaid group is cancelled here, with one of the server's reasons.
        AppHost.tap(centre.findViewById(R.id.tl_2), "待付款");
        AppHost.waitUntil("the unpaid group", () -> {
            AppHost.frame(centre); // the pager slides to the tab, past the list of all orders
            List<String> shown = AppHost.texts(OrdersTest.shownList(centre.getWindow().getDecorView()));
            return shown.containsAll(List.of("原木抽纸", "立即付款")) && !shown.contains("赣南脐橙");
        });
        // Only the list now shown is searched, so the tap hits the unpaid group's button and not
        // one on the all-orders page.
        AppHost.tap(OrdersTest.shownList(centre.getWindow().getDecorView()), "取消订单");
        // The reasons come in a dialog with a NumberPicker, and 确定 takes the one it shows.
        AppHost.waitUntil("the reasons", () -> AppHost.shownDialog() != null && AppHost.first(AppHost.shownDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the list without it", () -> {
            AppHost.frame(centre);
            return !AppHost.texts(OrdersTest.shownList(centre.getWindow().getDecorView())).contains("原木抽纸");
        });
        // State 5 on the server's third order marks it cancelled.
        assertEquals(5, server.list("orders").get(2).getIntValue("state"));

        // The store orders are the offline tab's.
        AppHost.tap(centre.getWindow().getDecorView(), "线下订单");
        AppHost.waitUntil("the store orders", () -> {
            AppHost.frame(centre);
            return AppHost.texts(centre).containsAll(List.of("鲜果时光(科技园店)", "2024-03-15 11:20:00", "海南香蕉 2kg", "¥36"));
        });
    }

    /** The older centre's cancel and delete: the older cart's exchange, still to send, is cancelled (its beans come back), then deleted. */
    @Test
    public void theOlderCentreCancelsAndDeletesAnExchange() throws Exception {
        ReplacementServer server = CheckoutTest.shopperWithAnAddress();
        Activity golden = GoldenHostsTest.openGolden();
        Activity success = exchangeTheBiscuits(golden);
        AppHost.backTo(golden, success);
        JSONObject exchange = CheckoutTest.newestOrder(server);
        Activity orders = olderOrderCentre(golden, R.id.btn_me_full_order);
        // The decor view is fetched once; firstRow searches under it again on each poll.
        View root = orders.getWindow().getDecorView();
        AppHost.waitUntil("the exchange first", () -> firstRow(root)
                .containsAll(List.of("订单号：" + exchange.getString("orderCode"), "待发货", "取消订单")));
        // Tapped within the first row only, so another order's cancel button is not hit.
        AppHost.tap(OrdersTest.shownList(root).getChildAt(0), "取消订单");
        AppHost.waitUntil("the reasons", () -> AppHost.shownDialog() != null && AppHost.first(AppHost.shownDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the exchange cancelled", () -> firstRow(root)
                .containsAll(List.of("订单号：" + exchange.getString("orderCode"), "已取消", "删除订单")));
        assertEquals(5, exchange.getIntValue("state"));
        // The balance ends below 1200 by exactly expressBean, so the goods' beans were refunded
        // and only the freight stays spent.
        assertEquals("the goods' beans come back, not the freight", 1200 - exchange.getIntValue("expressBean"), server.user("C10001").getIntValue("converBeanAmount"));

        AppHost.tap(OrdersTest.shownList(root).getChildAt(0), "删除订单");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the list without it", () -> !AppHost.texts(orders).contains("订单号：" + exchange.getString("orderCode")));
        // Deleting hides the item on the server rather than removing the order record.
        assertTrue(exchange.getJSONArray("items").getJSONObject(0).getBooleanValue("hidden"));
    }

    /** The texts of the shown list's first row (none while it loads). */
    private static List<String> firstRow(View root) {
        // shownList can return null before the list exists, and the row is null while the list is
        // empty; either way an empty list comes back, so containsAll fails and waitUntil keeps
        // polling.
        View list = OrdersTest.shownList(root);
        View row = list == null ? null : ((android.view.ViewGroup) list).getChildAt(0);
        return row == null ? List.of() : AppHost.texts(row);
    }

    /** In the golden host's exchange box (logging in), the biscuits are exchanged: the success screen. */
    private static Activity exchangeTheBiscuits(Activity golden) throws Exception {
        // The cart tab is chosen first so the login is made from it.
        Screens.selectTab(golden, "兑换箱");
        GoldenHostsTest.logInFrom(golden, "13800000001", "abc12345");
        GoldenHostsTest.waitShown(golden, "the cart", "苏打饼干 400g");
        AppHost.tap(golden.findViewById(R.id.cb_shopping_cart_check_count)); // all lines come chosen: none, then one
        // Only the biscuits' line is then chosen, so the order holds that one goods.
        AppHost.tap(GoldenHostsTest.row(golden, "苏打饼干 400g").findViewById(R.id.cb_shopping_cart_status));
        AppHost.tap(golden.findViewById(R.id.btn_shopping_cart_settlement));
        Activity confirm = AppHost.next(golden);
        AppHost.waitUntil("the address", () -> AppHost.texts(confirm).contains("张小满"));
        AppHost.tap(confirm.findViewById(R.id.btn_order_pay));
        // The pay button asks once more before the exchange is sent.
        AccountTest.press("是否确认兑换?", "确认");
        // Waits until an intent has been queued before taking it, since the success screen starts
        // only after the exchange is answered.
        AppHost.waitUntil("the success screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity success = AppHost.next(confirm);
        assertTrue(success instanceof OrderSuccesActivity);
        return success;
    }

    /** Logs in on the golden host's me tab and taps its order button: the older order centre it opens. */
    private static Activity olderOrderCentre(int button) throws Exception {
        // A new golden host on each call, with the me tab chosen so that the login is made from
        // it.
        Activity golden = GoldenHostsTest.openGolden();
        Screens.selectTab(golden, "我的");
        GoldenHostsTest.logInFrom(golden, "13800000001", "abc12345");
        return olderOrderCentre(golden, button);
    }

    /** The older order centre that this order button of the logged-in golden host's me tab opens. */
    private static Activity olderOrderCentre(Activity golden, int button) throws Exception {
        // The me tab is chosen again because a caller may have left the host on another tab, as
        // the cancel test does after its exchange.
        Screens.selectTab(golden, "我的");
        // The user's name on the me tab shows that the login has finished.
        GoldenHostsTest.waitShown(golden, "the me tab", "张小满");
        AppHost.tap(golden.findViewById(button));
        Activity orders = AppHost.next(golden);
        assertTrue(orders instanceof OrderActivity);
        return orders;
    }
}
