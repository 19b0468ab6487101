/*
 * Tests the mini supermarket's stock tab and the store's purchase orders under Robolectric. Extra
 * server records are added before the screens load, and the tests check both what the screens show
 * and the server afterwards. One test adds a customer exchange and a purchase made today, then
 * reads the stock, today's-exchange and today's-purchase tabs. The other lists the orders and
 * opens one, cancels one goods and then the whole order, deletes it, and reads the bean-return
 * records. Bean sums are checked against a starting balance of 5000.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.main.mini.MiniMarketActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.ui.order.mini.OrderMiniActivity;
import com.seldenix.space.zh.ui.tools.merchant.ReturnBeanRecordMerchantActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.dcloud.H591BDE87.base.activity.SkiActivity;

/** Job 105: the mini supermarket's stock tab, the store's purchase orders (details, cancelling) and the beans given back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MiniStockOrdersTest {

    /**
     * Runs after every test, passed or failed, so a server started in one test is not left running
     * into the next.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void showsTheStoresStockTodaysExchangesAndTodaysPurchases() throws Exception {
        // Started here so the records below can be added before the supermarket opens and reads
        // them.
        AppHost.startServer();
        // Both records are stamped with the current time so they fall on today.
        long now = System.currentTimeMillis();
        // Today a customer exchanged three bags of crisps at the store, and the store bought two cases of water.
        Merchants.records("storeExchanges").add(new JSONObject().fluentPut("StoreSysNo", 501).fluentPut("ProductSysNo", 2003)
                .fluentPut("Count", 3).fluentPut("BeanPrice", 15).fluentPut("Time", now));
        Merchants.records("purchaseOrders").add(JSONObject.parseObject("{SysNo: 8003, OrderMasterID: 'CG8003', StoreSysNo: 501, Status: 0, PointPay: 72,"
                + " Items: [{SysNo: 80031, ProductSysNo: 2001, ProductName: '农夫山泉饮用水550ml×24瓶', Quantity: 2, Point: 36, PayType: 1, Status: 0}]}")
                .fluentPut("Time", now));
        MiniMarketActivity mini = MiniPurchasingTest.miniSupermarket();

        AppHost.tap(mini.findViewById(R.id.tl_1), "库存");
        Merchants.frames(mini);
        Merchants.shows(mini, "农夫山泉饮用水550ml×24瓶");
        Merchants.shows(mini, "6件");
        Merchants.shows(mini, "原味薯片70g");
        Merchants.shows(mini, "40件");

        AppHost.tap(mini.findViewById(R.id.tl_2), "当前兑换");
        Merchants.frames(mini);
        Merchants.shows(mini, "x3");
        // 3 bags at 15 beans each is 45.
        Merchants.shows(mini, "总计：45豆");
        Merchants.shows(mini, "45豆");

        AppHost.tap(mini.findViewById(R.id.tl_2), "当前采购");
        Merchants.frames(mini);
        Merchants.shows(mini, "x2");
        // 2 cases at 36 beans each is the order's 72.
        Merchants.shows(mini, "总计：72豆");
    }

    @Test
    public void listsThePurchaseOrdersAndCancelsGoodsOrWholeOrdersForTheirBeans() throws Exception {
        MiniMarketActivity mini = MiniPurchasingTest.miniSupermarket();
        AppHost.tap(mini.findViewById(R.id.tl_1), "订单");
        Activity orders = Merchants.opened(mini);
        assertTrue(orders instanceof OrderMiniActivity);
        Merchants.shows(orders, "订单号：CG20240312150000501");
        Merchants.shows(orders, "待发货");
        Merchants.shows(orders, "订单号：CG20240309100000501");
        Merchants.shows(orders, "已发货");
        Merchants.shows(orders, "276");
        // The newest order's time, in the list as in its details: the server's own clock time of the order.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Merchants.record("purchaseOrders", "OrderMasterID", "CG20240312150000501").getLongValue("Time")));
        Merchants.shows(orders, "采购时间:" + time);

        // The newest order's details.
        Merchants.tap(orders, "商品详情");
        Activity detail = Merchants.opened(orders);
        assertTrue(detail instanceof OrderDetailMerchantActivity);
        Merchants.shows(detail, "订单编号: CG20240312150000501");
        Merchants.shows(detail, "收货人：陈满天  13900000501");
        Merchants.shows(detail, "放后门");
        Merchants.shows(detail, "共2件商品");
        Merchants.shows(detail, "下单时间: " + time);
        AppHost.backTo(orders, detail);

        // One goods of the order not yet shipped is cancelled: its beans come back.
        Merchants.tap(orders, "申请取消");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        // Cancelling one goods returns its 72 beans to the store's record; the balance is polled
        // until it reaches 5072.
        AppHost.waitUntil("the goods' beans back", () -> Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency") == 5000 + 72);
        // Then the whole order, for a reason picked from the list.
        Merchants.tap(orders, "取消订单");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the order cancelled", () -> AppHost.texts(orders).contains("已取消"));
        // 72 from the goods plus 60 for the rest of the order gives 132 back in all.
        assertEquals(5000 + 132, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));
        Merchants.tap(orders, "删除订单");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the cancelled order gone", () -> !AppHost.texts(orders).contains("订单号：CG20240312150000501"));
        // Only the other order remains once the cancelled one is deleted.
        assertEquals(1, Merchants.records("purchaseOrders").size());

        // The header's right text, reached through the SkiActivity cast, opens the bean-return
        // records.
        AppHost.tap(((SkiActivity) orders).getRightTv());
        Activity backBeans = Merchants.opened(orders);
        assertTrue(backBeans instanceof ReturnBeanRecordMerchantActivity);
        Merchants.shows(backBeans, "退豆数额：72粒");
        Merchants.shows(backBeans, "退豆数额：60粒");
        Merchants.shows(backBeans, "退豆数额：24粒");
        // 72 + 60 + 24 = 156, the total of the three records.
        Merchants.shows(backBeans, "156");
    }
}
