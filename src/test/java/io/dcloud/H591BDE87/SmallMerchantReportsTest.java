/*
 * Checks the small merchant's report screens against the server's records. The first test adds one
 * of today's store incomes and reads the receivables form. It then moves the store's 86.5 yuan to
 * its Alipay account, after a blank name is refused, and opens the activities tab. The second test
 * reads the order report and, after going back to the dashboard, the purchase report. The third
 * opens the share-out activity from the dashboard picture and reads the best stores, the store's
 * own earnings and the per-day list. Texts are matched exactly, so a changed format on these
 * screens fails these tests.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.order.smallmerchant.OrderSmallMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantMoreInfoActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantOrderFormActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantPatitionCashActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantReceivablesFormActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.util.List;

/** Job 111: the small merchant's reports: receivables and taking its money out, orders, purchases, activity earnings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantReportsTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void receivablesOfTodayAndTakingTheMoneyOut() throws Exception {
        AppHost.startServer();
        // CreateTime is the current local time with nanoseconds dropped, in ISO text, so the
        // income falls among today's payments. The expected 27.80 total is TotalAmount 25.8 plus
        // MealMoney 2.
        Merchants.records("storeIncomes").add(new JSONObject().fluentPut("StoreSysNo", 503).fluentPut("CustomerPhone", "13800000003")
                .fluentPut("CreateTime", LocalDateTime.now().withNano(0).toString()).fluentPut("TotalPayBean", 60).fluentPut("send_bean", "6")
                .fluentPut("ProductName", "洗衣液").fluentPut("MealMoney", 2).fluentPut("ActivityMoney", 1).fluentPut("TotalAmount", 25.8));
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        Merchants.tap(main, "收款报表");
        SmallMerchantReceivablesFormActivity form = (SmallMerchantReceivablesFormActivity) Merchants.opened(main);
        // Today's payments: their amount and meal money together, and the payment's row.
        Merchants.shows(form, "￥27.80元");
        // The row is found by its bean text: TotalPayBean 60 shows as +60.0, and MealMoney 2 and
        // ActivityMoney 1 show as +2.0 and +1.0.
        View row = Merchants.row(form.findViewById(R.id.swipe_target), "+60.0");
        assertTrue(AppHost.texts(row).containsAll(List.of("+2.0", "+1.0")));

        // The money waiting to be taken out, to the store's Alipay account under a name.
        Merchants.shows(form, "86.5元");
        Merchants.shows(form, "13900000503");
        // A name of a single space counts as no name, and the transfer is refused with a toast.
        Merchants.type(form, R.id.et_form_alipay_name, " ");
        Merchants.tap(form, "确定");
        Merchants.toast("请输入支付宝姓名");
        Merchants.type(form, R.id.et_form_alipay_name, "王二");
        Merchants.tap(form, "确定");
        // The whole 86.5 is moved, so UnProfit falls to 0 and the typed name is kept as
        // AliUserName.
        Merchants.dialogSays("已将86.5元转至支付宝账户13900000503");
        JSONObject store = Merchants.store(Merchants.SMALL_STORE);
        assertEquals(0, store.getDoubleValue("UnProfit"), 0.001);
        assertEquals("王二", store.getString("AliUserName"));

        // The activities tab: the customers who brought the store its share, and the share.
        AppHost.tap(form.findViewById(R.id.tablayout_search), "活动");
        // On this tab only the presence of 13, 2 and a row for 13800000002 is checked.
        Merchants.shows(form, "13");
        Merchants.shows(form, "2");
        Merchants.row(form.findViewById(R.id.swipe_target2), "13800000002");
    }

    @Test
    public void ordersAndPurchases() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        Merchants.tap(main, "订单报表");
        Activity orders = Merchants.opened(main);
        assertTrue(orders instanceof SmallMerchantOrderFormActivity);
        Merchants.shows(orders, "总计收豆");
        Merchants.shows(orders, "170");
        // The goods text has three spaces before X2 and must match exactly. The same row must also
        // hold the buyer's phone and +80.
        View row = Merchants.row(orders.findViewById(R.id.swipe_target), "苏打饼干   X2");
        assertTrue(AppHost.texts(row).containsAll(List.of("13800000001", "+80")));
        // Returns to the dashboard first, since the next tap is made on the dashboard's views.
        AppHost.backTo(main, orders);

        Merchants.tap(main, "采购报表");
        Activity purchases = Merchants.opened(main);
        assertTrue(purchases instanceof OrderSmallMerchantActivity);
        Merchants.shows(purchases, "已签收");
        Merchants.shows(purchases, "x24");
        Merchants.shows(purchases, "苏打饼干");
    }

    @Test
    public void activityEarningsByDayAndTheBestStores() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        // The picture is tapped only after this wait sees it visible.
        AppHost.waitUntil("the share-out activity", () -> main.findViewById(R.id.img_partition_small_store).getVisibility() == View.VISIBLE);
        AppHost.tap(main.findViewById(R.id.img_partition_small_store));
        SmallMerchantPatitionCashActivity cash = (SmallMerchantPatitionCashActivity) Merchants.opened(main);

        Merchants.tap(cash, "奖励商户");
        Dialog best = AppHost.shownDialog();
        // The dialog's contents are polled, as they may come after the dialog shows. The dialog is
        // closed before 我的收益 opens its own.
        AppHost.waitUntil("the best stores", () -> AppHost.texts(best.getWindow().getDecorView()).containsAll(List.of("满天星便利店", "20", "小王副食店", "13")));
        best.dismiss();

        Merchants.tap(cash, "我的收益");
        Dialog mine = AppHost.shownDialog();
        // The store's earning of 13 matches its figure in the best-stores list. The days screen
        // repeats it, together with a day's 5元 entry.
        assertNotNull(AppHost.textView(mine.getWindow().getDecorView(), "13"));
        AppHost.tap(mine.getWindow().getDecorView(), "累计收益");
        Activity days = Merchants.opened(cash);
        assertTrue(days instanceof SmallMerchantMoreInfoActivity);
        Merchants.shows(days, "13");
        Merchants.shows(days, "2024-03-07");
        Merchants.shows(days, "5元");
    }
}
