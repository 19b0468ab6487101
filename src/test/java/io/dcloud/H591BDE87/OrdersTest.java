package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
public class OrdersTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void theOrdersToReceiveOpenAGroupItsGoodsAndTheParcel() throws Exception {
        AppHost.startServer();
        Activity orders = orderCentre("待收货");
        AppHost.waitUntil("the orders to receive", () -> AppHost.texts(orders).containsAll(List.of("已发货", "共3件", "待提货", "智利车厘子 1kg")));

        AppHost.tap(orders.getWindow().getDecorView(), "共3件");
        Activity group = AppHost.next(orders);
        assertTrue(group instanceof OrderListNewActivity);
        AppHost.waitUntil("the group", () -> AppHost.texts(group).containsAll(List.of("订单编号：202403101000000001", "每日坚果", "洗衣液", "查看物流", "确认收货")));

        AppHost.tap(group.getWindow().getDecorView(), "洗衣液");
        Activity detail = AppHost.next(group);
        assertTrue(detail instanceof OrderDetailNewActivity);
        AppHost.waitUntil("the goods' detail", () -> AppHost.texts(detail).containsAll(List.of("收货人：张小满", "¥59.8", "-¥2", "¥57.8", "共2件商品")));

        // Job 20: the parcel's steps, newest first.
        AppHost.tap(group.getWindow().getDecorView(), "查看物流");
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
        scrollTo(orders, 3);
        AppHost.waitUntil("the orders", () -> AppHost.texts(orders).containsAll(List.of("本店提货", "智利车厘子 1kg")));

        AppHost.tap(root, "智利车厘子 1kg");
        Activity pickUp = AppHost.next(orders);
        assertTrue(pickUp instanceof PickUpStoreOrderDetailActivity);
        AppHost.waitUntil("the pick-up order", () -> AppHost.texts(pickUp).containsAll(List.of("鲜果时光(科技园店)", "智利车厘子 1kg", "ZT202403120001")));

        scrollTo(orders, 5);
        AppHost.idleFor(1_000); // a moment on the list: the rows take no second tap within 0.8 s
        AppHost.tap(root, "剁椒鱼头");
        Activity table = AppHost.next(orders);
        assertTrue(table instanceof RecordsConsumptionDetailedActivity);
        AppHost.waitUntil("the table order", () -> AppHost.texts(table).contains("湘味小馆  A3"));

        AppHost.idleFor(1_000);
        AppHost.tap(root, "买单支付金额：");
        Activity bill = AppHost.next(orders);
        assertTrue(bill instanceof CashBuyRechargeOrderDetailActivity);
        AppHost.waitUntil("the bill", () -> AppHost.texts(bill).containsAll(List.of("湘味小馆", "订单号：MD202403080001")));
    }

    /** Logs in and taps the me tab's order button with this word: the order centre it opens. */
    static Activity orderCentre(String button) throws Exception {
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.getWindow().getDecorView(), button);
        return AppHost.next(main);
    }

    /** The order list of the tab on screen. */
    private static RecyclerView shownList(View v) {
        if (v.getId() == R.id.swipe_target && v.getGlobalVisibleRect(new Rect())) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the shown order list down to this row, as the user's finger does. */
    static void scrollTo(Activity orders, int row) {
        ((LinearLayoutManager) shownList(orders.getWindow().getDecorView()).getLayoutManager()).scrollToPositionWithOffset(row, 0);
        AppHost.frame(orders);
    }
}
