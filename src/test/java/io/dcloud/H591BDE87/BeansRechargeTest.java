package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.mall.TrustExclusiveActivity;
import io.dcloud.H591BDE87.ui.tools.newme.NewMoneyRechargeActivity;
import io.dcloud.H591BDE87.ui.tools.newme.NewMoneyRechargeRecordActivity;
import io.dcloud.H591BDE87.ui.tools.newme.NewMoneyRechargeResultActivity;
import io.dcloud.H591BDE87.ui.tools.newme.NewMoneyRechargeWayActivity;
import server.ReplacementServer;

/** Job 32: recharge beans from the me tab with Alipay; unpaid changes nothing, paid grows the balance; the records show it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BeansRechargeTest {

    @After
    public void stop() {
        // The paid flag is static and outlives the test, so it is reset to unpaid for the tests
        // that follow.
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void rechargeWithAlipay() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject user = server.user("C10001");
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity recharge = Wallet.open(me, "充值豆豆");
        assertTrue(recharge instanceof NewMoneyRechargeActivity);
        // The price shown on the next screen depends on this rate, so nothing is typed before it
        // has loaded.
        AppHost.waitUntil("the rate", () -> server.requests().contains("GET /updata2.json 200"));

        AppHost.tap(recharge.getWindow().getDecorView(), "确认充值");
        assertEquals("请输入充值数量", ShadowToast.getTextOfLatestToast());

        AppHost.type(recharge, R.id.et_money_recharge_amount, "100");
        Activity way = Wallet.open(recharge, "确认充值");
        assertTrue(way instanceof NewMoneyRechargeWayActivity);
        // 100 beans × rate 1 × 30% = 30.00.
        Wallet.shows(way, "¥30.00"); // a first recharge costs 30% of 100 beans at rate 1

        // Without Alipay on the phone the order is placed, and the user is told to install it.
        AppHost.tap(way.getWindow().getDecorView(), "支付宝支付");
        Wallet.dialogSays("未安装支付宝");

        // With Alipay, a cancelled payment shows the failure and leaves the beans as they were.
        installAlipay();
        // The paid flag is still false, so Alipay reports a failed payment.
        Activity failed = pay(way);
        Wallet.shows(failed, "充值失败");
        // After the failed payment the balance is still the starting 1200.
        assertEquals(1200.0, user.getDoubleValue("converBeanAmount"), 0);

        // Paid: Alipay tells the server, the beans arrive, the records list the recharge.
        PayTask.setPaidForTest(true);
        Activity paid = pay(way);
        Wallet.shows(paid, "¥100.0"); // the result screen shows the price before the first-recharge discount
        // 1200 + 100 = 1300: the beans credited are the amount asked for, not the 30.00 that was
        // paid.
        assertEquals(1300.0, user.getDoubleValue("converBeanAmount"), 0);
        Activity records = Wallet.open(paid, "查看充值记录");
        assertTrue(records instanceof NewMoneyRechargeRecordActivity);
        Wallet.shows(records, "转换豆100粒");
        // The record shows the price actually paid.
        assertTrue(AppHost.texts(records).contains("¥30.00"));

        // The new-user tiers (TrustExclusiveActivity, which nothing opens): after one recharge the second tier is offered.
        Activity tiers = AppHost.start(new Intent(records, TrustExclusiveActivity.class));
        // After one recharge the first tier is used up and disabled, and the second becomes the
        // one to offer.
        AppHost.waitUntil("the tiers", () -> !tiers.findViewById(R.id.bt_bean_filling1).isEnabled());
        assertTrue(tiers.findViewById(R.id.bt_bean_filling2).isEnabled());
        assertTrue(Wallet.open(tiers, "第二次充豆") instanceof NewMoneyRechargeActivity);
    }

    @Test
    public void aLoggedInUserSeesThePriceAlipayIsAskedFor() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // The rate is changed before login, so the app reads 0.8 and not the default 1.
        server.db.getJSONObject("appConfig").getJSONObject("common").put("merRechargeRate", 0.8);
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity recharge = Wallet.open(me, "充值豆豆");
        AppHost.waitUntil("the rate", () -> server.requests().contains("GET /updata2.json 200"));
        AppHost.type(recharge, R.id.et_money_recharge_amount, "250");
        Activity way = Wallet.open(recharge, "确认充值");
        // 250 × 0.8 = 200, and 30% of 200 = 60.00.
        Wallet.shows(way, "¥60.00"); // 250 beans at rate 0.8, the first recharge at 30%
        AppHost.tap(way.getWindow().getDecorView(), "支付宝支付");
        Wallet.dialogSays("未安装支付宝");
        // The order is stored even though Alipay is missing, and it stores the discounted price.
        assertEquals(60.0, server.list("recharges").get(0).getDoubleValue("moneyAmount"), 0);
    }

    private static Activity pay(Activity way) throws Exception {
        AppHost.tap(way.getWindow().getDecorView(), "支付宝支付");
        // The result screen starts only after the payment call returns, so the test waits until a
        // start is recorded.
        AppHost.waitUntil("the result screen", () -> shadowOf(way).peekNextStartedActivity() != null);
        Activity result = AppHost.next(way);
        assertTrue(result instanceof NewMoneyRechargeResultActivity);
        return result;
    }

    /** The phone gets an app that opens alipays:// links. */
    private static void installAlipay() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }
}
