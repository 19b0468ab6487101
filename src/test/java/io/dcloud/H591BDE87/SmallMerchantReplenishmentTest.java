/*
 * Tests bean-paid replenishment from the dashboard's 补货 tab and holds helpers that other
 * small-merchant tests share. open reaches the 补货 screen, and add taps a goods row's plus button a
 * given number of times. The first test settles a two-pack order and checks the success screen,
 * the store's beans, the new purchase and the supply. The second lowers the store's beans to 50
 * and expects the stock limit and the bean balance to stop the order with nothing changed.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.merchant.SmallMerchantReplenishmentSuccesActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantReplenishmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 107: the small merchant replenishes its goods with beans (补货) and sees the purchase it paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantReplenishmentTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void buysGoodsWithItsBeans() throws Exception {
        SmallMerchantReplenishmentActivity buy = open();
        // Nothing chosen yet: the code's own word.
        Merchants.tap(buy, R.id.btn_shopping_cart_settlement);
        Merchants.toast("请选择采购产品");

        add(buy, "苏打饼干", 2);
        // Each pack costs 30 beans, so 2 × 30 = 60, and the count field reads 2.
        assertEquals("60豆", SmallMerchantDashboardTest.text(buy, R.id.tv_shopping_cart_price_currentPoint));
        assertEquals("2", SmallMerchantDashboardTest.text(buy, R.id.niv_number));
        Merchants.tap(buy, R.id.btn_shopping_cart_settlement);
        Merchants.dialogSays("你确定要结算么?");
        Merchants.dialogSays("补货成功");
        Activity done = Merchants.opened(buy);
        assertTrue(done instanceof SmallMerchantReplenishmentSuccesActivity);
        Merchants.shows(done, "您已成功支付转换豆60粒");
        Merchants.shows(done, "苏打饼干");
        assertTrue(buy.isFinishing());

        JSONObject store = Merchants.store(Merchants.SMALL_STORE);
        // 2000 beans less the 60 spent leaves 1940. The bean purchase is recorded with Status 0,
        // and product 1001's supply drops by the 2 packs to 198.
        assertEquals(1940, store.getIntValue("ConvertCurrency"));
        List<JSONObject> purchases = Merchants.records("smallPurchases");
        JSONObject order = purchases.get(purchases.size() - 1);
        assertEquals(0, order.getIntValue("Status"));
        assertEquals(2, order.getJSONArray("Items").getJSONObject(0).getIntValue("Quantity"));
        assertEquals(198, Merchants.record("smallSupplies", "ProductSysNo", 1001).getIntValue("Inventory"));
    }

    @Test
    public void aPurchaseBeyondItsBeansOrTheSupplyIsRefused() throws Exception {
        AppHost.startServer();
        // Set after startServer and before open opens the dashboard, so the 补货 screen shows 50
        // beans.
        Merchants.store(Merchants.SMALL_STORE).put("ConvertCurrency", 50);
        SmallMerchantReplenishmentActivity buy = open();
        Merchants.shows(buy, "50豆");
        // The supply has 5 packs of tissues: a sixth is not offered.
        add(buy, "原木抽纸", 6);
        Merchants.toast("此商品库存为5个");
        Merchants.tap(buy, R.id.btn_shopping_cart_settlement);
        Merchants.dialogSays("你确定要结算么?");
        Merchants.dialogSays("转换豆余额不足");
        // Neither the beans nor the purchase list change. The list keeps its single record, so no
        // order was added.
        assertEquals(50, Merchants.store(Merchants.SMALL_STORE).getIntValue("ConvertCurrency"));
        assertEquals(1, Merchants.records("smallPurchases").size());
    }

    /** The dashboard's 补货 tab. */
    static SmallMerchantReplenishmentActivity open() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "补货");
        return (SmallMerchantReplenishmentActivity) Merchants.opened(main);
    }

    /** Taps the goods' + as many times. */
    static void add(Activity buy, String goods, int times) {
        for (int i = 0; i < times; i++) {
            AppHost.tap(AppHost.first(Merchants.row(buy.findViewById(R.id.smrv_goods), goods), AddSubUtils2.class).getBtnJIa());
        }
    }
}
