/*
 * Robolectric tests that log in as a shopper, open the order centre through one of the me tab's
 * order buttons, and walk through order screens against a ReplacementServer. Each test starts its
 * own server, or gets one from CheckoutTest.shopperWithAnAddress, before orderCentre logs in
 * through it, and stop shuts it down after each test. The tests tap rows, wait for each screen's
 * texts, and then read the server's order and user records to see what a receipt, cancellation,
 * deletion or repeated payment changed. The static helpers orderCentre, shownList and scrollTo are
 * also called from ReturnsTest.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import io.dcloud.H591BDE87.ui.mall.CashBuyRechargeOrderDetailActivity;
import io.dcloud.H591BDE87.ui.mall.LogisticsActivity;
import io.dcloud.H591BDE87.ui.mall.RecordsConsumptionDetailedActivity;
import io.dcloud.H591BDE87.ui.order.OrderDetailNewActivity;
import io.dcloud.H591BDE87.ui.order.OrderListNewActivity;
import io.dcloud.H591BDE87.ui.order.PickUpStoreOrderDetailActivity;
import server.ReplacementServer;

/** Jobs 19-21: the shopper's orders after purchase, from the me tab's order buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTest {

    /**
     * Runs after every test, failing ones included, so a server started by one test is never still
     * running in the next.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void theOrdersToReceiveOpenAGroupItsGoodsAndTheParcel() throws Exception {
        // The server has to be up before orderCentre, because the login and the order list both go
        // through it.
        AppHost.startServer();
        Activity orders = orderCentre("待收货");
        // containsAll only checks that every text appears somewhere on the screen, not their order
        // or which row they belong to.
        AppHost.waitUntil("the orders to receive", () -> AppHost.texts(orders).containsAll(List.of("已发货", "共3件", "待提货", "智利车厘子 1kg")));

        AppHost.tap(orders.getWindow().getDecorView(), "共3件");
        // next(orders) yields the activity that the tap on the list started.
        Activity group = AppHost.next(orders);
        assertTrue(group instanceof OrderListNewActivity);
        AppHost.waitUntil("the group", () -> AppHost.texts(group).containsAll(List.of("订单编号：202403101000000001", "每日坚果", "洗衣液", "查看物流", "确认收货")));

        AppHost.tap(group.getWindow().getDecorView(), "洗衣液");
        Activity detail = AppHost.next(group);
        assertTrue(detail instanceof OrderDetailNewActivity);
        AppHost.waitUntil("the goods' detail", () -> AppHost.texts(detail).containsAll(List.of("收货人：张小满", "¥59.8", "-¥2", "¥57.8", "共2件商品")));

        // Job 20: the parcel's steps, newest first.
        AppHost.tap(group.getWindow().getDecorView(), "查看物流");
        // The logistics screen is taken from group, not from detail, because 查看物流 was tapped on
        // the group screen; the detail screen opened earlier is still on top of it.
        Activity parcel = AppHost.next(group);
        assertTrue(parcel instanceof LogisticsActivity);
        AppHost.waitUntil("the parcel", () -> AppHost.texts(parcel).containsAll(List.of("运输中", "顺丰速运:SF1300000001", "快件已到达【深圳南山科技园营业点】，派件员正在派送")));
    }

    @Test
    public void everyKindOfOrderOpensItsOwnDetail() throws Exception {
        AppHost.startServer();
        Activity orders = orderCentre("全部订单");
        View root = orders.getWindow().getDecorView();
        AppHost.waitUntil("the orders", () -> AppHost.texts(orders).containsAll(List.of("快递到家", "原木抽纸", "极速配送", "海南香蕉 2kg")));
        // RecyclerView binds only rows near the viewport, so the list is scrolled to row 3 before
        // the pick-up order's texts can be found.
        scrollTo(orders, 3);
        AppHost.waitUntil("the orders", () -> AppHost.texts(orders).containsAll(List.of("本店提货", "智利车厘子 1kg")));

        AppHost.tap(root, "智利车厘子 1kg");
        Activity pickUp = AppHost.next(orders);
        assertTrue(pickUp instanceof PickUpStoreOrderDetailActivity);
        // Besides the texts, the wait requires coupon_code_iv to hold a drawable, so the code
        // picture must be set as well as the code number.
        AppHost.waitUntil("the pick-up order, waiting with its code", () -> AppHost.texts(pickUp).containsAll(List.of("鲜果时光(科技园店)", "智利车厘子 1kg",
                "ZT202403120001", "待提货", "66201187")) && ((ImageView) pickUp.findViewById(R.id.coupon_code_iv)).getDrawable() != null);

        // Row 5 brings the table order and the bill row onto the screen.
        scrollTo(orders, 5);
        AppHost.idleFor(1_000); // a moment on the list: the rows take no second tap within 0.8 s
        AppHost.tap(root, "剁椒鱼头");
        Activity table = AppHost.next(orders);
        assertTrue(table instanceof RecordsConsumptionDetailedActivity);
        AppHost.waitUntil("the table order", () -> AppHost.texts(table).contains("湘味小馆  A3"));

        AppHost.idleFor(1_000);
        // The bill row is found by its amount label, because the test has no product name to match
        // for it.
        AppHost.tap(root, "买单支付金额：");
        Activity bill = AppHost.next(orders);
        assertTrue(bill instanceof CashBuyRechargeOrderDetailActivity);
        AppHost.waitUntil("the bill", () -> AppHost.texts(bill).containsAll(List.of("湘味小馆", "订单号：MD202403080001")));
    }

    @Test
    public void receivingCancellingAndDeletingChangeTheOrdersOnTheServer() throws Exception {
        // The server is kept so its order and user records can be read after each action.
        ReplacementServer server = AppHost.startServer();
        Activity orders = orderCentre("待收货");
        View root = orders.getWindow().getDecorView();
        AppHost.waitUntil("the orders to receive", () -> AppHost.texts(orders).contains("共3件"));
        AppHost.tap(root, "共3件");
        Activity group = AppHost.next(orders);
        AppHost.waitUntil("the group", () -> AppHost.texts(group).containsAll(List.of("每日坚果", "确认收货")));
        AppHost.tap(group.getWindow().getDecorView(), "确认收货");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        // The group screen finishing is the sign that the receipt went through; the server's
        // records are read only after it.
        AppHost.waitUntil("the receipt", group::isFinishing);
        JSONObject shipped = server.list("orders").get(0);
        // The first item of the first order becomes state 4, while the order itself stays at 3
        // because the parcel's other goods are not yet received.
        assertEquals(4, shipped.getJSONArray("items").getJSONObject(0).getIntValue("state"));
        assertEquals("the other goods of the parcel is still on its way", 3, shipped.getIntValue("state"));
        // Returns to the order list so that its tabs can be used again.
        AppHost.backTo(orders, group);

        // Cancel the paid order still waiting to be sent, with one of the server's reasons: its beans come back.
        AppHost.tap(orders.findViewById(R.id.tl_2), "待发货");
        // Each check draws a frame, so the pager's slide to the new tab keeps moving while the
        // test waits; without it the tab's list would not come into view.
        AppHost.waitUntil("the orders to send", () -> {
            AppHost.frame(orders); // the pager slides to the tab
            return AppHost.texts(orders).contains("赣南脐橙");
        });
        // Waits past the rows' 0.8 s guard against a second tap before tapping another row.
        AppHost.idleFor(1_000);
        AppHost.tap(root, "赣南脐橙");
        Activity paid = AppHost.next(orders);
        AppHost.waitUntil("the paid group", () -> AppHost.texts(paid).contains("取消订单"));
        AppHost.tap(paid.getWindow().getDecorView(), "取消订单");
        // The reasons dialog appears after an answer from the server, so the wait requires both
        // the dialog and a NumberPicker inside it before either is used.
        AppHost.waitUntil("the reasons", () -> AppHost.shownDialog() != null && AppHost.first(AppHost.shownDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        View reasons = AppHost.shownDialog().getWindow().getDecorView();
        // setValue(1) picks the picker's second row; the assertions below expect cancelType "2" on
        // the item for that choice.
        AppHost.first(reasons, NumberPicker.class).setValue(1);
        AppHost.tap(reasons, "确定");
        AppHost.waitUntil("the cancellation", paid::isFinishing);
        // Fourth order record: the paid order just cancelled, whose state is now 5.
        JSONObject cancelled = server.list("orders").get(3);
        assertEquals(5, cancelled.getIntValue("state"));
        assertEquals("2", cancelled.getJSONArray("items").getJSONObject(0).getString("cancelType"));
        // The shopper's two bean balances after the refund, read straight from the server's user
        // record.
        assertEquals(61.5, server.user("C10001").getDoubleValue("beanAmount"), 0.001);
        assertEquals(1204, server.user("C10001").getDoubleValue("converBeanAmount"), 0.001);
        AppHost.backTo(orders, paid);
        // The cancelled order must also leave the list of orders to send.
        AppHost.waitUntil("the list without it", () -> !AppHost.texts(orders).contains("赣南脐橙"));

        // Delete the cancelled order: it leaves the lists.
        AppHost.tap(orders.findViewById(R.id.tl_2), "全部");
        // The all-orders tab still lists the cancelled order, marked 已取消.
        AppHost.waitUntil("all orders", () -> {
            AppHost.frame(orders);
            return AppHost.texts(orders).containsAll(List.of("赣南脐橙", "已取消"));
        });
        AppHost.idleFor(1_000);
        AppHost.tap(root, "赣南脐橙");
        Activity closed = AppHost.next(orders);
        AppHost.waitUntil("the cancelled group", () -> AppHost.texts(closed).contains("删除订单"));
        AppHost.tap(closed.getWindow().getDecorView(), "删除订单");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the deletion", closed::isFinishing);
        // The record held since the cancellation is read again, so the assertion relies on the
        // server setting hidden on that same item object instead of removing it from the list.
        assertTrue(cancelled.getJSONArray("items").getJSONObject(0).getBooleanValue("hidden"));
        AppHost.backTo(orders, closed);
        AppHost.waitUntil("the list without it", () -> !AppHost.texts(orders).contains("赣南脐橙"));
    }

    /** 待付款: a waiting group is paid again from its screen through Alipay; Alipay's notice makes it wait to be sent. */
    @Test
    public void aWaitingGroupIsPaidAgain() throws Exception {
        // Starts a server whose shopper has an address on file; the payment flow needs one.
        ReplacementServer server = CheckoutTest.shopperWithAnAddress();
        Activity orders = orderCentre("待付款");
        AppHost.waitUntil("the waiting order", () -> {
            AppHost.frame(orders); // the pager slides to the tab
            return AppHost.texts(orders).contains("原木抽纸");
        });
        AppHost.tap(orders.getWindow().getDecorView(), "原木抽纸");
        Activity group = AppHost.next(orders);
        AppHost.waitUntil("the group", () -> AppHost.texts(group).containsAll(List.of("原木抽纸", "立即付款")));
        // The third order record is kept so that its state and payTime can be watched directly.
        JSONObject waiting = server.list("orders").get(2);
        // Switches PayTask to report a successful payment; the finally block switches it back even
        // when the wait fails, so later tests get the default again.
        PayTask.setPaidForTest(true);
        try {
            AppHost.tap(group.getWindow().getDecorView(), "立即付款");
            AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
            // State 2 means the order is now waiting to be sent.
            AppHost.waitUntil("the payment", () -> waiting.getIntValue("state") == 2);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertTrue(waiting.get("payTime") != null);
    }

    /** Logs in and taps the me tab's order button with this word: the order centre it opens. */
    static Activity orderCentre(String button) throws Exception {
        // Logs in through the me tab with the seeded shopper's phone and password.
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.getWindow().getDecorView(), button);
        // The button starts the order centre from the main screen.
        return AppHost.next(main);
    }

    /** The order list of the tab on screen. */
    static RecyclerView shownList(View v) {
        // getGlobalVisibleRect returns false when no part of the view is visible, so a list with
        // the same id that is off screen is passed over.
        if (v.getId() == R.id.swipe_target && v.getGlobalVisibleRect(new Rect())) return (RecyclerView) v;
        // Depth-first search in child order. The loop condition is false for a view that is not a
        // ViewGroup, which ends the recursion at leaves. The first match is returned, and null if
        // the subtree has none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the shown order list down to this row, as the user's finger does. */
    static void scrollTo(Activity orders, int row) {
        ((LinearLayoutManager) shownList(orders.getWindow().getDecorView()).getLayoutManager()).scrollToPositionWithOffset(row, 0);
        // A frame lays out the list after scrollToPositionWithOffset, so the rows at that
        // position, placed at the top with offset 0, are bound before their texts are read.
        AppHost.frame(orders);
    }
}
