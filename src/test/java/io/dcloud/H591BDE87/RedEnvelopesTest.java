/*
 * Robolectric tests for two free rewards: the home tab's daily cash envelope and the me tab's
 * timed bean packet. Each test claims once through its dialogs, checks the server's user record,
 * and then tries again to show that the second attempt changes neither the balance nor, for the
 * envelope, the floating button. Wallet's helpers find the dialogs by a text or a view id.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.ui.share.HongBaoHistoryNewActivity;
import server.ReplacementServer;

/** Job 37: the home's daily cash envelope and the me tab's timed bean packet (领豆); neither can be claimed twice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class RedEnvelopesTest {

    @After
    public void stop() {
        // Stops the server after every test.
        AppHost.stopServer();
    }

    @Test
    public void theHomesDailyEnvelope() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject user = server.user("C10001");
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        Screens.selectTab(main, "首页");
        // Selecting the home tab brings up the offer; dialogWith returns the dialog that holds
        // this text.
        Dialog offer = Wallet.dialogWith("立即领取");
        AppHost.tap(offer.getWindow().getDecorView(), "立即领取");
        Wallet.dialogWith("1.88元现金红包已存入账户");
        // 60.38 already includes the 1.88 just claimed.
        assertEquals(60.38, user.getDoubleValue("beanAmount"), 0.001);
        View floating = main.findViewById(R.id.ib_hongbao);
        // Once claimed, the floating envelope button is hidden.
        assertEquals(View.GONE, floating.getVisibility());

        // Asked again, the server says today's is taken: no offer, the button stays hidden.
        AppHost.tap(Wallet.dialogWith("去使用").getWindow().getDecorView(), "去使用");
        // The hidden button is made visible only so it can be clicked; the wait then expects the
        // check against the server to hide it again.
        floating.setVisibility(View.VISIBLE);
        floating.performClick();
        AppHost.waitUntil("the check", () -> floating.getVisibility() == View.GONE);
        // The balance is unchanged: the second check added nothing.
        assertEquals(60.38, user.getDoubleValue("beanAmount"), 0.001);
    }

    @Test
    public void theTimedBeanPacket() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject user = server.user("C10001");
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.getWindow().getDecorView(), "领豆");
        // The packet dialog is found by its open button's id.
        Dialog packet = Wallet.dialogWithView(R.id.hongbao_openredpacket);
        AppHost.tap(packet.findViewById(R.id.hongbao_openredpacket));
        Dialog opened = Wallet.dialogWith("2.5");
        assertTrue(AppHost.texts(opened.getWindow().getDecorView()).contains("每日十点抢豆包"));
        // The 2.5 from the packet is added to converBeanAmount, compared exactly with a tolerance
        // of 0.
        assertEquals(1202.5, user.getDoubleValue("converBeanAmount"), 0);

        AppHost.tap(opened.getWindow().getDecorView(), "查看领取详情");
        Activity history = AppHost.next(main);
        assertTrue(history instanceof HongBaoHistoryNewActivity);
        Wallet.shows(history, "13800000001");
        assertTrue(AppHost.texts(history).contains("2.5粒豆"));
        // The claims list shows other phones' claims besides this shopper's.
        assertTrue(AppHost.texts(history).contains("13800000003"));

        // 领豆 again: the packet is already taken, so the claims open at once and nothing moves.
        history.finish();
        AppHost.tap(main.getWindow().getDecorView(), "领豆");
        // peekNextStartedActivity leaves the intent in place, so AppHost.next can still take it;
        // no packet dialog is opened on the way.
        AppHost.waitUntil("the claims again", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(AppHost.next(main) instanceof HongBaoHistoryNewActivity);
        assertEquals(1202.5, user.getDoubleValue("converBeanAmount"), 0);
    }
}
