/*
 * Drives the search screens against a replacement server through two shared helpers. search types
 * a word into the input screen, presses Enter, and returns whatever screen that opened. newSearch
 * taps the results' title and starts, by hand, the input screen that the results screen requested
 * for a result. The first test follows a search from the home title through history, hot words and
 * the empty state. The others open results from a third-level category, and check that the history
 * keeps each word once until it is cleared.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import io.dcloud.H591BDE87.ui.search.SearchActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import server.ReplacementServer;

/** Job: search goods from the home title's search box (hot words, history) and from a category item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BrowseSearchTest {

    /**
     * Stops the server after each test, so each test sees unedited seed data.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void aWordFromTheHomeTitleFindsItsGoodsAndBecomesHistoryAndAHotWord() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.open();
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);

        // No searches yet: the hot words are the best sellers, and the home's recommendations show.
        AppHost.tap(main.findViewById(R.id.et_basetitle_search));
        // AppHost.next returns the activity that the tap started from main.
        SearchInputActivity input = (SearchInputActivity) AppHost.next(main);
        AppHost.waitUntil("the hot words", () -> AppHost.texts(input).contains("每日坚果"));
        assertTrue(AppHost.texts(input).containsAll(Arrays.asList("洗衣液", "压榨花生油", "¥89.9")));

        SearchActivity results = (SearchActivity) search(input, "坚果");
        AppHost.waitUntil("the results", () -> AppHost.texts(results).contains("坚果礼盒 1.2kg"));
        assertTrue(AppHost.texts(results).contains("每日坚果 30袋"));
        assertFalse(AppHost.texts(results).contains("苏打饼干 400g"));
        // The server counts searches per word in its searchCounts object; one search for the word
        // gives 1.
        assertEquals(1, server.db.getJSONObject("searchCounts").getIntValue("坚果"));

        // A new word from the results' title: the word searched before is history and now the hot word.
        AppHost.tap(results.findViewById(R.id.ll_basetitle_second_search), "坚果");
        ShadowActivity.IntentForResult asked = shadowOf(results).getNextStartedActivityForResult();
        SearchInputActivity again = (SearchInputActivity) AppHost.start(asked.intent);
        AppHost.waitUntil("the hot words", () -> !AppHost.texts(again.findViewById(R.id.id_flowlayout)).isEmpty());
        // The hot words now hold only the one word searched so far, in place of the best sellers
        // shown before.
        assertEquals(List.of("坚果"), AppHost.texts(again.findViewById(R.id.id_flowlayout)));
        assertEquals(List.of("坚果"), AppHost.texts(again.findViewById(R.id.id_flowlayout_history)));

        // A word that matches nothing: the code's own empty state.
        search(again, "火锅");
        // With a result screen already open, the input finishes rather than opening another
        // screen.
        assertTrue(again.isFinishing());
        // Robolectric does not route the finished activity's result on its own, so its result code
        // and intent are handed to the results screen here.
        shadowOf(results).receiveResult(asked.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        AppHost.waitUntil("the empty state", () -> AppHost.texts(results).contains("没有搜索到相关的产品！"));
        assertFalse(AppHost.texts(results).contains("每日坚果 30袋"));
    }

    @Test
    public void aThirdLevelCategoryListsItsGoods() throws Exception {
        AppHost.startServer();
        Activity main = AppHost.open();
        Screens.selectTab(main, "分类");
        AppHost.waitUntil("the categories", () -> Screens.firstLevelCategories(main) > 0);

        // Tapping the item's text in the right-hand menu starts the results screen with that
        // category.
        AppHost.tap(main.findViewById(R.id.lv_menu_right), "坚果");
        Activity results = AppHost.next(main);
        assertTrue(results instanceof SearchActivity);
        AppHost.waitUntil("the category's goods", () -> AppHost.texts(results).contains("坚果礼盒 1.2kg"));
        assertTrue(AppHost.texts(results).contains("每日坚果 30袋"));
        assertFalse(AppHost.texts(results).contains("苏打饼干 400g"));
    }

    @Test
    public void theHistoryKeepsEachWordOnceNewestFirstUntilCleared() throws Exception {
        AppHost.startServer();
        Activity main = AppHost.open();
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);
        AppHost.tap(main.findViewById(R.id.et_basetitle_search));
        SearchActivity results = (SearchActivity) search((SearchInputActivity) AppHost.next(main), "坚果");
        for (String word : List.of("饼干", "坚果")) {
            // With the first search, 坚果 is searched twice and 饼干 once; the history below must show
            // each word only once.
            search(newSearch(results), word);
        }
        SearchInputActivity input = newSearch(results);
        assertEquals(List.of("饼干", "坚果"), AppHost.texts(input.findViewById(R.id.id_flowlayout_history)));

        // The clear control is found by its text anywhere in the window, and it must empty the
        // history list at once.
        AppHost.tap(input.getWindow().getDecorView(), "清空");
        assertTrue(AppHost.texts(input.findViewById(R.id.id_flowlayout_history)).isEmpty());
    }

    /** Taps the searched word in the results' title: the search input opens for a new word. */
    private static SearchInputActivity newSearch(SearchActivity results) throws Exception {
        // The title's current text is the word searched last, and it is used to find the view to
        // tap inside the search bar.
        AppHost.tap(results.findViewById(R.id.ll_basetitle_second_search), ((TextView) results.findViewById(R.id.tv_basetitle_search)).getText().toString());
        // Throws if the tap started nothing for a result, since then the intent is null.
        return (SearchInputActivity) AppHost.start(shadowOf(results).getNextStartedActivityForResult().intent);
    }

    /** Taps into the field, types the word and presses the keyboard's Enter key; the screen this opens, if any. */
    private static Activity search(SearchInputActivity input, String word) throws Exception {
        EditText field = input.findViewById(R.id.et_search);
        field.requestFocus();
        // requestFocus alone does not set the activity's current focus in Robolectric, so it is
        // set here too.
        shadowOf(input).setCurrentFocus(field); // Robolectric tracks the activity's focus itself
        field.setText(word);
        // Only the key-down event is sent, and that must be enough for the screen to run the
        // search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Lets the posted work and the server call run before the next started screen is read.
        AppHost.idle();
        return AppHost.next(input);
    }
}
