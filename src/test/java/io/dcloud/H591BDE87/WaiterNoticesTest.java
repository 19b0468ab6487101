/*
 * Walks a waiter through the workspace's information screens against the replacement server: the
 * title bell's messages and notices, the policy notices and learning centre, the life diary with
 * its bean reward, and the hero ranking with its history. Each test enters the workspace through
 * WaiterTest's helpers. It follows screens by tapping their texts and taking the activity each tap
 * starts, and checks both what is shown and what the server recorded. Notice bodies are read from
 * the HTML given to the screen's web view, not from its text views.
 */
package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.dialogShows;
import static io.dcloud.H591BDE87.WaiterTest.enterWorkspace;
import static io.dcloud.H591BDE87.WaiterTest.press;
import static io.dcloud.H591BDE87.WaiterTest.record;
import static io.dcloud.H591BDE87.WaiterTest.type;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.ui.notice.NoticeRewardProxyActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ResidentApplyActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.LifeDiaryActivity;
import server.ReplacementServer;

/** Jobs 61-64: the waiter's messages, notices and learning, life diary and hero ranking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class WaiterNoticesTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * Job 61: the title bell's messages: a reward binding confirmed once (then shown as such), a
     * shopkeeper invitation handed to its application screen, each read; 公告 lists the waiters' notices.
     */
    @Test
    public void rewardMessagesAndABinding() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        // ib_base_right is the title bar's right button; here it opens the messages list.
        AppHost.tap(work.findViewById(R.id.ib_base_right));
        Activity messages = AppHost.next(work);
        waitShown(messages, "店掌柜入驻邀请");
        AppHost.tap(messages.getWindow().getDecorView(), "现金现兑奖励绑定");
        Activity binding = AppHost.next(messages);
        waitShown(binding, "5%");
        assertTrue(AppHost.texts(binding).containsAll(Arrays.asList("邻里鲜生超市", "张小满", "138****0001", "同意")));
        // Tapping tv_operate_two agrees to the binding; 绑定成功 is shown, and 知道了 then finishes the
        // screen.
        AppHost.tap(binding.findViewById(R.id.tv_operate_two));
        AppHost.waitUntil("the binding", () -> dialogShows("绑定成功"));
        press("知道了");
        assertTrue(binding.isFinishing());
        // The agreement is stored on manager application M501 as isConfirm "1", and message 2 is
        // marked read.
        assertEquals("1", record(server, "managerApplies", "managerId", "M501").getString("isConfirm"));
        assertTrue(record(server, "waiterMessages", "id", "2").getBooleanValue("read"));

        AppHost.backTo(messages, binding);
        // Waits the messages screen's own TIME_INTERVAL before tapping its list again, so the tap
        // falls outside that interval; the same pause comes before the next tap.
        Thread.sleep(NoticeRewardProxyActivity.TIME_INTERVAL);
        AppHost.tap(messages.getWindow().getDecorView(), "现金现兑奖励绑定");
        Activity again = AppHost.next(messages);
        // Opened a second time, the binding shows 已确认 and hides bottom_layout.
        waitShown(again, "已确认");
        assertEquals(View.GONE, again.findViewById(R.id.bottom_layout).getVisibility());
        again.finish();
        AppHost.backTo(messages, again);

        Thread.sleep(NoticeRewardProxyActivity.TIME_INTERVAL);
        AppHost.tap(messages.getWindow().getDecorView(), "店掌柜入驻邀请");
        // The invitation's intent is read from the shadow, not started: it must name
        // ResidentApplyActivity and carry P9001 in its parameters extra.
        Intent apply = shadowOf(messages).getNextStartedActivity();
        assertEquals(ResidentApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("P9001", apply.getStringExtra("parameters"));
        // Message 1 is marked read by a request that may land after the tap returns, hence the
        // wait.
        AppHost.waitUntil("the message read", () -> record(server, "waiterMessages", "id", "1").getBooleanValue("read"));

        AppHost.tap(messages.getWindow().getDecorView(), "公告");
        Activity notices = AppHost.next(messages);
        waitShown(notices, "本周三下午三点服务员培训");
        AppHost.tap(notices.getWindow().getDecorView(), "本周三下午三点服务员培训");
        Activity notice = AppHost.next(notices);
        assertTrue(AppHost.texts(notice).contains("本周三下午三点服务员培训"));
        // The notice's body reaches the web view as HTML, not as a text view.
        assertTrue(shownHtml(notice).contains("请各门店服务员准时参加"));
    }

    /** Job 62: 政策通知 opens a notice's text; 学习中心 opens a lesson's document in the viewer, or its summary. */
    @Test
    public void policyNoticesAndLearning() throws Exception {
        AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        waitShown(work, "政策通知");
        AppHost.tap(work.getWindow().getDecorView(), "政策通知");
        Activity policies = AppHost.next(work);
        waitShown(policies, "五一值班安排");
        AppHost.tap(policies.getWindow().getDecorView(), "服务员积分奖励政策");
        Activity policy = AppHost.next(policies);
        assertTrue(AppHost.texts(policy).contains("服务员积分奖励政策"));
        // The whole policy text arrives as HTML in the web view.
        assertTrue(shownHtml(policy).contains("每成功推荐一位会员奖励10积分，月底统一结算。"));

        AppHost.tap(work.getWindow().getDecorView(), "学习中心");
        Activity lessons = AppHost.next(work);
        waitShown(lessons, "会员推荐技巧");
        AppHost.tap(lessons.getWindow().getDecorView(), "会员推荐技巧");
        // 会员推荐技巧 opens a screen with the lesson's summary text, while 服务礼仪手册 below opens its PDF
        // in the viewer.
        waitShown(AppHost.next(lessons), "先问需求，再推会员权益，最后留下联系方式。");
        AppHost.tap(lessons.getWindow().getDecorView(), "服务礼仪手册");
        Activity lesson = AppHost.next(lessons);
        WebView viewer = lesson.findViewById(R.id.webview_notice_details);
        // The viewer loads the bundled index.html from the app's assets, with the PDF's address
        // passed as its query after the ?.
        assertEquals("file:///android_asset/index.html?http://img.mallhost.example/UploadFiles/Learn/etiquette.pdf",
                shadowOf(viewer).getLastLoadedUrl());
        assertTrue(AppHost.texts(lesson).contains("服务礼仪手册"));
    }

    /**
     * Job 63: the life diary (its screen started as the workspace's 生活日志 starts it): a diary (none
     * typed is refused) joins the list and, within the day's limit, earns the waiter beans; a diary opens.
     */
    @Test
    public void lifeDiary() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        Activity diaries = AppHost.start(new Intent(work, LifeDiaryActivity.class));
        waitShown(diaries, "第一天上岗");
        AppHost.tap(diaries.findViewById(R.id.ib_base_right));
        Activity write = AppHost.next(diaries);
        AppHost.tap(write.getWindow().getDecorView(), "提交");
        // With nothing typed, submit stops at the 请输入日记内容 toast and the screen stays open.
        assertEquals("请输入日记内容", ShadowToast.getTextOfLatestToast());
        // The bean balance is read before the first diary so the +5 below is measured from it.
        int beans = server.user("C10001").getIntValue("converBeanAmount");
        // The diary has two lines; the list check below looks for the first.
        type(write, R.id.et_notice_details, "今天接待了三桌客人\n学会了推荐会员");
        AppHost.tap(write.getWindow().getDecorView(), "提交");
        AppHost.waitUntil("the diary", () -> write.isFinishing());
        assertEquals(beans + 5, server.user("C10001").getIntValue("converBeanAmount"));
        AppHost.backTo(diaries, write);
        waitShown(diaries, "今天接待了三桌客人");
        AppHost.tap(diaries.getWindow().getDecorView(), "第一天上岗");
        waitShown(AppHost.next(diaries), "第一天上岗，学会了点单系统。");

        AppHost.tap(diaries.findViewById(R.id.ib_base_right));
        Activity second = AppHost.next(diaries);
        type(second, R.id.et_notice_details, "第二篇");
        AppHost.tap(second.getWindow().getDecorView(), "提交");
        AppHost.waitUntil("the diary", () -> second.isFinishing());
        // A second diary the same day is saved but adds no beans: the balance stays at beans + 5.
        assertEquals("past the day's limit no beans", beans + 5, server.user("C10001").getIntValue("converBeanAmount"));
    }

    /** Job 64: 好汉金榜: yesterday's ranking and the waiter's place; the history opens an earlier day's ranking. */
    @Test
    public void heroRanking() throws Exception {
        AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        waitShown(work, "好汉金榜");
        AppHost.tap(work.getWindow().getDecorView(), "好汉金榜");
        Activity heroes = AppHost.next(work);
        waitShown(heroes, "李阿福");
        // The waiter's own place and beans are read from their fields: place 2 with 120.
        assertEquals("2", WaiterTest.text(heroes, R.id.tv_proxy_ranking));
        assertEquals("120", WaiterTest.text(heroes, R.id.tv_proxy_beans));
        AppHost.tap(heroes.findViewById(R.id.ib_base_right));
        Activity history = AppHost.next(heroes);
        waitShown(history, "90.0");
        // The history lists each day's beans with one decimal (120.0, 90.0) and the places 2 and
        // 1.
        assertTrue(AppHost.texts(history).containsAll(Arrays.asList("120.0", "2", "1")));
        AppHost.tap(history.getWindow().getDecorView(), "90.0");
        Activity earlier = AppHost.next(history);
        // The 90.0 day opens with place 1 and beans shown as 90, without the decimal the history
        // uses.
        AppHost.waitUntil("that day's ranking", () -> "1".equals(WaiterTest.text(earlier, R.id.tv_proxy_ranking)));
        assertEquals("90", WaiterTest.text(earlier, R.id.tv_proxy_beans));
    }

    /** The HTML the screen's web view was given. */
    private static String shownHtml(Activity screen) {
        // Takes the first WebView under the screen's decor view and returns the data of the last
        // loadDataWithBaseURL call Robolectric recorded on it.
        WebView web = AppHost.first(screen.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
