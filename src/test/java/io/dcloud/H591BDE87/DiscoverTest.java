/*
 * Signs in to the workspace and drives 发现 against the replacement server. It opens a document and
 * a video, checking that each open raises that item's readNum in the server's finds list. It then
 * searches by title for one match and for none. Each opened screen is finished and the test
 * returns to 发现, so later taps land on the list again.
 */
package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.enterWorkspace;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import server.ReplacementServer;

/** Job 66: the workspace's 发现, its training videos and documents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DiscoverTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * 发现 lists the store's videos and documents; a document opens in the viewer, a video in the
     * player from itself on, each counting a read; a search by title finds one, and a title that
     * matches nothing shows the code's own tip.
     */
    @Test
    public void videosDocumentsAndSearch() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        AppHost.tap(work.findViewById(R.id.btn_discover));
        Activity discover = AppHost.next(work);
        waitShown(discover, "点单与推荐会员");
        assertTrue(AppHost.texts(discover).containsAll(java.util.Arrays.asList("迎宾礼仪示范", "服务员工作手册")));
        // An item from another store must not be listed, even though the server holds it.
        assertFalse(AppHost.texts(discover).contains("别家门店的排班表"));

        AppHost.tap(discover.getWindow().getDecorView(), "服务员工作手册");
        Activity document = AppHost.next(discover);
        waitShown(document, "handbook.txt\n\n一、上岗前整理仪容仪表。\n二、客人进店三秒内问好。");
        // The document's open must have raised its readNum to 6 by the time its text shows.
        assertEquals(6, read(server, "2"));
        document.finish();
        // Finishing alone leaves 发现 paused; returning to it lets the next tap reach its views.
        AppHost.backTo(discover, document);

        AppHost.tap(discover.getWindow().getDecorView(), "迎宾礼仪示范");
        Activity player = AppHost.next(discover);
        waitShown(player, "迎宾礼仪示范");
        // The player opened from the tapped video holds two pages.
        assertEquals(2, ((ViewPager2) player.findViewById(R.id.view_pager2)).getAdapter().getItemCount());
        // The video's read may be counted after the title shows, so the test polls the server
        // instead of asserting once.
        AppHost.waitUntil("the first video's read", () -> read(server, "1") == 13);
        player.finish();
        AppHost.backTo(discover, player);

        AppHost.tap(discover.findViewById(R.id.discover_search_ll));
        Activity search = AppHost.next(discover);
        waitShown(search, "服务员工作手册");
        searchFor(search, "点单");
        // Both halves are needed: a match alone would also pass on an unfiltered list.
        AppHost.waitUntil("one title found", () -> AppHost.texts(search).contains("点单与推荐会员") && !AppHost.texts(search).contains("迎宾礼仪示范"));
        searchFor(search, "菜谱");
        AppHost.waitUntil("nothing found", () -> search.findViewById(R.id.rl_empt_show).getVisibility() == View.VISIBLE);
        assertTrue(AppHost.texts(search).contains("没有搜到相关内容，请换个关键词试试"));
    }

    /**
     * Finds the first entry with this id; get() throws if none has it, and fastjson's getIntValue
     * gives 0 for a missing readNum.
     */
    private static int read(ReplacementServer server, String id) {
        return server.list("finds").stream().filter(f -> f.getString("id").equals(id)).findFirst().get().getIntValue("readNum");
    }

    /** Types a title into the search field and presses the keyboard's enter. */
    private static void searchFor(Activity search, String title) {
        EditText field = search.findViewById(R.id.et_search);
        field.requestFocus();
        // Robolectric's activity does not track focus from requestFocus alone, so the field is set
        // as current focus explicitly.
        shadowOf(search).setCurrentFocus(field);
        field.setText(title);
        // Only the key-down event is sent; the search must start on it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
