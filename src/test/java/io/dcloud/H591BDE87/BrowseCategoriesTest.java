/*
 * Checks that tapping a first-level category brings its second level into view. The test seeds 20
 * extra second-level categories under every first level so the right list overflows one screen. It
 * records the first second level of the last first level and confirms that name is not shown at
 * the start. After the tap, it checks that this name is in the right list's top row.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/** Job: browse categories (tab 1): the first levels, and a tapped first level brings its second level into view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BrowseCategoriesTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void tappingAFirstLevelCategoryShowsItsSecondLevel() throws Exception {
        ReplacementServer server = AppHost.startServer();
        List<JSONObject> tops = new ArrayList<>();
        // A parentId of 0 marks a first-level category.
        for (JSONObject c : server.list("categories")) {
            if (c.getIntValue("parentId") == 0) tops.add(c);
        }
        // Enough second levels under each first level that one screen can't hold them all.
        for (JSONObject top : tops) {
            for (int i = 1; i <= 20; i++) {
                // Seeded ids are the parent id times 1000 plus i, so a parent with id 3 gets 3001
                // to 3020, named after the parent followed by the number.
                server.list("categories").add(new JSONObject().fluentPut("id", top.getIntValue("id") * 1000 + i)
                        .fluentPut("parentId", top.get("id")).fluentPut("name", top.getString("name") + i));
            }
        }
        JSONObject last = tops.get(tops.size() - 1);
        String lastFirstSecond = null;
        // This takes the first match in list order, which can be a child that existed before
        // seeding rather than a seeded one.
        for (JSONObject c : server.list("categories")) {
            if (lastFirstSecond == null && c.getIntValue("parentId") == last.getIntValue("id")) lastFirstSecond = c.getString("name");
        }

        Activity main = AppHost.open();
        assertEquals(Screens.MAIN, main.getClass().getName());
        Screens.selectTab(main, "分类");
        // The wait ends only when the left list shows exactly as many first levels as the server
        // holds.
        AppHost.waitUntil("the categories", () -> Screens.firstLevelCategories(main) == tops.size());
        ListView left = main.findViewById(R.id.lv_menu_left);
        ListView right = main.findViewById(R.id.lv_menu_right);
        for (JSONObject top : tops) {
            assertTrue(top.getString("name"), AppHost.texts(left).contains(top.getString("name")));
        }
        // With 20 or more children under each earlier first level filling the right list, the last
        // first level's children are off screen at the start.
        assertFalse(AppHost.texts(right).contains(lastFirstSecond));

        AppHost.tap(left, last.getString("name"));
        // The half-second idle lets the right list scroll to the chosen section before its rows
        // are read.
        AppHost.idleFor(500);

        // getChildAt(0) is the topmost visible row, so this proves the list scrolled that section
        // to the top.
        TextView firstRow = right.getChildAt(0).findViewById(R.id.blank);
        assertEquals(lastFirstSecond, firstRow.getText().toString());
    }
}
