package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.fragment.ShopNewFragment;
import server.ReplacementServer;

/** Job: the cart tab: change counts, select and unselect (the total follows), delete; each change lands on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CartTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void countsChoicesAndDeletionsLandOnTheServer() throws Exception {
        ReplacementServer server = AppHost.startServer();
        View cart = openCart();
        // 2 biscuits chosen, the washing liquid not.
        assertTotal(cart, "¥25.8", "结算(2)");

        AppHost.tap(row(cart, "苏打饼干").findViewById(R.id.add_sub_shopping_car), "+");
        // Three biscuits at 12.9 each make 38.7. The count is in pieces, not lines.
        assertTotal(cart, "¥38.7", "结算(3)");
        assertEquals(3, line(server, 1001).getIntValue("amount"));

        AppHost.tap(row(cart, "洗衣液").findViewById(R.id.btn_check));
        // One washing liquid adds 29.9, giving 68.6 for 3 + 1 = 4 pieces.
        assertTotal(cart, "¥68.6", "结算(4)");
        assertEquals(1, line(server, 1005).getIntValue("isSelected"));

        // One piece can't go lower: the code's own word, and nothing is sent.
        AppHost.tap(row(cart, "洗衣液").findViewById(R.id.add_sub_shopping_car), "-");
        assertEquals("商品最小购买数量为1个", ShadowToast.getTextOfLatestToast());
        assertEquals(1, line(server, 1005).getIntValue("amount"));

        // With everything chosen, the select-all box unselects all, and the server must agree for
        // both lines.
        AppHost.tap(cart.findViewById(R.id.btn_check_good));
        assertTotal(cart, "¥0.00", "结算(0)");
        assertEquals(0, line(server, 1001).getIntValue("isSelected") + line(server, 1005).getIntValue("isSelected"));

        // Edit, choose the biscuits, delete them.
        AppHost.tap(row(cart, "苏打饼干").findViewById(R.id.btn_check));
        // Choosing the biscuits again brings back their 3 pieces.
        assertTotal(cart, "¥38.7", "结算(3)");
        // Edit mode is what shows the delete button.
        AppHost.tap(cart.findViewById(R.id.tv_shop_right));
        AppHost.tap(cart.findViewById(R.id.btn_delte_all_googs));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the biscuits gone", () -> !AppHost.texts(cart).contains("苏打饼干"));
        // A deleted line is gone from the server, not left with an amount of 0.
        assertNull(line(server, 1001));
        assertTrue(AppHost.texts(cart).contains("洗衣液"));
    }

    /** A cart emptied elsewhere (its goods ordered) shows its empty hint on the next refresh, not an empty list. */
    @Test
    public void aCartEmptiedElsewhereShowsTheEmptyHintOnRefresh() throws Exception {
        ReplacementServer server = AppHost.startServer();
        View cart = openCart();
        // The shopper's lines are removed straight from the server's data, so the app only learns
        // of it on refresh.
        server.list("carts").removeIf(line -> "C10001".equals(line.getString("customerCode")));
        ((SwipeToLoadLayout) cart.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        AppHost.waitUntil("the empty hint", () -> cart.findViewById(R.id.rl_empt_show).getVisibility() == View.VISIBLE);
        // The hint replaces the list rather than showing over an empty one.
        assertEquals(View.GONE, cart.findViewById(R.id.swipe_target).getVisibility());
    }

    /** The shopper's cart tab, once its goods have come. */
    private static View openCart() throws Exception {
        // C10001 in the cart lines belongs to this shopper's login.
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        Screens.selectTab(main, "购物车");
        View cart = tab((AppCompatActivity) main, ShopNewFragment.class);
        AppHost.waitUntil("the cart", () -> AppHost.texts(cart).contains("洗衣液"));
        return cart;
    }

    /** Waits for the server's answer to show this total and settlement count. */
    private static void assertTotal(View cart, String total, String settle) {
        TextView shownTotal = cart.findViewById(R.id.tv_shopping_cart_price_currentPoint);
        TextView shownSettle = cart.findViewById(R.id.btn_shopping_cart_settlement);
        AppHost.waitUntil(total + " " + settle, () -> total.equals(shownTotal.getText().toString()) && settle.equals(shownSettle.getText().toString()));
    }

    /** The view of the tab (fragment) of this class in the screen. */
    static View tab(AppCompatActivity screen, Class<? extends Fragment> type) {
        // The first fragment of the type wins. None at all fails with the type's name.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The cart row that shows this goods name. */
    static View row(View cart, String name) {
        View v = AppHost.textView(cart, name);
        while (v.findViewById(R.id.add_sub_shopping_car) == null) v = (View) v.getParent();
        return v;
    }

    /**
     * Returns the shopper's line for this goods, or null once it is deleted.
     */
    static JSONObject line(ReplacementServer server, int productId) {
        for (JSONObject line : server.list("carts")) {
            if ("C10001".equals(line.getString("customerCode")) && line.getIntValue("productId") == productId) return line;
        }
        return null;
    }
}
