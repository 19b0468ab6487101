/*
 * Follows two cash purchases from the small-merchant dashboard to the server's records. The first
 * test marks the store as a new small store and fills the 商户采购 cart first below and then above the
 * 50-yuan least order. It then pays with Alipay, first unpaid and then paid, and checks the
 * order's status, its money and the supplies' inventory. The second test fills the 商户内采 cart and
 * pays with WeChat, first without and then with a WeChat package installed in Robolectric's
 * package manager. Both tests fill their carts with SmallMerchantReplenishmentTest.add, and the
 * payment switch is reset after each test.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.merchant.SmallMerchantReplenishmentSuccesActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.MoneyRechargeWayNewSmallMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.MoneyRechargeWaySmallMerchantInnerActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantInternalExtractionActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantMoneyReplenishmentActivity;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 108: the small merchant buys goods for sale (商户采购) and for its own use (商户内采) with cash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantPurchaseTest {

    @After
    public void stop() {
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void aNewSmallStoreBuysItsGoodsWithAlipay() throws Exception {
        AppHost.startServer();
        // Set before the dashboard opens. This test expects a store with NewSmallStoreType 1 to
        // reach the MoneyRechargeWayNewSmallMerchantActivity payment screen.
        Merchants.store(Merchants.SMALL_STORE).put("NewSmallStoreType", 1);
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "商户采购");
        SmallMerchantMoneyReplenishmentActivity buy = (SmallMerchantMoneyReplenishmentActivity) Merchants.opened(main);
        // Under the app config's least order (50 yuan) the code asks for more.
        SmallMerchantReplenishmentTest.add(buy, "苏打饼干", 3);
        // Three biscuits cost 27.00, so each costs 9.00. Since 27 is under the 50 least order,
        // settling is refused.
        assertEquals("27.00元", SmallMerchantDashboardTest.text(buy, R.id.tv_shopping_cart_price_currentPoint));
        Merchants.tap(buy, R.id.btn_shopping_cart_settlement);
        Merchants.dialogSays("单次下单起订金额为50.0元");
        SmallMerchantReplenishmentTest.add(buy, "洗衣液", 2);
        // Two of 洗衣液 raise the total to 69.00, so each costs (69 − 27) / 2 = 21.00, and 69 passes
        // the least order.
        assertEquals("69.00元", SmallMerchantDashboardTest.text(buy, R.id.tv_shopping_cart_price_currentPoint));
        Merchants.tap(buy, R.id.btn_shopping_cart_settlement);
        Merchants.dialogSays("你确定要结算么?");
        Activity pay = Merchants.opened(buy);
        assertTrue(pay instanceof MoneyRechargeWayNewSmallMerchantActivity);
        Merchants.shows(pay, "¥69.00");

        // Alipay answers "not paid": the order waits.
        Merchants.tap(pay, R.id.btn_money_recharge_alipay);
        Merchants.toast("支付失败");
        // The failed payment still leaves an order record, with Status 1 and the cart's 69 yuan.
        JSONObject waiting = last("smallPurchases");
        assertEquals(1, waiting.getIntValue("Status"));
        assertEquals(69.0, waiting.getDoubleValue("Money"), 0.001);

        PayTask.setPaidForTest(true);
        Merchants.tap(pay, R.id.btn_money_recharge_alipay);
        Activity done = Merchants.opened(pay);
        assertTrue(done instanceof SmallMerchantReplenishmentSuccesActivity);
        Merchants.shows(done, "您已成功支付");
        JSONObject paid = last("smallPurchases");
        // Status 2 marks the paid purchase, against 1 while it waited.
        assertEquals(2, paid.getIntValue("Status"));
        // Product 1001 ends at 197, three below 200. That starting supply agrees with the
        // replenishment test, where two packs take it to 198.
        assertEquals(197, Merchants.record("smallSupplies", "ProductSysNo", 1001).getIntValue("Inventory"));
        assertEquals(78, Merchants.record("smallSupplies", "ProductSysNo", 1005).getIntValue("Inventory"));
    }

    @Test
    public void buysForItsOwnUseWithWeChat() throws Exception {
        // No startServer call comes first here, because this test changes no server data before
        // the dashboard opens.
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        Merchants.tap(main, "商户内采");
        SmallMerchantInternalExtractionActivity buy = (SmallMerchantInternalExtractionActivity) Merchants.opened(main);
        SmallMerchantReplenishmentTest.add(buy, "压榨花生油", 1);
        Merchants.tap(buy, R.id.btn_shopping_cart_settlement);
        Merchants.dialogSays("你确定要结算么?");
        Activity pay = Merchants.opened(buy);
        assertTrue(pay instanceof MoneyRechargeWaySmallMerchantInnerActivity);
        Merchants.shows(pay, "¥69.00");

        // Without a WeChat package the app does not start the payment and says why in a dialog.
        Merchants.tap(pay, R.id.btn_money_recharge_wechat);
        Merchants.dialogSays("您未安装微信app，请先安装再进行支付");
        // A package named com.tencent.mm, with one signature, is installed so that the second tap
        // gets past the app's WeChat check.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Merchants.tap(pay, R.id.btn_money_recharge_wechat);
        // Polls the application's WeChat result type until it reads 7 after the tap.
        AppHost.waitUntil("the WeChat payment", () -> SwapSpaceApplication.getInstance().getWechatResultType() == 7);
        JSONObject order = last("smallPurchases");
        // The order stays at Status 1 because the test never completes the WeChat payment. Its
        // OrderID must equal the orderId of the newest WeChat prepay record.
        assertEquals(17, order.getIntValue("Source"));
        assertEquals(1, order.getIntValue("Status"));
        assertEquals(order.getString("OrderID"), last("wechatPrepays").getString("orderId"));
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
