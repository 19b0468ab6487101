/*
 * Robolectric test that logs in, opens a product from a goods tile on the home tab and checks what
 * the product screen shows. It checks the price, stock, banner pictures, a recent buyer line fed
 * by an order added to the server, the spec sheet whose choice goes to the server's cart, the
 * sharing message and the detail pictures fetched from the server. openFromHome scrolls the home
 * list and taps the tile, and cartAmount reads a cart line back from the server.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import io.dcloud.H591BDE87.fragment.GoodDetailPicFragment;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import server.ReplacementServer;

/** Job: view a product from a home goods tile: pictures, specs, recent buyers, the detail pictures, share; add a spec to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ProductDetailTest {

    @After
    public void stop() {
        // Stops the server after every test, so the next test starts a fresh one.
        AppHost.stopServer();
    }

    @Test
    public void aHomeTileOpensTheProductWhoseSpecGoesToTheCart() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        // 王晓晓 has just bought the nuts.
        server.list("orders").add(new JSONObject().fluentPut("id", 1).fluentPut("customerCode", "C10003")
                .fluentPut("createTime", System.currentTimeMillis()).fluentPut("state", 2)
                .fluentPut("items", new JSONArray().fluentAdd(new JSONObject().fluentPut("productId", 1002).fluentPut("amount", 1))));
        // An order from customer C10003 for product 1002, created now and in state 2, is added
        // before the product opens, so its recent buyer line reads a few seconds ago.
        GoodsDetailActivity detail = openFromHome(main, "果仁记 每日坚果 30袋");
        View screen = detail.getWindow().getDecorView();

        AppHost.waitUntil("the product", () -> AppHost.texts(screen).contains("每日坚果 30袋"));
        List<String> shown = AppHost.texts(screen);
        // The shown texts are the failure message, so a failing run lists what was on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("59", "5件起购", "库存40件", "已抢210件")));
        ViewPager pictures = AppHost.first(detail.findViewById(R.id.banner_vm), ViewPager.class);
        // The banner fills in asynchronously, so the test waits for the pager's adapter to report
        // all 3 pictures.
        AppHost.waitUntil("the 3 top pictures", () -> pictures.getAdapter().getCount() == 3);
        // The pattern is the buyer's name, one or more spaces, a number of seconds and the
        // purchase text; the seconds vary with the time that has passed since createTime.
        AppHost.waitUntil("the recent buyer", () -> AppHost.texts(screen).stream().anyMatch(t -> t.matches("王晓晓 +\\d+秒前购买了此商品")));

        // The specs: choosing the 15-bag one shows its price; its piece goes to the cart.
        AppHost.tap(screen, "选择规格、数量");
        View sheet = AppHost.shownDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(sheet).containsAll(List.of("59", "30袋 | 750g", "15袋 | 375g")));
        AppHost.tap(sheet, "15袋 | 375g");
        // Choosing the 15-bag spec changes the sheet's price to 32 and its selection label to
        // 15袋|375g, written without spaces.
        assertTrue(AppHost.texts(sheet).toString(), AppHost.texts(sheet).containsAll(List.of("32", "已选择：15袋|375g")));
        AppHost.tap(sheet, "加入购物车");
        // The spec has its own product id, 1010, on the server, and one piece of it is expected in
        // the shopper's cart.
        AppHost.waitUntil("the cart line", () -> cartAmount(server, 1010) == 1);

        // Sharing needs WeChat, which this device lacks: the code's own message.
        AppHost.tap(detail.findViewById(R.id.ib_right_home_menu));
        Dialog told = AppHost.shownDialog();
        assertTrue(AppHost.texts(told.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("您还没有安装微信")));
        told.dismiss();

        // The second tab: the description's pictures.
        AppHost.tap(screen, "详情");
        // Waits until the server's request log records the second description picture as fetched
        // with status 200.
        AppHost.waitUntil("the detail pictures", () -> server.requests().contains("GET /UploadFiles/Product/1002/AppDesc/2.jpg 200"));
        // Every GoodDetailPicFragment found is checked; if none is attached, the loop asserts
        // nothing.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof GoodDetailPicFragment) {
                // Two children in ll_share_details, one per description picture.
                assertEquals(2, ((LinearLayout) page.getView().findViewById(R.id.ll_share_details)).getChildCount());
            }
        }
    }

    /** Scrolls the home tab to the goods tile with this text and taps it. */
    static GoodsDetailActivity openFromHome(Activity main, String tile) throws Exception {
        Screens.selectTab(main, "首页");
        // The home tab counts as loaded once it shows more than one tab.
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);
        RecyclerView list = main.findViewById(R.id.swipe_target);
        // Each check either taps the tile if it is bound, or scrolls the list 300 px down and
        // tries again on the next check.
        AppHost.waitUntil(tile, () -> {
            TextView shown = AppHost.textView(list, tile);
            if (shown != null) AppHost.tap(shown); // at once: a later answer may bind the list anew
            else list.scrollBy(0, 300);
            return shown != null;
        });
        // The tile's tap starts the product screen from main.
        return (GoodsDetailActivity) AppHost.next(main);
    }

    /**
     * Returns the amount on the first cart line of shopper C10001 for this product, or 0 when
     * there is no such line.
     */
    static int cartAmount(ReplacementServer server, int productId) {
        for (JSONObject line : server.list("carts")) {
            if ("C10001".equals(line.getString("customerCode")) && line.getIntValue("productId") == productId) return line.getIntValue("amount");
        }
        return 0;
    }
}
