/*
 * Exercises the flash-sale screen against a replacement server started fresh for the test. Before
 * the app opens, the test edits the first session's first item in the server's data. It then taps
 * the home tile and checks the on-sale tab: its texts, its first row's progress bar, and a
 * countdown clock set against the session's endDate. Finally it switches to the coming tab and
 * checks the dialog that tells when the session starts.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.List;

import io.dcloud.H591BDE87.ui.mall.SpikeActivity;
import io.dcloud.H591BDE87.view.CustomProgressBar;
import server.ReplacementServer;

/** Job: the flash sale from its home tile: the session on sale counts down to its end and shows each goods' sold share; the next session tells when it starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BrowseFlashSaleTest {

    /**
     * Runs after the test even when an assertion fails, so the server it started never carries
     * over into another test class.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void theSessionsOnSaleAndToComeFromTheServer() throws Exception {
        ReplacementServer server = AppHost.startServer();
        List<JSONObject> sessions = server.list("spikes");
        JSONObject item = sessions.get(0).getJSONArray("items").getJSONObject(0);
        item.put("soldNumber", 35); // 35 of 50 sold
        Activity main = AppHost.open();
        // More than one home tab means the home has loaded, so the tile is there to be tapped.
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);

        AppHost.tap(main.getWindow().getDecorView(), "限时秒杀");
        Activity spike = AppHost.next(main);
        assertTrue(spike instanceof SpikeActivity);
        AppHost.waitUntil("the goods on sale", () -> AppHost.texts(spike).contains("每日坚果 30袋"));
        List<String> shown = AppHost.texts(spike);
        assertTrue(shown.containsAll(List.of("正在疯抢", "距离结束", "已抢35件", "39.9", "已抢30件")));
        RecyclerView rows = spike.findViewById(R.id.swipe_target);
        assertEquals(70, ((CustomProgressBar) rows.getChildAt(0).findViewById(R.id.icon_text_progressbar)).getProgress());

        // The clock counts down to the session's end, a second at a time.
        TextView clock = spike.findViewById(R.id.ecdtv_time);
        long left = seconds(clock);
        // Seconds from now to endDate, parsed in the default time zone; the assertion allows a
        // minute either way between this and the shown clock.
        long toEnd = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sessions.get(0).getString("endDate")).getTime() - System.currentTimeMillis()) / 1000;
        assertTrue(left + " vs " + toEnd, Math.abs(left - toEnd) <= 60);
        AppHost.idleFor(3000);
        // idleFor advances the looper by 3000 ms, so the clock must drop by exactly three ticks,
        // e.g. 01:00:05 becomes 01:00:02.
        assertEquals(left - 3, seconds(clock));

        // The next session: its limited number; a tap on its goods tells when it starts.
        AppHost.tap(spike.findViewById(R.id.tl_1), "即将开始");
        // Each poll draws a frame so the switched list lays out, and it requires the old goods to
        // be gone, so the later assertions see only the coming session.
        AppHost.waitUntil("the goods to come", () -> {
            AppHost.frame(spike);
            return AppHost.texts(spike).contains("不粘炒锅 32cm") && !AppHost.texts(spike).contains("每日坚果 30袋");
        });
        assertTrue(AppHost.texts(spike).containsAll(List.of("即将开抢", "距离开始", "限量10件")));
        AppHost.tap(spike.getWindow().getDecorView(), "不粘炒锅 32cm");
        View dialog = AppHost.shownDialog().getWindow().getDecorView();
        // The pattern accepts 2 h 28 min, 2 h 29 min or 2 h 30 min with any seconds, which gives
        // the test time to run before the dialog is built.
        assertTrue(AppHost.texts(dialog).toString(), AppHost.texts(dialog).stream().anyMatch(t -> t.matches("距离活动开始还有2小时(2[89]|30)分\\d+秒")));
    }

    /**
     * Turns the clock's HH:mm:ss text into total seconds, e.g. "01:02:03" gives 3600 + 120 + 3 =
     * 3723; any other shape throws.
     */
    private static long seconds(TextView clock) {
        String[] hms = clock.getText().toString().split(":");
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }
}
