/*
 * Drives a logged-in buying dot through its screens under Robolectric, each test against a
 * ReplacementServer it starts: the home with its goods and banner, adding goods to the cart from
 * the home and from a search, the cart's checkout, the order counts and state tabs, and paging
 * through all orders. Every test reaches the home through DotLoginTest.loggedIn, then goes screen
 * to screen by tapping a shown text and taking the started activity with AppHost.next. Besides
 * what the screens show, the tests check what the server holds afterwards, such as the cart lines
 * that line() finds.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.adapter.dot.DotOrderListdapter;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotHomePageActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotShopCarActivity;
import server.ReplacementServer;

/** Jobs 86 and 88: a logged-in dot buys: its home (the server's HTML pages), search, cart, on to the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DotBuyingTest {

    /**
     * JUnit runs this after every test, failed or not, so a server started by one test is stopped
     * before the next starts its own.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void homeSearchAndCart() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // The buying (采购) button; for this account the login opens the dot home, which the next
        // assert checks.
        Activity home = DotLoginTest.loggedIn("采购", "13900000501", "dot12345");
        assertTrue(home instanceof DotHomePageActivity);
        // The test waits for the first of the goods to show, then checks the others at once.
        AppHost.waitUntil("the dot home's goods", () -> AppHost.texts(home).contains("东北大米"));
        assertTrue(AppHost.texts(home).contains("压榨菜籽油"));
        assertFalse("sold out goods are not offered", AppHost.texts(home).contains("手工挂面"));
        assertTrue("the rice's supply and market prices", AppHost.texts(home).containsAll(List.of("供应价：69", "市场价：89")));

        // A banner picture (one per goods on sale; it turns on its own) shows its goods' details.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.dot_convenientBanner)).getChildAt(0);
        // The banner has no pages until the goods are in, so a tap before this wait would find no
        // child.
        AppHost.waitUntil("the banner", () -> pages.getChildCount() > 0);
        AppHost.tap(pages.getChildAt(0));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), details.getComponent().getClassName());
        // The banner turns on its own, so the page that is first when tapped may be any goods on
        // sale; any of the three product numbers is accepted.
        assertTrue(List.of("3001", "3002", "3101").contains(details.getStringExtra("product_SysNo")));

        // The home's first row (东北大米) into the cart.
        AppHost.tap(home.getWindow().getDecorView(), "加入购物车");
        // The server's cart is read only after the success toast, which shows once the add has
        // been answered.
        AppHost.waitUntil("the cart", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, line(server, 3001).getIntValue("Count"));

        // Search 油: only the oil is found; one more into the cart.
        ((SkiActivity) home).getSearch().performClick();
        Activity input = AppHost.next(home);
        AppHost.type(input, R.id.et_search, "油");
        AppHost.tap(input.findViewById(R.id.tv_search)); // the shared layout names it for the shopper's search, where it closes the page
        Activity found = AppHost.next(input);
        AppHost.waitUntil("the search result", () -> AppHost.texts(found).contains("压榨菜籽油"));
        assertFalse(AppHost.texts(found).contains("东北大米"));
        // Without this reset the latest toast would still be the first add's 加入成功, and the next
        // wait would pass before the oil is added.
        ShadowToast.reset();
        AppHost.tap(found.getWindow().getDecorView(), "加入购物车");
        AppHost.waitUntil("the cart", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, line(server, 3002).getIntValue("Count"));

        // The cart: both lines (the rice raised to its minimum of 2); none chosen is refused; all 4 pieces to the order.
        AppHost.tap(home.getWindow().getDecorView(), "购物车");
        Activity cart = AppHost.next(home);
        assertTrue(cart instanceof DotShopCarActivity);
        AppHost.waitUntil("the cart's lines", () -> AppHost.texts(cart).contains("东北大米"));
        assertTrue(AppHost.texts(cart).contains("压榨菜籽油"));
        assertTrue("the rice's discount and stock", AppHost.texts(cart).containsAll(List.of("折扣：7.8", "库存：50")));
        // With no line chosen, the checkout is refused by the 请选择商品 toast, which the test reads
        // straight after the tap.
        AppHost.tap(cart.getWindow().getDecorView(), "结算");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        ((CheckBox) cart.findViewById(R.id.cb_bottom_dsc)).performClick();
        AppHost.idle();
        // The label counts pieces, not lines: rice 2 plus oil 2 gives 结算(4).
        AppHost.tap(cart.getWindow().getDecorView(), "结算(4)");
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(DotPurchaseOrderPayActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the chosen lines as product,count pairs joined by |: the oil
        // (3002) first, then the rice (3001), each with 2.
        assertEquals("3002,2|3001,2", order.getStringExtra("dotsyno"));
    }

    /** Job 88: the buying dot's page counts its orders; its orders by state: all, to ship, to receive. */
    @Test
    public void ordersByState() throws Exception {
        AppHost.startServer();
        Activity home = DotLoginTest.loggedIn("采购", "13900000501", "dot12345");
        AppHost.tap(home.getWindow().getDecorView(), "购买");
        Activity info = AppHost.next(home);
        // 门店已认证 shows once the page's data is in, so the counts below are read only after it.
        AppHost.waitUntil("the counts", () -> AppHost.texts(info).contains("门店已认证"));
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_delivery)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_exchange)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_receipt)).getText().toString());

        AppHost.tap(info.getWindow().getDecorView(), "我的订单");
        Activity orders = AppHost.next(info);
        AppHost.waitUntil("the tabs", () -> AppHost.texts(orders).containsAll(List.of("全部订单", "待发货(1)", "待收货(1)")));
        // The all tab lists both orders, one still to ship and one shipped.
        AppHost.waitUntil("all orders", () -> AppHost.texts(orders).containsAll(List.of("待发货", "已发货", "压榨菜籽油", "东北大米")));
        assertTrue("the rice ships free, the oil does not", AppHost.texts(orders).containsAll(List.of("是否包邮：是", "是否包邮：否")));

        AppHost.tap(orders.getWindow().getDecorView(), "待收货(1)");
        AppHost.idleFor(1000);
        AppHost.screenshot(orders.getWindow().getDecorView(), "dot-orders-to-receive"); // a frame: the pager's scroll ends
        // Only the shipped rice order belongs to the to-receive tab, so the oil, still to ship,
        // must be gone from the screen.
        AppHost.waitUntil("the orders to receive", () -> AppHost.texts(orders).containsAll(List.of("已发货", "东北大米"))
                && !AppHost.texts(orders).contains("压榨菜籽油"));
    }

    /** 全部订单 pages on: each scroll to its end asks for the next page of ten, none twice. */
    @Test
    public void allOrdersPageOnAtTheEnd() throws Exception {
        ReplacementServer server = AppHost.startServer();
        List<JSONObject> orders = server.list("dotOrders");
        // The first seeded order is copied 19 times with numbers 8100 to 8118; with the two seeded
        // orders that makes 21, three pages of ten (10, 20, 21). Each copy is rebuilt through
        // toJSONString and parseObject, so fluentPut changes only the copy and not order 0.
        for (int i = 0; i < 19; i++) {
            orders.add(JSONObject.parseObject(orders.get(0).toJSONString()).fluentPut("SysNo", 8100 + i));
        }
        Activity home = DotLoginTest.loggedIn("采购", "13900000501", "dot12345");
        AppHost.tap(home.getWindow().getDecorView(), "购买");
        Activity info = AppHost.next(home);
        AppHost.waitUntil("the counts", () -> AppHost.texts(info).contains("门店已认证"));
        AppHost.tap(info.getWindow().getDecorView(), "我的订单");
        Activity page = AppHost.next(info);
        AppHost.waitUntil("all orders", () -> AppHost.texts(page).contains("已发货"));
        AppHost.settle();
        // The first RecyclerView in the window is the list being paged; its parent is the
        // SwipeToLoadLayout used below.
        RecyclerView list = AppHost.first(page.getWindow().getDecorView(), RecyclerView.class);
        DotOrderListdapter rows = (DotOrderListdapter) list.getAdapter();
        // What the list does each time a scroll comes to rest at its end.
        AppHost.waitUntil("all 21 orders", () -> {
            // Each check that still finds fewer than 21 rows sets the layout loading more, as a
            // scroll resting at the end does; once 21 rows are in, nothing more is asked for.
            if (rows.getData().size() < 21) ((SwipeToLoadLayout) list.getParent()).setLoadingMore(true);
            return rows.getData().size() >= 21;
        });
        assertEquals(21, rows.getData().size());
        Set<Integer> numbers = new HashSet<>();
        for (OrderManagerBean o : rows.getData()) numbers.add(o.getSysNo());
        // 21 distinct order numbers among 21 rows means no page was added twice.
        assertEquals(21, numbers.size());
    }

    /**
     * Finds the server's cart line of the logged-in dot, user number 501, for one product; a
     * missing line fails the test with the product's number instead of a null.
     */
    private static JSONObject line(ReplacementServer server, int product) {
        for (JSONObject c : server.list("dotCarts")) {
            if (c.getIntValue("SysNo") == 501 && c.getIntValue("ProductSysNo") == product) return c;
        }
        throw new AssertionError("no cart line of " + product);
    }
}
