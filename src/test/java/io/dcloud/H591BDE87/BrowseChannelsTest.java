/*
 * Opens the home tab and taps each of the three channel tiles, checking that every channel lists
 * its own goods from the server. For the fresh channel it checks the fresh goods and top
 * categories, confirms a non-fresh item is absent, and opens a category's second levels. For the
 * gold and low-price channels, channelCategory taps a category tab, polls while drawing frames
 * until the goods appear, and confirms the server got the category goods request. Each tile is
 * tapped on the same home view, which stays usable while child screens are open.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import io.dcloud.H591BDE87.ui.main.FreshClassificationMainActivity;
import io.dcloud.H591BDE87.ui.main.FreshPackageMailActivity;
import io.dcloud.H591BDE87.ui.main.GoldenGoldProductsMainActivity;
import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import server.ReplacementServer;

/** Job: the home's themed channels (生鲜包邮, 金牌好货, 低价购), each listing its own goods from the server, by category. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BrowseChannelsTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void eachChannelTileOpensItsChannelWithItsOwnGoods() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.open();
        // More than one home tab means the home content has loaded, so its tiles exist to be
        // tapped.
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);
        View home = main.getWindow().getDecorView();

        // 生鲜包邮: the top categories and the fresh goods; a category opens its second levels and goods.
        AppHost.tap(home, "生鲜包邮");
        Activity fresh = AppHost.next(main);
        assertTrue(fresh instanceof FreshPackageMailActivity);
        AppHost.waitUntil("the fresh goods and the top categories",
                () -> AppHost.texts(fresh).containsAll(Arrays.asList("赣南脐橙 5斤", "食品生鲜", "家居日用")));
        // A biscuit that is not a fresh item must not appear, which shows the channel filters its
        // goods.
        assertFalse(AppHost.texts(fresh).contains("苏打饼干 400g"));
        AppHost.tap(fresh.getWindow().getDecorView(), "食品生鲜");
        Activity classes = AppHost.next(fresh);
        assertTrue(classes instanceof FreshClassificationMainActivity);
        AppHost.waitUntil("the category's fresh goods and second levels",
                () -> AppHost.texts(classes).containsAll(Arrays.asList("赣南脐橙 5斤", "休闲零食", "粮油调味", "新鲜水果")));

        // 金牌好货 and 低价购: a tab per top category; a category's tab lists that channel's goods in it.
        AppHost.tap(home, "金牌好货");
        Activity golden = AppHost.next(main);
        assertTrue(golden instanceof GoldenGoldProductsMainActivity);
        channelCategory(server, golden, "食品生鲜", "五常大米 10kg");

        AppHost.tap(home, "低价购");
        Activity low = AppHost.next(main);
        assertTrue(low instanceof LowPriceBuyingMainActivity);
        channelCategory(server, low, "家居日用", "原木抽纸 24包");
        // A product from another channel must not appear in this channel's 家居日用 tab.
        assertFalse(AppHost.texts(low).contains("薰衣草洗衣液 2kg"));
    }

    /** Taps the category's tab; the pager slides to it and lists the goods. */
    private static void channelCategory(ReplacementServer server, Activity channel, String category, String goods) {
        AppHost.waitUntil("the channel's tabs", () -> AppHost.texts(channel.findViewById(R.id.tl_2)).contains(category));
        AppHost.tap(channel.findViewById(R.id.tl_2), category);
        AppHost.waitUntil(category + "'s goods", () -> {
            // A frame is drawn on every poll so the pager's slide to the tapped tab keeps moving
            // and its page gets laid out.
            AppHost.frame(channel);
            return AppHost.texts(channel).contains(goods);
        });
        String path = UrlUtils.API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE.replaceFirst("^[a-z]+://[^/]*", "");
        assertTrue(server.requests().contains("GET " + path + " 200"));
    }
}
