package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/**
 * Rule the start rests on: the home's update check reaches the server and compares the published
 * release with the installed version (1.0); a newer one marked for users opens the forced update.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpdateCheckTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void aNewerReleaseForUsersOpensTheForcedUpdate() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject release = server.db.getJSONObject("release");
        // 1.10 is newer than the installed 1.0. updateUser 1 marks the release as forced for
        // users.
        release.put("version", "1.10");
        release.put("updateUser", 1);

        Activity main = AppHost.open();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        AppHost.waitUntil("the update check", () -> shadowOf(main).peekNextStartedActivity() != null);

        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals("io.dcloud.H591BDE87.utils.ForcedToUpdateActivity", update.getComponent().getClassName());
        // The forced update is handed the release's url.
        assertEquals(release.getString("url"), update.getStringExtra("url"));
    }
}
