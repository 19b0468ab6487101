/*
 * Tests the store dashboard's mini supermarket under Robolectric. It browses goods, fills the
 * cart, settles through the confirm screen and pays in the store's conversion beans. Afterwards it
 * reads the server's records for the balance, the purchase order, the stock and the cart. Helpers
 * open the supermarket from the dashboard tab, find a goods record by its number, and buy the
 * first home goods at once in a given number; MiniStockOrdersTest reuses miniSupermarket. Further
 * tests cover a store short of beans, a store with no address, and category and materials search.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.goods.detail.MerchantGoodsDetailActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.main.mini.MiniMarketActivity;
import com.seldenix.space.zh.ui.merchant.AddReceivingActivity;
import com.seldenix.space.zh.ui.order.merchant.OrderSuccesMerchantActivity;
import com.seldenix.space.zh.ui.search.mini.SearchMiniActivity;
import com.seldenix.space.zh.ui.search.mini.SearchMiniActivitybf;
import com.seldenix.space.zh.ui.shop.MerchantShopCarActivity;
import com.seldenix.space.zh.ui.tools.merchant.MerchantRechargeActivity;
import com.seldenix.space.zh.ui.tools.merchant.OrderConfirmMerchantAcitivyt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import io.dcloud.H591BDE87.base.activity.SkiActivity;

/** Job 104: the store buys stock in the mini supermarket: goods, cart, confirm, paid from its conversion beans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MiniPurchasingTest {

    /**
     * Runs after every test, passed or failed, so a server started in one test is not left running
     * into the next.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** The dashboard's mini超市 tab: the mini supermarket, its home filled from the server. */
    static MiniMarketActivity miniSupermarket() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "mini超市");
        Activity mini = Merchants.opened(main);
        // The message carries the opened activity, so a wrong screen shows which one was opened.
        assertTrue("opened " + mini, mini instanceof MiniMarketActivity);
        return (MiniMarketActivity) mini;
    }

    /**
     * Linear search of the server's miniGoods records by ProductSysNo; it returns null when
     * nothing matches, so getIntValue on the result of an unknown number throws a
     * NullPointerException.
     */
    static JSONObject goods(int productSysNo) {
        for (JSONObject g : Merchants.records("miniGoods")) if (g.getIntValue("ProductSysNo") == productSysNo) return g;
        return null;
    }

    /**
     * The first goods costs 36 beans, so two of it come to 72. That 72 is what the cart, the
     * confirm screen, the order's PointPay and the balance drop (5000 to 4928) are all checked
     * against.
     */
    @Test
    public void buysGoodsThroughTheCartWithTheStoresBeans() throws Exception {
        MiniMarketActivity mini = miniSupermarket();
        Merchants.shows(mini, "mini超市采购满300豆次日送达");
        Merchants.shows(mini, "36豆");
        Merchants.shows(mini, "48豆");

        // The first goods' details, two of them into the cart.
        Merchants.tap(mini, "商品详情");
        Activity detail = Merchants.opened(mini);
        assertTrue(detail instanceof MerchantGoodsDetailActivity);
        Merchants.shows(detail, "农夫山泉饮用水550ml×24瓶");
        Merchants.shows(detail, "200");
        // The count starts at one, so a single tap on + gives the 2 that the cart line's Count is
        // asserted to be.
        Merchants.tap(detail, "+");
        Merchants.tap(detail, "加入购物车");
        Merchants.toast("添加成功");
        // The line is read straight from the server's miniCarts records, and the test expects it
        // to be the first one.
        JSONObject line = Merchants.records("miniCarts").get(0);
        assertEquals(2001, line.getIntValue("ProductSysNo"));
        assertEquals(2, line.getIntValue("Count"));
        // The details' cart button shows the cart (兑换箱) on its own screen.
        AppHost.tap(((SkiActivity) detail).getibRight());
        Activity cart = Merchants.opened(detail);
        assertTrue(cart instanceof MerchantShopCarActivity);
        Merchants.frames(cart);
        Merchants.shows(cart, "农夫山泉饮用水550ml×24瓶");
        // Closes the cart, then the details, leaving the supermarket on top for its own cart tab.
        AppHost.backTo(detail, cart);
        AppHost.backTo(mini, detail);

        // The cart tab (兑换箱): the goods and their price, settled.
        AppHost.tap(mini.findViewById(R.id.tl_1), "兑换箱");
        Merchants.frames(mini);
        Merchants.shows(mini, "农夫山泉饮用水550ml×24瓶");
        // 36 beans times the two in the cart.
        Merchants.shows(mini, "转换豆：72");
        Merchants.tap(mini, R.id.btn_shopping_cart_settlement);
        Activity confirm = Merchants.opened(mini);
        assertTrue(confirm instanceof OrderConfirmMerchantAcitivyt);
        Merchants.shows(confirm, "陈满天");
        Merchants.shows(confirm, "广东省深圳市福田区幸福路8号");
        Merchants.shows(confirm, "72转换豆");
        Merchants.type(confirm, R.id.et_confirm_order_instruction, "下午送");
        Merchants.tap(confirm, "确认兑换");
        // 确认兑换 asks once more in a dialog; only its 确认 sends the purchase.
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        Activity done = Merchants.opened(confirm);
        assertTrue(done instanceof OrderSuccesMerchantActivity);

        // Paid from the store's beans, taken from stock, out of the cart.
        assertEquals(5000 - 72, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));
        List<JSONObject> orders = Merchants.records("purchaseOrders");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals(72, order.getIntValue("PointPay"));
        assertEquals("下午送", order.getString("Memo"));
        assertEquals(2, order.getJSONArray("Items").getJSONObject(0).getIntValue("Quantity"));
        // Stock starts at 200, as the details screen showed, and falls by the two bought.
        assertEquals(198, goods(2001).getIntValue("Stock"));
        assertTrue(Merchants.records("miniCarts").isEmpty());
    }

    /**
     * The balance is set to 50 before the supermarket opens, below the 72 that two units cost, so
     * paying on the confirm screen is refused.
     */
    @Test
    public void aStoreShortOfBeansIsSentToRechargeAndNothingIsTaken() throws Exception {
        AppHost.startServer();
        Merchants.store(Merchants.STORE).put("ConvertCurrency", 50);
        MiniMarketActivity mini = miniSupermarket();
        Activity confirm = exchangeNow(mini, 2);
        Merchants.tap(confirm, "确认兑换");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        // Polled because the refusal dialog appears only after the payment request has been
        // answered.
        AppHost.waitUntil("the refusal", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("转换豆余额不足，请充值后再兑换"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "去充值");
        assertTrue(Merchants.opened(confirm) instanceof MerchantRechargeActivity);
        // Nothing is taken: the balance stays 50, the purchase orders stay at two and the stock
        // stays 200.
        assertEquals(50, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));
        assertEquals(2, Merchants.records("purchaseOrders").size());
        assertEquals(200, goods(2001).getIntValue("Stock"));
    }

    @Test
    public void aStoreWithoutAnAddressGivesOneBeforeItBuys() throws Exception {
        // Store 502 has no receiving address yet, so the first 确认兑换 is stopped by a toast before
        // any dialog.
        MainMerchantActivity main = Merchants.dashboard("bwx0502");
        AppHost.tap(main.findViewById(R.id.tl_1), "mini超市");
        Activity confirm = exchangeNow(Merchants.opened(main), 1);
        Merchants.tap(confirm, "确认兑换");
        Merchants.toast("请选择收货地址");

        Merchants.tap(confirm, "修改地址");
        Activity editor = Merchants.opened(confirm);
        assertTrue(editor instanceof AddReceivingActivity);
        Merchants.type(editor, R.id.et_receving_address_choose_name, "李百味");
        Merchants.type(editor, R.id.et_receving_address_choose_phone, "13900000502");
        Merchants.type(editor, R.id.et_receving_address_choose_addr, "科技园路1号");
        Merchants.tap(editor, "保存");
        // Saving without an area is refused; the area is then picked as province, city and
        // district in three taps.
        Merchants.toast("请选择\"所在地区\"");
        Merchants.tap(editor, R.id.et_receving_address_choose_area);
        Merchants.tap(editor, "广东省");
        Merchants.tap(editor, "深圳市");
        Merchants.tap(editor, "南山区");
        Merchants.tap(editor, "保存");
        // The editor finishes itself once the save succeeds, and the new address is then the
        // second storeAddresses record.
        AppHost.waitUntil("the address saved", editor::isFinishing);
        JSONObject address = Merchants.records("storeAddresses").get(1);
        assertEquals(502, address.getIntValue("StoreSysNo"));
        assertEquals(440305, address.getIntValue("AreaSysNo"));
        assertEquals("科技园路1号", address.getString("Address"));

        // Hands the editor's result back to the confirm screen, which then shows the address built
        // from the area and the street.
        Merchants.returnResult(confirm, editor);
        Merchants.shows(confirm, "广东省深圳市南山区科技园路1号");
        Merchants.tap(confirm, "确认兑换");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        assertTrue(Merchants.opened(confirm) instanceof OrderSuccesMerchantActivity);
        // One unit at 36 beans, taken from store 502's 800.
        assertEquals(800 - 36, Merchants.store("502").getIntValue("ConvertCurrency"));
    }

    /**
     * A category search must list only that category's goods. The operations tab's 物料 opens a
     * separate search screen, whose item opens the same goods details screen.
     */
    @Test
    public void findsGoodsByCategoryAndTheOperationsMaterials() throws Exception {
        MiniMarketActivity mini = miniSupermarket();
        Merchants.tap(mini, "休闲零食");
        Activity found = Merchants.opened(mini);
        assertTrue(found instanceof SearchMiniActivity);
        Merchants.shows(found, "原味薯片70g");
        assertTrue(!AppHost.texts(found).contains("农夫山泉饮用水550ml×24瓶"));

        MainMerchantActivity main = Merchants.dashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "运营");
        Merchants.tap(main, "物料");
        Activity materials = Merchants.opened(main);
        assertTrue(materials instanceof SearchMiniActivitybf);
        Merchants.shows(materials, "KT板展架60×90cm");
        Merchants.tap(materials, "KT板展架60×90cm");
        Activity detail = Merchants.opened(materials);
        assertTrue(detail instanceof MerchantGoodsDetailActivity);
        Merchants.shows(detail, "门店活动展示");
    }

    /** The first home goods' details, bought at once (转换) in this number: the confirm screen. */
    private static Activity exchangeNow(Activity mini, int number) throws Exception {
        Merchants.tap(mini, "商品详情");
        Activity detail = Merchants.opened(mini);
        Merchants.shows(detail, "农夫山泉饮用水550ml×24瓶");
        // The count starts at one, so the loop taps + number minus one times: twice-over nothing
        // for 1, once for 2.
        for (int i = 1; i < number; i++) Merchants.tap(detail, "+");
        // 转换 skips the cart and opens the confirm screen straight from the details.
        Merchants.tap(detail, "转换");
        Activity confirm = Merchants.opened(detail);
        assertTrue(confirm instanceof OrderConfirmMerchantAcitivyt);
        return confirm;
    }
}
