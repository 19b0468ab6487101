/*
 * Drives the small merchant's deposit payments through to the server's records. The first test
 * opens the deposit screen from the dashboard's 信用押金 button and checks the empty and too-small
 * choices. It then pays 100 yuan twice, first with Alipay answering unpaid and then paid, and
 * reads the store's deposit and beans. The second test gives the store an owed deposit, answers
 * the dashboard's prompt and pays it. PayTask.setPaidForTest decides whether an Alipay payment
 * succeeds, and stop sets it back to false.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.merchant.SmallMerchantReplenishmentSuccesActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.MoneyRechargeWayNewSmallMerchantYajinActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantDepositActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 109: the small merchant pays a deposit of its choice (and gets replenishment beans), or the deposit it owes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantDepositTest {

    @After
    public void stop() {
        // Resets the static payment switch, so a test that set it to true does not leave later
        // tests paying successfully.
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void paysACreditDepositForReplenishmentBeans() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        Merchants.tap(main, "信用押金");
        SmallMerchantDepositActivity deposit = (SmallMerchantDepositActivity) Merchants.opened(main);
        Merchants.tap(deposit, R.id.btn_send_bean_confirm);
        Merchants.toast("请选择或输入押金");
        // The store's rate (3): 100 yuan bring 333 beans; a typed 50 is under the least deposit.
        Merchants.shows(deposit, "加补货额333豆");
        // Half of 333.3 is 166.6, and the expected 166 shows that the fraction is dropped, not
        // rounded up to 167.
        AppHost.first(deposit.findViewById(R.id.gv_deposit_show), EditText.class).setText("50");
        Merchants.shows(deposit, "加补货额166豆");
        Merchants.tap(deposit, R.id.btn_send_bean_confirm);
        Merchants.toast("单笔单次缴纳押金，最低金额不能少于100元");

        Merchants.tap(deposit, "100元");
        Merchants.tap(deposit, R.id.btn_send_bean_confirm);
        Merchants.shows(deposit, "¥100");
        // The record is read once here and checked again after payment. The status asserts rely on
        // the server changing this same object, and on the new order being the last one in
        // storeRecharges.
        JSONObject order = last("storeRecharges");
        Merchants.shows(deposit, order.getString("Pid"));
        Merchants.tap(deposit, "确认支付");
        Merchants.dialogSays("支付失败");
        assertEquals("待支付", order.getString("Status"));

        PayTask.setPaidForTest(true);
        Merchants.tap(deposit, "确认支付");
        Merchants.dialogSays("支付成功");
        assertTrue(deposit.isFinishing());
        assertEquals(10033, shadowOf(deposit).getResultCode());
        assertEquals("已支付", order.getString("Status"));
        // After this payment the deposit is 300 + 100 = 400, and the beans are the dashboard's
        // 2000 + 333 = 2333.
        JSONObject store = Merchants.store(Merchants.SMALL_STORE);
        assertEquals(400, store.getIntValue("Deposit"));
        assertEquals(2333, store.getIntValue("ConvertCurrency"));
    }

    @Test
    public void theDepositItOwesIsAskedForOnTheDashboardAndPaid() throws Exception {
        // Started before the dashboard, so DepositOwed is already 200 when the dashboard is
        // opened.
        AppHost.startServer();
        Merchants.store(Merchants.SMALL_STORE).put("DepositOwed", 200);
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        // The prompt shows the owed amount as a decimal: 200 becomes 200.0.
        AppHost.waitUntil("the deposit prompt", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("请支付押金200.0元"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "充值");
        Activity pay = Merchants.opened(main);
        assertTrue(pay instanceof MoneyRechargeWayNewSmallMerchantYajinActivity);

        PayTask.setPaidForTest(true);
        Merchants.tap(pay, R.id.btn_money_recharge_alipay);
        assertTrue(Merchants.opened(pay) instanceof SmallMerchantReplenishmentSuccesActivity);
        Merchants.toast("支付成功");
        JSONObject store = Merchants.store(Merchants.SMALL_STORE);
        // Paying clears the debt and adds it to the deposit. The debt drops to 0, and the deposit
        // becomes 300 + 200 = 500, from the same 300 that the first test raises to 400.
        assertEquals(0, store.getIntValue("DepositOwed"));
        assertEquals(500, store.getIntValue("Deposit"));
    }

    /**
     * Returns the newest record of a server list. An empty list makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static JSONObject last(String list) {
        List<JSONObject> records = Merchants.records(list);
        return records.get(records.size() - 1);
    }
}
