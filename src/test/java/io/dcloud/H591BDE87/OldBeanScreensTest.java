/*
 * Drives the older bean-bag list, its takers, the online recharge it leads to, a taken bag's page
 * and the group-buy shares under Robolectric, each against a replacement server started inside the
 * test. Each screen is started straight from an intent, and then the AppHost and Wallet helpers
 * read its texts, tap labelled views and return the activity each tap starts. Work that finishes
 * later is awaited through the server's request log, for example the rate, a share's pictures and
 * the late answer. The server has to be up before a screen opens, because the screens ask it for
 * data as they start.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.share.HongBaoHistoryActivity;
import io.dcloud.H591BDE87.ui.share.HongBaoRecoderActivity;
import io.dcloud.H591BDE87.ui.share.KnockBeanActivity;
import io.dcloud.H591BDE87.ui.share.ShareActivity;
import io.dcloud.H591BDE87.ui.share.ShareDetailActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeWayActivity;
import server.ReplacementServer;

/**
 * Job 40: the older bean-bag and group-buy share screens, which nothing opens: started with the
 * intents their code reads, they show the server's bean-bag activities, who took them, the online
 * recharge they lead to, and the group-buy shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class OldBeanScreensTest {

    /**
     * Runs after every test, whether it passed or failed, so a server started by one test never
     * outlives it.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void beanBagActivitiesTheirTakersAndOnlineRecharge() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Logs the member in first, so the bag list and the recharge behind it run with a member
        // held by the app.
        AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity bags = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), KnockBeanActivity.class));
        Wallet.shows(bags, "每日十点抢豆包");
        // The counts agree with the takers screen below: 40 bags in all, 1 taken, so 40 - 1 = 39
        // are left.
        assertTrue(AppHost.texts(bags).contains("剩余39/40个豆包"));

        // Wallet.open taps the row that carries this label and returns the activity the tap
        // started.
        Activity takers = Wallet.open(bags, "每日十点抢豆包");
        assertTrue(takers instanceof HongBaoHistoryActivity);
        Wallet.shows(takers, "13800000003");
        assertTrue(AppHost.texts(takers).contains("2.5粒豆"));
        assertTrue(AppHost.texts(takers).contains("共40个豆包，已领取1个"));

        Activity recharge = Wallet.open(bags, "在线充豆");
        assertTrue(recharge instanceof MoneyRechargeActivity);
        // The recharge screen fetches its rate from /updata2.json; waiting for that request keeps
        // the taps below from running before the screen has its data.
        AppHost.waitUntil("the rate", () -> server.requests().contains("GET /updata2.json 200"));
        // With the amount field still empty, the tap is refused by a toast and nothing is opened.
        AppHost.tap(recharge.getWindow().getDecorView(), "确认充值");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        AppHost.type(recharge, R.id.et_money_recharge_amount, "50");
        Activity way = Wallet.open(recharge, "确认充值");
        assertTrue(way instanceof MoneyRechargeWayActivity);
        // The typed "50" comes back on the payment-way screen as a decimal amount, "¥50.0".
        assertTrue(AppHost.texts(way).contains("¥50.0"));
    }

    /** An online recharge of part of a yuan is refused with a word, not a crash. */
    @Test
    public void aRechargeOfPartOfAYuanIsRefused() throws Exception {
        AppHost.startServer();
        Activity recharge = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MoneyRechargeActivity.class));
        // "10.5" holds a fraction of a yuan, which the confirm check does not accept.
        AppHost.type(recharge, R.id.et_money_recharge_amount, "10.5");
        AppHost.tap(recharge.getWindow().getDecorView(), "确认充值");
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal stops the flow before any payment-way screen
        // opens.
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void aTakenBagAndTheGroupBuyShares() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // These extras are the values the taken-bag screen reads; three of them, the bean amount,
        // the activity type and the info text, are expected back as shown text.
        Intent taken = new Intent(RuntimeEnvironment.getApplication(), HongBaoRecoderActivity.class)
                .putExtra("industry_code", 1).putExtra("bean", "2.5").putExtra("activitytype", "每日十点抢豆包")
                .putExtra("activityinfo", "豆包已存入账户").putExtra("activityid", "100");
        Activity bag = AppHost.start(taken);
        assertTrue(AppHost.texts(bag).containsAll(java.util.List.of("2.5", "每日十点抢豆包", "豆包已存入账户")));

        Activity shares = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class));
        Wallet.shows(shares, "三人拼坚果礼盒");
        Activity detail = Wallet.open(shares, "三人拼坚果礼盒");
        assertTrue(detail instanceof ShareDetailActivity);
        // Waiting for the picture request means the first detail visit has finished loading before
        // the second visit begins.
        AppHost.waitUntil("the share's pictures", () -> server.requests().contains("GET /UploadFiles/Adhtml/pt1_invite.png 200"));

        // Left before the server answers: the late answer is dropped.
        long asked = pictureAsks(server);
        // Tapping the row again queues a new detail intent on the shares screen; the test reads
        // that intent instead of letting it run.
        AppHost.tap(shares.getWindow().getDecorView(), "三人拼坚果礼盒");
        Intent again = shadowOf(shares).getNextStartedActivity();
        // The detail is started and closed while this thread holds the server object's monitor, so
        // any server code that synchronizes on that object has to wait until the screen is gone.
        synchronized (server) {
            AppHost.close(AppHost.start(again));
        }
        // A rise in the count past the earlier one shows the closed screen's request reached the
        // server; settle then lets the late answer come back, and the test fails if handling it
        // throws.
        AppHost.waitUntil("the late answer", () -> pictureAsks(server) > asked);
        AppHost.settle();
    }

    /**
     * Counts the logged requests for that path, not just checks for one, so a repeat request can
     * be told apart from the first.
     */
    private static long pictureAsks(ReplacementServer server) {
        return server.requests().stream().filter(r -> r.contains("/get_top_adv_of_index")).count();
    }
}
