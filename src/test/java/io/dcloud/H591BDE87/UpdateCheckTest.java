/*
 * Tests the app's version check at two points. On the home, the check reads the release's version
 * and updateUser fields. On the 网点 button, it reads newVersion and updateNetworkDot. Each test
 * edits the server's release record before the screen asks for it, then watches which activity the
 * screen starts.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.utils.ForcedToUpdateActivity;
import server.ReplacementServer;

/**
 * Job: the update check, on the home and before a role's button (网点). A newer release forced for
 * that role opens the forced update; an older one lets the user through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class UpdateCheckTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void anOlderReleaseLetsTheGuestOnToTheHome() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject release = server.db.getJSONObject("release");
        release.put("version", "0.9");
        release.put("updateUser", 1);

        Activity main = AppHost.open();
        // Waiting for the red envelope dialog gives the home's check time to answer; only then
        // does an empty queue of started activities show that 0.9 opened no update.
        AppHost.waitUntil("the day's red envelope", () -> AppHost.shownDialog() != null
                && AppHost.shownDialog().findViewById(R.id.iv_dialog_closed) != null);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void theDotButtonChecksForItsOwnForcedUpdate() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject release = server.db.getJSONObject("release");
        release.put("newVersion", "1.10");
        release.put("updateNetworkDot", 1);
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");

        AppHost.tap(main.getWindow().getDecorView(), "网点");
        AppHost.waitUntil("the update check", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ForcedToUpdateActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the intent, so the test starts it itself to see the update
        // screen.
        Activity update = AppHost.start(intent);
        assertTrue(AppHost.texts(update).contains("发现新版本"));
        AppHost.tap(update.getWindow().getDecorView(), "以后再说");
        // 以后再说 closes the update screen, leaving the user on main.
        assertTrue(update.isFinishing());

        // An older release, even if flagged for the dot, lets the user through to the dot's permission check.
        release.put("newVersion", "0.9");
        AppHost.tap(main.getWindow().getDecorView(), "网点");
        // The trailing space matches only that exact path in the logged requests.
        AppHost.waitUntil("the dot's permission check", () -> server.requests().stream().anyMatch(q -> q.contains("/API_GETUSERPERMISSION ")));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Something else, or nothing, may start after the permission request; only the forced
        // update is ruled out.
        assertTrue(next == null || !ForcedToUpdateActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
