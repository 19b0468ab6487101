/*
 * Checks the mall home tab against the replacement server's seeded home record "1" and its lists.
 * It compares the top tabs with the top-level categories and the banner pages with the banners,
 * and waits until every banner picture has been fetched. It then finds the first page of menu
 * titles, and scrolls the list until every activity and floor goods has shown. Fetches are
 * verified through the server's request log, whose entries the test matches as "GET path status".
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.H591BDE87.utils.UrlUtils;
import server.ReplacementServer;

/** Job: browse the mall home (tab 0): top tabs, banner, menu tiles, activity goods and floors, all from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BrowseHomeTest {

    /**
     * Stops the server after each test, pass or fail, so the next test starts from fresh data.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void theHomeTabShowsTheMallHomeFromTheServer() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject home = server.db.getJSONObject("home").getJSONObject("1");
        Activity main = AppHost.open();
        assertEquals(Screens.MAIN, main.getClass().getName());
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);
        View screen = main.getWindow().getDecorView();

        // Top tabs: 推荐, then one per top category.
        List<String> expectedTabs = new ArrayList<>();
        expectedTabs.add("推荐");
        for (JSONObject c : server.list("categories")) {
            // Only categories with parentId 0 are top level, and they keep the server list's
            // order, after the fixed first tab.
            if (c.getIntValue("parentId") == 0) expectedTabs.add(c.getString("name"));
        }
        SlidingTabLayout tabs = main.findViewById(R.id.tl_2);
        List<String> shownTabs = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) shownTabs.add(tabs.getTitleView(i).getText().toString());
        assertEquals(expectedTabs, shownTabs);

        // Banner: one page per banner, each with its picture fetched from the server.
        Banner banner = main.findViewById(R.id.banner);
        List<JSONObject> banners = home.getJSONArray("banners").toJavaList(JSONObject.class);
        // The banner's inner ViewPager must have exactly one page per banner record.
        assertEquals(banners.size(), AppHost.first(banner, ViewPager.class).getAdapter().getCount());
        AppHost.waitUntil("the banner pictures", () -> {
            for (JSONObject b : banners) {
                // Log entries carry only the path, so the picture URL is cut down to its path
                // before matching; a missing entry keeps the wait polling.
                if (!server.requests().contains("GET " + path(b.getString("imgUrl")) + " 200")) return false;
            }
            return true;
        });

        // Menu tiles: each navigation title of the first page (two rows of four; more go to the next page).
        List<String> shown = AppHost.texts(screen);
        List<Object> navigs = home.getJSONArray("navigs");
        // Min keeps subList in range when the server has fewer than eight navigations, e.g. five
        // gives subList(0, 5).
        for (Object n : navigs.subList(0, Math.min(8, navigs.size()))) {
            String title = ((JSONObject) n).getString("title");
            assertTrue(title + " in " + shown, shown.contains(title));
        }

        // The first activity's goods, then every floor's goods, as the user scrolls down.
        List<String> wanted = new ArrayList<>();
        for (Object item : server.list("activities").get(0).getJSONArray("items")) {
            wanted.add(server.goods(((JSONObject) item).getIntValue("productId")).getString("productTitle"));
        }
        for (Object f : home.getJSONArray("floors")) {
            for (Object id : ((JSONObject) f).getJSONArray("products")) {
                // Through String.valueOf, the id parses whether the JSON holds it as a number or
                // as a string.
                JSONObject g = server.goods(Integer.parseInt(String.valueOf(id)));
                wanted.add(g.getString("brandName") + " " + g.getString("productTitle"));
            }
        }
        RecyclerView list = main.findViewById(R.id.swipe_target);
        List<String> seen = new ArrayList<>();
        AppHost.waitUntil("the activity goods and the floors", () -> {
            // Texts are added up across polls because rows scrolled off screen are recycled and
            // their texts no longer show.
            seen.addAll(AppHost.texts(screen));
            if (seen.containsAll(wanted)) return true;
            // Scrolls 300 px per poll until every wanted text has been seen at least once.
            list.scrollBy(0, 300);
            return false;
        });
        assertTrue(server.requests().contains("GET " + path(UrlUtils.API_ACTIVITY_QUERYITEM) + " 200"));
    }

    private static String path(String url) {
        return url.replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("\\?.*", "");
    }
}
