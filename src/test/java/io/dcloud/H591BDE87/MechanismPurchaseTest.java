/*
 * Walks an organ through buying goods in its beans, once for big merchants via a cart and once for
 * small merchants via a separate small cart. It also searches its goods and opens one goods'
 * detail and pictures. Each step taps text or ids on the current activity and follows the activity
 * it opened. Results are checked both on screen and in the server's stored organ record and order
 * records. The record can also be edited mid-test, for example to lower the bean balance. The row
 * helper finds a goods' list item by its name so that buttons inside that row can be tapped.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.ui.goods.detail.MechanismGoodsDetailActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.ui.search.mechanism.SearchMechanismActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismGoodsDetailPictureActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismPurchaseEntryActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.ReturnBeanRecordMechanismBMActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.OrderConfirmMerchantimsAcitivyt;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.SearchsMechanismActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Jobs 118-120: the organ buys goods for its big and small merchants in its beans, and searches and views its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MechanismPurchaseTest {

    /**
     * Stops AppHost's server after every test, whether it passed or failed.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void buysForBigMerchantsFromTheCartInItsBeans() throws Exception {
        MainMechanismActivity main = Merchants.organDashboard();
        Merchants.tap(main, "现兑下单");
        Activity entry = Merchants.opened(main);
        assertTrue(entry instanceof MechanismPurchaseEntryActivity);
        Merchants.tap(entry, "大商户采购");
        Activity purchase = Merchants.opened(entry);
        assertTrue(purchase instanceof MechanismBMPurchaseActivity);

        // The goods for big merchants at organ prices; an activity goods may not go in the cart.
        Merchants.shows(purchase, "不粘炒锅 32cm");
        Merchants.shows(purchase, "128豆");
        // The orange is an activity goods, so adding it to the cart is refused with a toast.
        tapInRow(purchase, "赣南脐橙 5斤", "加入购物车");
        Merchants.toast("活动商品，不允许加入兑换箱");
        tapInRow(purchase, "每日坚果 15袋", "加入购物车");
        Merchants.toast("添加成功");
        // The pot is added twice. Line-count 2 below shows the second add raised the same line's
        // quantity instead of adding a line, giving nuts plus pot.
        tapInRow(purchase, "不粘炒锅 32cm", "加入购物车");
        tapInRow(purchase, "不粘炒锅 32cm", "加入购物车");
        AppHost.settle();
        assertEquals(2, cartLines().size());

        // tl_2 is the purchase screen's tab layout; choosing 兑换箱 shows the cart inside the same
        // activity.
        AppHost.tap(purchase.findViewById(R.id.tl_2), "兑换箱");
        Merchants.frames(purchase);
        Merchants.shows(purchase, "每日坚果 15袋");
        Merchants.shows(purchase, "结算(3)");
        // 3 units: one box of nuts at 36 beans and two pots at 128, so 36 + 2 × 128 = 292 beans.
        Merchants.shows(purchase, "转换豆：292");
        Merchants.tap(purchase, "结算(3)");
        Activity confirm = Merchants.opened(purchase);
        assertTrue(confirm instanceof OrderMechantimConfirmAcitivyt);
        Merchants.shows(confirm, "周运营");
        Merchants.shows(confirm, "浙江省杭州市西湖区文三路100号");

        // Too few beans: the server refuses and the screen says why.
        Merchants.organ().put("ConvertCurrency", 200);
        Merchants.tap(confirm, "确认兑换");
        // 确认兑换 first opens a confirmation dialog; the order is only sent on its 确认 button.
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        Merchants.dialogSays("转换豆余额不足");

        Merchants.organ().put("ConvertCurrency", 20000);
        Merchants.tap(confirm, "确认兑换");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        Merchants.dialogSays("下单成功");
        assertTrue(confirm.isFinishing());
        // The balance was set back to 20000 above, so 20000 − 292 = 19708, and the cart is emptied
        // by the order.
        assertEquals(19708, Merchants.organ().getIntValue("ConvertCurrency"));
        assertEquals(0, cartLines().size());
        JSONObject order = Merchants.records("organOrders").get(0);
        assertEquals(292, order.getIntValue("PointPay"));
        // Source 0 marks the big-merchant order; the small-merchant order in the next test carries
        // 15.
        assertEquals(0, order.getIntValue("Source"));

        // The orders tab lists it, waiting to ship; the returned beans have their own record.
        AppHost.tap(purchase.findViewById(R.id.tl_2), "订单");
        // Unlike 兑换箱, the 订单 tab opens a separate orders activity.
        Activity orders = Merchants.opened(purchase);
        assertTrue(orders instanceof MechanismBMOrdersActivity);
        Merchants.shows(orders, "订单号：" + order.getString("OrderMasterID"));
        Merchants.shows(orders, "待发货");
        Merchants.shows(orders, "x2");
        Merchants.tap(orders, "退豆记录");
        Activity back = Merchants.opened(orders);
        assertTrue(back instanceof ReturnBeanRecordMechanismBMActivity);
        // 256 equals the two pots at 128 beans each.
        Merchants.shows(back, "退豆数额：256粒");
    }

    @Test
    public void buysForSmallMerchantsFromTheSmallCart() throws Exception {
        MainMechanismActivity main = Merchants.organDashboard();
        Merchants.tap(main, "现兑下单");
        Activity entry = Merchants.opened(main);
        Merchants.tap(entry, "小商户采购");
        Activity search = Merchants.opened(entry);
        assertTrue(search instanceof SearchsMechanismActivity);
        Merchants.shows(search, "每日坚果 30袋");
        // Settling with nothing in the small cart is refused with a toast.
        AppHost.tap(search.findViewById(R.id.btn_shopping_cart_settlement));
        Merchants.toast("请选择要兑换的商品");

        // Minus on goods not in the cart leaves them at none.
        AppHost.tap(row(search, "每日坚果 30袋").<AddSubUtils2>findViewById(R.id.add_sub_shopping_car).getBtnJIan());
        AppHost.settle();
        AddSubUtils2 count = row(search, "每日坚果 30袋").findViewById(R.id.add_sub_shopping_car);
        assertEquals(0, count.getNumber());

        // Two boxes of nuts into the organ's small cart, a box at a time.
        AppHost.tap(count.getBtnJIa());
        AppHost.tap(count.getBtnJIa());
        AppHost.settle();
        // The small cart lives under its own smallCart key in the organ record, apart from the
        // big-merchant cart; the two plus taps become one line with Count 2.
        JSONObject line = Merchants.organ().getJSONArray("smallCart").getJSONObject(0);
        assertEquals(1002, line.getIntValue("ProductSysNo"));
        assertEquals(2, line.getIntValue("Count"));
        Merchants.shows(search, "结算(2)");

        Merchants.tap(search, "结算(2)");
        Activity confirm = Merchants.opened(search);
        assertTrue(confirm instanceof OrderConfirmMerchantimsAcitivyt);
        Merchants.shows(confirm, "浙江省杭州市西湖区文三路100号");
        // Two boxes come to 120 beans, so each box costs 60.
        Merchants.shows(confirm, "120转换豆");
        Merchants.tap(confirm, "确认兑换");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        // After the confirmation, this flow goes straight to the small-merchant orders list
        // instead of only closing the confirm screen.
        Activity orders = Merchants.opened(confirm);
        assertTrue(orders instanceof MechanismSMOrdersActivity);
        JSONObject order = Merchants.records("organOrders").get(0);
        assertEquals(15, order.getIntValue("Source"));
        // The login dashboard shows 20000 beans for this organ, and 20000 − 120 = 19880.
        assertEquals(19880, Merchants.organ().getIntValue("ConvertCurrency"));
        assertEquals(0, Merchants.organ().getJSONArray("smallCart").size());
        Merchants.shows(orders, "订单号：" + order.getString("OrderMasterID"));
        Merchants.shows(orders, "每日坚果 30袋");
    }

    @Test
    public void searchesItsGoodsAndViewsOne() throws Exception {
        MainMechanismActivity main = Merchants.organDashboard();
        // 宣传物料 opens the organ's goods search, not a separate materials screen.
        Merchants.tap(main, "宣传物料");
        Activity search = Merchants.opened(main);
        assertTrue(search instanceof SearchMechanismActivity);
        Merchants.shows(search, "每日坚果 15袋");
        Merchants.tap(search, "每日坚果 15袋");
        Activity detail = Merchants.opened(search);
        assertTrue(detail instanceof MechanismGoodsDetailActivity);
        Merchants.shows(detail, "转换豆价");
        Merchants.shows(detail, "36");
        Merchants.shows(detail, "200");
        Merchants.shows(detail, "20袋/箱");

        Merchants.tap(detail, "查看图文详情");
        Activity pictures = Merchants.opened(detail);
        assertTrue(pictures instanceof MechanismGoodsDetailPictureActivity);
        LinearLayout described = pictures.findViewById(R.id.ll_share_details);
        // The pictures load after the screen opens, so the test waits until the description layout
        // holds two children.
        AppHost.waitUntil("the description's pictures", () -> described.getChildCount() == 2);
    }

    /** Taps the text in the list row that shows this goods. */
    private static void tapInRow(Activity activity, String goods, String text) {
        AppHost.tap(row(activity, goods), text);
    }

    /** The list row that shows this goods. */
    private static View row(Activity activity, String goods) {
        // Settles first so the list has bound its rows. Then it finds the goods' text and climbs
        // its parents until the parent is a RecyclerView, which makes the returned view the item
        // itself. The goods must be shown inside a RecyclerView for the climb to stop on a view.
        AppHost.settle();
        View row = AppHost.textView(activity.getWindow().getDecorView(), goods);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /**
     * The organ's big-merchant cart lines from the server record.
     */
    private static List<JSONObject> cartLines() {
        JSONArray cart = Merchants.organ().getJSONArray("cart");
        // A record with no cart key yet counts as an empty cart, so size checks still work.
        return cart == null ? new ArrayList<>() : cart.toJavaList(JSONObject.class);
    }
}
