/*
 * Covers the daily sign-in and the invite-friends screen. The sign-in test seeds the user as
 * having signed yesterday, on a run of one day, so today's sign-in counts as the second day in a
 * row. It then checks two refusals: a repeat tap on the same screen is refused by a local toast,
 * and a tap on a freshly opened screen is refused by the server. The bean amount stays at 58.7
 * through both. The invite test checks the shown invite count and reward, then checks that
 * inviting without WeChat installed ends in a dialog.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.mall.InvitationFriendActivity;
import io.dcloud.H591BDE87.ui.tools.LedHongBaoActivity;
import io.dcloud.H591BDE87.ui.tools.newme.SignInInstructionsActivity;
import server.ReplacementServer;

/** Jobs 38-39: the daily sign-in (once a day) and inviting friends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BeansRewardsTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void signInOnceADay() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject user = server.user("C10001");
        // The date is stored as an ISO string such as 2024-05-01 minus one day, which is the form
        // the server compares against today.
        user.put("signDate", LocalDate.now().minusDays(1).toString()); // signed yesterday, the first day
        user.put("signTimes", 1);
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity sign = Wallet.open(me, "签到");
        assertTrue(sign instanceof LedHongBaoActivity);
        Wallet.shows(sign, "每天来每天签");

        AppHost.tap(sign.getWindow().getDecorView(), "签到");
        Wallet.shows(sign, "成功领到红包");
        assertTrue(AppHost.texts(sign).toString(), AppHost.texts(sign).contains("0.2")); // the second day in a row
        // 58.7 is the balance after the day-two reward. The 0.001 tolerance absorbs floating-point
        // error in the sum.
        assertEquals(58.7, user.getDoubleValue("beanAmount"), 0.001);
        // A second tap on the same screen is refused by a toast, without involving the server.
        AppHost.tap(sign.getWindow().getDecorView(), "签到");
        assertEquals("当前已签到，不允许重复签到", ShadowToast.getTextOfLatestToast());

        // Back on another visit, the server refuses a second sign-in on one day.
        sign.finish();
        // A new activity opened from the me tab loads the sign state from the server again, so the
        // next refusal comes from the server's own check.
        Activity again = Wallet.open(me, "签到");
        AppHost.waitUntil("the sign info", () -> AppHost.texts(again).contains("成功领到红包"));
        AppHost.tap(again.getWindow().getDecorView(), "签到");
        Wallet.dialogSays("今日已签到");
        // The unchanged balance shows the refused sign-in paid nothing.
        assertEquals(58.7, user.getDoubleValue("beanAmount"), 0.001);
        assertTrue(Wallet.open(again, "签到说明") instanceof SignInInstructionsActivity);
    }

    @Test
    public void inviteFriends() throws Exception {
        AppHost.startServer();
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity invite = Wallet.open(me, "邀请好友");
        assertTrue(invite instanceof InvitationFriendActivity);
        Wallet.shows(invite, "1人");
        assertTrue(AppHost.texts(invite).toString(), AppHost.texts(invite).contains("20元"));

        AppHost.tap(invite.getWindow().getDecorView(), "面对面邀请");
        // The face-to-face dialog has to be dismissed before 立即邀请 can be tapped on the screen
        // behind it.
        AppHost.shownDialog().dismiss();
        AppHost.tap(invite.getWindow().getDecorView(), "立即邀请");
        Wallet.dialogSays("您还没有安装微信");
    }
}
