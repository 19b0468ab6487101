/*
 * Robolectric tests for the shopkeeper and shop-assistant screens reached from the waiter
 * workspace's grid, each starting its own ReplacementServer, which the @After method stops. Each
 * test logs in, opens a tile through grid, drives the screens by taps and typing, and waits on
 * shown text or on server state. It then checks both the screens and the server's stored records,
 * which it reads through record. The helpers cover the platform's side of things: locate feeds a
 * GPS fix to the location service that a screen started, clocks counts the attendance screen's
 * live timer threads, and dialog finds a shown dialog by its text even when another dialog is on
 * top.
 */
package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.dialogShows;
import static io.dcloud.H591BDE87.WaiterTest.press;
import static io.dcloud.H591BDE87.WaiterTest.record;
import static io.dcloud.H591BDE87.WaiterTest.text;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.service.LocationService;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ResidentApplyAgreementActivity;
import io.dcloud.H591BDE87.view.ShopkeeperApplyDialog;
import server.ReplacementServer;

/** Jobs 70-75: the shopkeeper and shop assistant (店掌柜 / 店小二) from the waiter workspace's grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ShopkeeperTest {

    @After
    public void stop() {
        // Runs even when a test fails, so each test's server is stopped before the next test
        // starts.
        AppHost.stopServer();
    }

    /**
     * Job 70: a waiter of a store not joined yet has the assistant's workspace (店小二, nothing earned); the
     * store's invitation opens the application, which wants the agreement ticked; agreeing joins the store.
     */
    @Test
    public void applyAsShopkeeper() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // This account's store has not joined, so the workspace offers the join invitation on
        // entry.
        MainProxyServiceActivity work = WaiterTest.enterWorkspace("13800000003", "pass6789");
        AppHost.waitUntil("the invitation", () -> AppHost.shownDialog() instanceof ShopkeeperApplyDialog);
        // Closing the invitation leaves the grid reachable, and the grid then offers the
        // assistant's tile.
        AppHost.tap(AppHost.shownDialog().findViewById(R.id.btn_shopkeeper_apply_close));
        Activity assistant = grid(work, "店小二");
        // The withdrawable figure is waited on as the sign that the figures have loaded; all of
        // them are zero because nothing has been earned.
        AppHost.waitUntil("the figures", () -> "0.00".equals(text(assistant, R.id.tv_can_withdrawal)));
        assertEquals("店小二", text(assistant, R.id.tv_base_title));
        assertEquals("0 (粒)", text(assistant, R.id.tv_bean_wait_settle));
        assistant.finish();
        // Resuming the workspace after the assistant screen finishes makes it offer the invitation
        // again.
        AppHost.resume(work);

        AppHost.waitUntil("the invitation again", () -> AppHost.shownDialog() instanceof ShopkeeperApplyDialog);
        // The invitation's picture, not its close button, opens the application.
        AppHost.tap(AppHost.shownDialog().findViewById(R.id.img_adv1));
        Activity apply = AppHost.next(work);
        waitShown(apply, "悦来茶馆");
        assertTrue(AppHost.texts(apply).containsAll(java.util.Arrays.asList("王晓晓", "女", "13800000003", "领班", "长乐街6号")));
        AppHost.tap(apply.findViewById(R.id.tv_agree));
        // Agreeing without the box ticked is refused with a toast.
        assertEquals("请勾选店掌柜服务协议", ShadowToast.getTextOfLatestToast());
        AppHost.tap(apply.findViewById(R.id.tv_xieyi));
        assertTrue(AppHost.next(apply) instanceof ResidentApplyAgreementActivity);
        // The agree button checks this box before it sends anything.
        apply.findViewById(R.id.cb_smart_order).performClick();
        AppHost.tap(apply.findViewById(R.id.tv_agree));
        AppHost.waitUntil("the answer", () -> dialogShows("申请已提交，等待审核。"));
        press("知道了");
        // Dismissing the answer also finishes the application screen.
        assertTrue(apply.isFinishing());
        JSONObject invitation = record(server, "storeJoinApplies", "personId", "P805");
        // The person's join application moves to state 4, and the store record is marked as
        // joined.
        assertEquals(4, invitation.getIntValue("state"));
        assertTrue(record(server, "stores", "id", "302").getBooleanValue("isJoin"));

        AppHost.backTo(work, apply);
        waitShown(work, "店掌柜");
        AppHost.settle();
        // Once the store has joined and pending work has settled, the invitation must not show
        // again.
        assertTrue(!(AppHost.shownDialog() instanceof ShopkeeperApplyDialog));
    }

    /** Job 71: the shopkeeper's workspace shows the figures of the store's person; the voice notice is turned on. */
    @Test
    public void shopkeeperWorkspace() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // This account is a shopkeeper whose store has already joined, so the grid shows the
        // shopkeeper's tile.
        Activity shop = grid(WaiterTest.enterWorkspace("13800000001", "abc12345"), "店掌柜");
        // The withdrawable figure is waited on first, so the other fields below are read only
        // after the load.
        AppHost.waitUntil("the figures", () -> "128.50".equals(text(shop, R.id.tv_can_withdrawal)));
        assertEquals("店掌柜", text(shop, R.id.tv_base_title));
        assertEquals("20.50", text(shop, R.id.tv_cash_wait_settle));
        assertEquals("300 (粒)", text(shop, R.id.tv_bean_wait_settle));
        assertEquals("200 (粒)", text(shop, R.id.tv_bean_already_withdrawal));
        assertEquals("今日进度", text(shop, R.id.tv_pro_sate));
        assertEquals("20笔", text(shop, R.id.tv_pro_end));

        AppHost.tap(shop.findViewById(R.id.settingLayout));
        Activity setting = AppHost.next(shop);
        AppHost.settle();
        AppHost.tap(setting.findViewById(R.id.switchIv));
        // Turning the switch stores isOpenVoiceRemind = 1 on the person's store record; the check
        // waits because the save is asynchronous.
        AppHost.waitUntil("the setting", () -> record(server, "storeJoinPersons", "personId", "P801").getIntValue("isOpenVoiceRemind") == 1);
    }

    /**
     * Job 72: check in where the store is (a second tap before the answer is refused), then check out with
     * the day's report and a picture of the goods; the day shows both punches.
     */
    @Test
    public void dailyAttendance() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity shop = grid(WaiterTest.enterWorkspace("13800000001", "abc12345"), "店掌柜");
        // Taken before the attendance screen opens, so the count afterwards shows the threads that
        // screen adds.
        long clocks = clocks();
        AppHost.tap(shop.findViewById(R.id.btn_sign_in));
        Activity daily = AppHost.next(shop);
        assertTrue(AppHost.allowPermissions(daily));
        // The screen starts the location service, and locate answers it with a fix at the store.
        locate(daily, 23.1293, 113.2646);
        AppHost.waitUntil("the place", () -> "幸福路88号".equals(text(daily, R.id.tv_lcation_tip)));
        assertEquals("签到打卡", text(daily, R.id.sign_name));
        View sign = daily.findViewById(R.id.iv_sign);
        sign.performClick();
        // The second click comes before the first one's answer, yet only one check-in may be
        // stored, and the refusal shows.
        sign.performClick();
        // dialog is used instead of shownDialog because the refusal may sit under another dialog.
        AppHost.waitUntil("the second check-in refused", () -> dialog("今日已签到，请勿重复签到") != null);
        AppHost.tap(dialog("今日已签到，请勿重复签到").getWindow().getDecorView(), "知道了");

        // A second fix a few metres away makes the screen, now checked in, switch to check-out.
        locate(daily, 23.1290, 113.2642);
        AppHost.waitUntil("the check-out", () -> "签退打卡".equals(text(daily, R.id.sign_name)));
        // Two fixes have been delivered, but the screen must have added exactly one timer thread.
        assertEquals("one clock ticks however often the place is checked", clocks + 1, clocks());
        AppHost.tap(sign);
        Activity back = AppHost.next(daily);
        waitShown(back, "2桌");
        // The check-out form comes pre-filled with the day's figures from the server.
        assertTrue(AppHost.texts(back).containsAll(java.util.Arrays.asList("260.5", "3", "1", "5")));
        AppHost.tap(back.findViewById(R.id.bt_sign_in));
        // Submitting with the table count empty is refused by a toast before anything is sent.
        assertEquals("请输入当日进店桌数", ShadowToast.getTextOfLatestToast());
        WaiterTest.type(back, R.id.et_taday_table_num, "30");
        WaiterTest.type(back, R.id.et_today_yingyee, "3600");
        WaiterTest.type(back, R.id.et_optimization_suggestions, "午市翻台快");
        AppHost.tap(back.findViewById(R.id.img_photo));
        press("从相册选择");
        // A picture is picked from the album, and its upload must succeed before submitting.
        AppHost.pickPicture(back, "goods.jpg", 0xFFEF6C00);
        AppHost.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.tap(back.findViewById(R.id.bt_sign_in));
        press("确定");
        AppHost.waitUntil("the check-out", back::isFinishing);
        // The day's report is found by today's date in signTime, which ties the check-out to the
        // record the check-in made.
        JSONObject day = record(server, "signReports", "signTime", java.time.LocalDate.now().toString());
        assertEquals(30, day.getIntValue("tableNumber"));
        assertEquals("午市翻台快", day.getString("feedbackContent"));
        // The stored joinTableNumber of 2 matches the "2桌" that the form showed rather than
        // anything typed.
        assertEquals(2, day.getIntValue("joinTableNumber"));

        AppHost.backTo(daily, back);
        // substring(11) skips a date of ten characters and the space after it, so a value such as
        // "yyyy-MM-dd HH:mm:ss" leaves "HH:mm:ss" to follow "打卡时间 ".
        AppHost.waitUntil("both punches", () -> daily.findViewById(R.id.tv_time2).getVisibility() == View.VISIBLE
                && text(daily, R.id.tv_time2).equals("打卡时间 " + day.getString("signoutTime").substring(11)));
        assertEquals("幸福路88号", text(daily, R.id.tv_desc2));
    }

    /** Job 73: 日报记录 lists the closed reports, the latest first; a report opens read-only. */
    @Test
    public void dailyReports() throws Exception {
        AppHost.startServer();
        Activity shop = grid(WaiterTest.enterWorkspace("13800000001", "abc12345"), "店掌柜");
        AppHost.tap(shop.findViewById(R.id.btn_daily_record));
        Activity reports = AppHost.next(shop);
        waitShown(reports, "签到时间：2025-06-03 09:02:31");
        List<String> shown = AppHost.texts(reports);
        // The 28-table report must come before the 36-table one, which is the latest-first order.
        assertTrue(shown.indexOf("28桌") < shown.indexOf("36桌"));
        assertTrue(shown.containsAll(java.util.Arrays.asList("3150元", "4280.5元", "签退时间：2025-06-02 21:05:44")));
        AppHost.tap(reports.getWindow().getDecorView(), "36桌");
        Activity report = AppHost.next(reports);
        // The report is waited on through its table field, since the detail loads after the screen
        // opens.
        AppHost.waitUntil("the report", () -> "36".equals(text(report, R.id.et_taday_table_num)));
        assertEquals("日报详情", text(report, R.id.tv_base_title));
        assertEquals("4280.5", text(report, R.id.et_today_yingyee));
        assertEquals("12桌", text(report, R.id.tv_activity_table_number));
        assertEquals("周末客流大，建议增加服务员", text(report, R.id.et_optimization_suggestions));
        // The submit button is hidden, which is what keeps the report read-only.
        assertEquals(View.GONE, report.findViewById(R.id.bt_sign_in).getVisibility());
    }

    /** Job 74: the rewards waiting to be paid, cash and beans, and the store's reward rules of the day. */
    @Test
    public void rewardsAndRules() throws Exception {
        AppHost.startServer();
        Activity shop = grid(WaiterTest.enterWorkspace("13800000001", "abc12345"), "店掌柜");
        // The pending cash is waited on so the tap below acts on loaded figures.
        AppHost.waitUntil("the figures", () -> "20.50".equals(text(shop, R.id.tv_cash_wait_settle)));
        AppHost.tap(shop.findViewById(R.id.ll_cash_wait_settle));
        Activity rewards = AppHost.next(shop);
        waitShown(rewards, "+15.5");
        assertTrue(AppHost.texts(rewards).containsAll(java.util.Arrays.asList("活动奖励", "固定奖励", "+5", "元")));
        // The beans tab reloads the same screen with bean items in place of the cash items.
        AppHost.tap(rewards.getWindow().getDecorView(), "转换豆明细");
        waitShown(rewards, "+300");
        assertTrue(AppHost.texts(rewards).contains("粒"));

        AppHost.tap(shop.findViewById(R.id.rl_today_activity));
        Activity rules = AppHost.next(shop);
        // The rules are waited on through their type field because they load after the screen
        // opens.
        AppHost.waitUntil("the rules", () -> "按交易笔数".equals(text(rules, R.id.tv_reward_type)));
        assertEquals("交易笔数超过(含)3笔,", text(rules, R.id.tv_item_change));
        assertEquals("1.5元,   20元封顶。", text(rules, R.id.tv_item3));
        assertEquals("大于(含)50元为有效订单", text(rules, R.id.tv_order_num));
        assertEquals("2025-06-01至2025-12-31", text(rules, R.id.tv_time));
        assertEquals("100粒", text(rules, R.id.tv_send));
    }

    /**
     * Job 75: withdrawing first asks for the Alipay account (a name is wanted), then takes no more than the
     * balance, which falls on the server; the balance's items, a settled item's parts and the withdrawals.
     */
    @Test
    public void withdrawToAlipay() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity shop = grid(WaiterTest.enterWorkspace("13800000001", "abc12345"), "店掌柜");
        AppHost.waitUntil("the figures", () -> "128.50".equals(text(shop, R.id.tv_can_withdrawal)));
        AppHost.tap(shop.findViewById(R.id.tv_withdrawal));
        // With no account bound, withdrawing first asks for one, and confirming opens the account
        // screen.
        AppHost.waitUntil("the account wanted", () -> dialogShows("请先去完善提现账号信息"));
        press("确定");
        Activity account = AppHost.next(shop);
        AppHost.settle();
        AppHost.tap(account.findViewById(R.id.tv_aliAccountCommit));
        // An empty real name is refused by a toast.
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        WaiterTest.type(account, R.id.tv_alipayRealname, "张小满");
        WaiterTest.type(account, R.id.et_alipayAccount, "zxm@example.com");
        AppHost.tap(account.findViewById(R.id.tv_aliAccountCommit));
        AppHost.waitUntil("the account", () -> "支付宝账号绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The bound account is stored on the waiter record with sysNo 801.
        assertEquals("zxm@example.com", record(server, "waiters", "sysNo", "801").getString("alipayAccount"));

        AppHost.tap(shop.findViewById(R.id.tv_withdrawal));
        Activity withdraw = AppHost.next(shop);
        // The withdraw screen pre-fills the whole balance, 128.50, as the amount.
        AppHost.waitUntil("the withdrawal", () -> "zxm@example.com".equals(text(withdraw, R.id.tv_alipay_account))
                && "128.50".equals(text(withdraw, R.id.et_withdrawal_amount)));
        WaiterTest.type(withdraw, R.id.et_withdrawal_amount, "200");
        AppHost.tap(withdraw.findViewById(R.id.tv_withdrawal));
        // An amount of 200 is more than 128.50, so it is refused with a dialog.
        AppHost.waitUntil("the refusal", () -> dialogShows("提现金额超过可提现余额"));
        AppHost.shownDialog().dismiss();
        WaiterTest.type(withdraw, R.id.et_withdrawal_amount, "100");
        AppHost.tap(withdraw.findViewById(R.id.tv_withdrawal));
        AppHost.waitUntil("the withdrawal", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 128.50 − 100 = 28.50 is left on the server; compareTo is used because BigDecimal's
        // equals also compares scale.
        assertEquals(0, new java.math.BigDecimal("28.50").compareTo(record(server, "joinAccounts", "waiterId", "801").getBigDecimal("amount")));

        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) shop.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Refreshing reloads the figures: 28.50 still available and 100.00 withdrawn.
        AppHost.waitUntil("the new balance", () -> "28.50".equals(text(shop, R.id.tv_can_withdrawal))
                && "100.00".equals(text(shop, R.id.tv_already_withdrawal)));
        AppHost.tap(shop.findViewById(R.id.ll_can_withdrawal));
        Activity balance = AppHost.next(shop);
        // The withdrawal appears in the balance's items as a negative entry.
        waitShown(balance, "¥-100.00");
        AppHost.tap(balance.getWindow().getDecorView(), "奖励结算转入");
        Activity settled = AppHost.next(balance);
        waitShown(settled, "门店活动奖励");
        // The settled item's parts, 98.50 and 30.00, add up to 128.50, the starting balance.
        assertTrue(AppHost.texts(settled).containsAll(java.util.Arrays.asList("¥98.50", "门店固定奖励", "¥30.00")));
        AppHost.tap(shop.findViewById(R.id.ll_already_withdrawal));
        Activity records = AppHost.next(shop);
        waitShown(records, "支付宝账号:zxm@example.com");
        // The new withdrawal is listed under review, together with the bound account's name.
        assertTrue(AppHost.texts(records).containsAll(java.util.Arrays.asList("姓名:张小满", "审核中")));
        AppHost.tap(records.getWindow().getDecorView(), "转换豆提现");
        // Switching to the bean tab reloads the same screen with bean deductions.
        waitShown(records, "提豆减扣");
    }

    // ---------------------------------------------------------------- acting as the user

    /** The workspace grid's tile with this name: the screen it opens. */
    static Activity grid(MainProxyServiceActivity work, String name) throws Exception {
        waitShown(work, name);
        AppHost.tap(work.getWindow().getDecorView(), name);
        // The tile is waited on before the tap, because the grid fills in after login.
        return AppHost.next(work);
    }

    /**
     * The device is at this place: the location service the screen started runs as the platform runs it,
     * with that last known position.
     */
    static void locate(Activity screen, double latitude, double longitude) {
        // Peeking only waits; getNextStartedService then takes the intent off the queue, so a
        // later locate call waits for the screen's next start.
        AppHost.waitUntil("the location service", () -> shadowOf(screen).peekNextStartedService() != null);
        Intent service = shadowOf(screen).getNextStartedService();
        LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix is stamped with the current time so that it counts as recent.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With the provider enabled and this fix set as its last known location, a service that
        // reads the last known position gets this place.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The service is built from the very intent the screen sent, then created and started with
        // flags 0 and start id 1, as the platform would do.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        // Running the posted work lets the service's answer reach the screen before the caller
        // waits on it.
        AppHost.idle();
    }

    /** The attendance screens' running clock threads. */
    private static long clocks() {
        // Every live thread in the process is checked, and only those of the attendance screen's
        // nested timer class are counted.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().endsWith("DailyCheckNewActivity$TimeThread")).count();
    }

    /** A shown dialog with this text (under another one, maybe), or null. */
    static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown list, so isShowing filters them out; the first
            // showing dialog that contains the text is returned.
            if (d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }
}
