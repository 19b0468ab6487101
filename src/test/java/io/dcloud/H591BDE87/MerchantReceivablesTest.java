/*
 * Tests of the store's money screens: today's receivables and the transfer of pending profit to
 * Alipay, the customers' beans, the bean report with its filter, and the bean orders. Each test
 * starts the fake server and appends records dated today to its lists before logging in, so the
 * screens load those records alongside the seed. The income and log helpers build those records
 * for store 501.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.merchant.ReportFormActivity;
import com.seldenix.space.zh.ui.merchant.receivables.CollectBeansActivity;
import com.seldenix.space.zh.ui.merchant.receivables.ReceivablesActivity;
import com.seldenix.space.zh.ui.merchant.receivables.UserBeansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.dcloud.H591BDE87.base.activity.SkiActivity;

/** Jobs 95 and 96: receivables and taking the profit to Alipay, the users' beans, the bean report and the bean orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantReceivablesTest {
    /**
     * Formatted once per class load in the default time zone; joined with a time of day it forms
     * the CreateTime values the screens match against today.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void receivablesShowTodaysPaymentsAndTheProfitGoesToAlipay() throws Exception {
        AppHost.startServer();
        // Two customers paid the store today (another screen's job); the seed holds an older one.
        Merchants.records("storeIncomes").add(income("13800000001", 30, "3"));
        // With the 30-bean income above, today's total is 30 + 6 = 36; their send_bean values 3
        // and 2 give the 5 beans shown on the user-beans screen.
        Merchants.records("storeIncomes").add(income("13800000003", 6, "2"));
        MainMerchantActivity main = Merchants.dashboard();
        Merchants.tap(main, "收款");
        Activity receivables = Merchants.opened(main);
        assertTrue(receivables instanceof ReceivablesActivity);
        Merchants.shows(receivables, "今日收款：36");
        // The amount is shown as a decimal, so 30 appears as +30.0.
        Merchants.shows(receivables, "+30.0");
        Merchants.shows(receivables, "13800000003");

        // The money waiting for the store is offered to its Alipay account, under a name.
        View panel = receivables.findViewById(R.id.prl_info_show);
        // The panel is read only once it is visible, after the pending profit has loaded.
        AppHost.waitUntil("the Alipay panel", () -> panel.getVisibility() == View.VISIBLE);
        Merchants.shows(receivables, "128.5元");
        assertEquals("陈满天", ((EditText) receivables.findViewById(R.id.et_form_alipay_name)).getText().toString());
        // A name of only a space is refused like an empty one, with the toast checked below.
        Merchants.type(receivables, R.id.et_form_alipay_name, " ");
        Merchants.tap(receivables, "确定");
        Merchants.toast("请输入支付宝姓名");
        Merchants.type(receivables, R.id.et_form_alipay_name, "陈小天");
        Merchants.tap(receivables, "确定");
        Merchants.dialogSays("已将128.5元转至支付宝账户13900000501");
        JSONObject store = Merchants.store(Merchants.STORE);
        // The transfer empties UnProfit on the server record and saves the newly typed name.
        assertEquals(0, store.getDoubleValue("UnProfit"), 0);
        assertEquals("陈小天", store.getString("AliUserName"));

        // The title's right button: the beans the paying customers got.
        AppHost.tap(((SkiActivity) receivables).getibRight());
        Activity userBeans = Merchants.opened(receivables);
        assertTrue(userBeans instanceof UserBeansActivity);
        Merchants.shows(userBeans, "今日得豆： 5");
        Merchants.shows(userBeans, "+3");
    }

    @Test
    public void theReportFiltersTheBeanMovementsAndTheOrdersShowTodaysBeans() throws Exception {
        AppHost.startServer();
        // Type 1 counts as income and type 5 as a payout, giving 收入40 and 支出25 in the summary and
        // -25 on the payout's row.
        Merchants.records("storeBeanLog").add(log(1, 40, "顾客来豆", "13800000001"));
        Merchants.records("storeBeanLog").add(log(5, 25, "赠送顾客", "13800000003"));
        Merchants.records("sceneOrders").add(new JSONObject().fluentPut("StoreSysNo", 501).fluentPut("ProductName", "鲜榨橙汁")
                .fluentPut("MobilePhone", "13800000001").fluentPut("CreateTime", TODAY + "T10:00:00").fluentPut("TotalPayBean", 12));
        MainMerchantActivity main = Merchants.dashboard();

        Merchants.tap(main, "报表");
        Activity report = Merchants.opened(main);
        assertTrue(report instanceof ReportFormActivity);
        Merchants.shows(report, "收入40\t支出25");
        Merchants.shows(report, "顾客来豆");
        Merchants.shows(report, "-25");
        AppHost.tap(((SkiActivity) report).getRightTv());
        // The frames let the filter panel opened by the title's right text finish showing before
        // its option is tapped.
        Merchants.frames(report);
        Merchants.tap(report, "赠豆");
        // After the filter only the type-5 entry remains in the list.
        AppHost.waitUntil("only the beans sent", () -> AppHost.textView(report.findViewById(R.id.swipe_target), "顾客来豆") == null
                && AppHost.textView(report.findViewById(R.id.swipe_target), "赠送顾客") != null);

        // The tap goes to the dashboard directly, which stays alive under the report screen.
        Merchants.tap(main, "点豆");
        Activity orders = Merchants.opened(main);
        assertTrue(orders instanceof CollectBeansActivity);
        Merchants.shows(orders, "今日收豆： 12");
        Merchants.shows(orders, "鲜榨橙汁");
        Merchants.shows(orders, "+12");
    }

    /**
     * Builds a storeIncomes record for store 501 dated today at 11:00; TotalPayBean is a number
     * while send_bean is kept as a string.
     */
    private static JSONObject income(String phone, int beans, String beansGot) {
        return new JSONObject().fluentPut("StoreSysNo", 501).fluentPut("CustomerPhone", phone)
                .fluentPut("CreateTime", TODAY + "T11:00:00").fluentPut("TotalPayBean", beans).fluentPut("send_bean", beansGot);
    }

    /**
     * Builds a storeBeanLog record for store 501 dated today at 09:30, where FromType decides
     * whether the beans count as coming in or going out.
     */
    private static JSONObject log(int type, int beans, String note, String phone) {
        return new JSONObject().fluentPut("StoreSysNo", 501).fluentPut("FromType", type).fluentPut("BeanCount", beans)
                .fluentPut("Note", note).fluentPut("CustomerPhone", phone).fluentPut("CreateTime", TODAY + "T09:30:00");
    }
}
