package io.dcloud.H591BDE87;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.flyco.tablayout.SlidingTabLayout;

/** What the start program and the tests read off MainActivity's tabs, and how a user switches them. */
final class Screens {
    /** The screen the splash opens. */
    static final String MAIN = "io.dcloud.H591BDE87.ui.main.MainActivity";

    private Screens() {
    }

    /** Taps the bottom tab with this title (首页, 分类, 分享赚钱, 购物车, 我的). */
    static void selectTab(Activity main, String title) {
        AppHost.tap(main.findViewById(R.id.tl_1), title);
    }

    /** The home tab's top tabs (推荐 plus one per home type); 0 until the home query has answered. */
    static int homeTabs(Activity main) {
        SlidingTabLayout tabs = main.findViewById(R.id.tl_2);
        // The home tab's top strip may not be inflated yet. A missing view counts as 0, like a
        // strip with no tabs, so callers can poll this until it rises.
        return tabs == null ? 0 : tabs.getTabCount();
    }

    /** The first-level rows of the categories tab; 0 until the category tree has answered. */
    static int firstLevelCategories(Activity main) {
        ListView left = main.findViewById(R.id.lv_menu_left);
        // Null until the category tree has answered and its adapter is set. That is read as 0
        // rows, not as an error.
        ListAdapter adapter = left == null ? null : left.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }
}
