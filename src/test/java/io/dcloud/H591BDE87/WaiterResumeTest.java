/*
 * Drives a waiter's resume and the reward centre's add-friend rewards against the replacement
 * server. The resume tests reach 我的简历 through myResume and edit one part on its own screen. After
 * saving, they wait for that screen to finish, return to the resume, and compare the shown texts
 * with the server's resume R801. Wheel choices go through pick, which turns the first wheel of the
 * shown picker and presses 确定. The rewards test checks the paid and unpaid lists with their
 * totals, then a QR code binding.
 */
package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.dialogShows;
import static io.dcloud.H591BDE87.WaiterTest.enterWorkspace;
import static io.dcloud.H591BDE87.WaiterTest.record;
import static io.dcloud.H591BDE87.WaiterTest.type;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import server.ReplacementServer;

/** Jobs 68-69: the waiter keeps a resume (experience, intentions); the add-friend rewards of the reward centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class WaiterResumeTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * Job 68: 我的简历 adds a work experience (a save without the company refused first; the industry,
     * content and position picked), then deletes the older one.
     */
    @Test
    public void workExperience() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity resume = myResume(enterWorkspace("13800000001", "abc12345"));
        waitShown(resume, "百味小厨");
        // The resume first shows the person's data, one intention and one experience, 百味小厨.
        assertTrue(AppHost.texts(resume).containsAll(Arrays.asList("张小满", "女", "24岁", "高中", "前厅", "服务员", "3000-5000元", "深圳市")));

        // The tap text matches the section header exactly, with three spaces before + 添加.
        AppHost.tap(resume.getWindow().getDecorView(), "工作经历   + 添加");
        Activity add = AppHost.next(resume);
        AppHost.tap(add.getWindow().getDecorView(), "保存");
        // A save with no company name stops at the 请填写公司名称 toast and leaves the screen open.
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_company_name, "邻里鲜生超市");
        type(add, R.id.et_department, "收银台");
        AppHost.tap(add.getWindow().getDecorView(), "所属行业");
        Activity industries = AppHost.next(add);
        waitShown(industries, "零售");
        AppHost.tap(industries.getWindow().getDecorView(), "零售");
        // Picking 零售 then 超市 sets both industry levels, shown as 零售-超市 and saved as firstTypeId 2
        // and secondTypeId 201.
        AppHost.tap(industries.getWindow().getDecorView(), "超市");
        AppHost.backTo(add, industries);
        AppHost.tap(add.getWindow().getDecorView(), "职位名称");
        // Row 1 of the position wheel is 收银员, saved as positionTypeId T2.
        pick(1);
        AppHost.tap(add.getWindow().getDecorView(), "开始时间");
        // Start and end time keep the picker's preset values; pick(-1) only confirms.
        pick(-1);
        AppHost.tap(add.getWindow().getDecorView(), "结束时间");
        pick(-1);
        AppHost.tap(add.getWindow().getDecorView(), "工作内容");
        Activity content = AppHost.next(add);
        type(content, R.id.et_work_content, "收银和会员登记");
        AppHost.tap(content.getWindow().getDecorView(), "确定");
        AppHost.backTo(add, content);
        assertTrue(AppHost.texts(add).containsAll(Arrays.asList("零售-超市", "收银员", "收银和会员登记")));
        AppHost.tap(add.getWindow().getDecorView(), "保存");
        AppHost.waitUntil("the save", add::isFinishing);
        AppHost.backTo(resume, add);
        waitShown(resume, "邻里鲜生超市");
        JSONArray exps = record(server, "resumes", "resumeId", "R801").getJSONArray("resumeWorkexps");
        // The new experience is appended after 百味小厨, at index 1 of the two.
        assertEquals(2, exps.size());
        JSONObject added = exps.getJSONObject(1);
        // Compares the stored fields as one list so that a mismatch shows them all: company, both
        // industry ids, position id and department.
        assertEquals(Arrays.asList("邻里鲜生超市", "2", "201", "T2", "收银台"), Arrays.asList(added.getString("companyName"),
                added.getString("firstTypeId"), added.getString("secondTypeId"), added.getString("positionTypeId"), added.getString("department")));

        AppHost.tap(resume.getWindow().getDecorView(), "百味小厨");
        Activity edit = AppHost.next(resume);
        // Deleting finishes the edit screen and drops 百味小厨, leaving one experience on the server.
        AppHost.tap(edit.getWindow().getDecorView(), "删除此经历");
        AppHost.waitUntil("the deletion", edit::isFinishing);
        AppHost.backTo(resume, edit);
        AppHost.waitUntil("the list without it", () -> !AppHost.texts(resume).contains("百味小厨"));
        assertEquals(1, record(server, "resumes", "resumeId", "R801").getJSONArray("resumeWorkexps").size());
    }

    /** Job 68: the person's name and a job intention's salary changed; 刷新简历 refreshes the resume on the server. */
    @Test
    public void personIntentionAndRefresh() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity resume = myResume(enterWorkspace("13800000001", "abc12345"));
        waitShown(resume, "张小满");
        AppHost.tap(resume.getWindow().getDecorView(), "张小满");
        Activity person = AppHost.next(resume);
        type(person, R.id.et_name, "张小蔓");
        AppHost.tap(person.getWindow().getDecorView(), "保存");
        // Saving the name finishes the person screen; the resume then shows it, and R801 stores it
        // as customerName.
        AppHost.waitUntil("the save", person::isFinishing);
        AppHost.backTo(resume, person);
        waitShown(resume, "张小蔓");
        assertEquals("张小蔓", record(server, "resumes", "resumeId", "R801").getString("customerName"));

        AppHost.tap(resume.getWindow().getDecorView(), "3000-5000元");
        Activity intention = AppHost.next(resume);
        assertTrue(AppHost.texts(intention).containsAll(Arrays.asList("编辑求职意向", "深圳市", "服务员", "3000-5000元")));
        AppHost.tap(intention.getWindow().getDecorView(), "薪资要求");
        // Row 1 of the salary wheel turns 3000-5000元 into 5000-8000元, stored as expectSalaryId S2
        // on the first intention.
        pick(1);
        AppHost.tap(intention.getWindow().getDecorView(), "完成");
        AppHost.waitUntil("the save", intention::isFinishing);
        AppHost.backTo(resume, intention);
        waitShown(resume, "5000-8000元");
        assertEquals("S2", record(server, "resumes", "resumeId", "R801").getJSONArray("resumeIntentions").getJSONObject(0).getString("expectSalaryId"));

        AppHost.tap(resume.getWindow().getDecorView(), "刷新简历");
        // The refresh shows only as a refreshTime appearing on R801.
        AppHost.waitUntil("the refresh", () -> record(server, "resumes", "resumeId", "R801").getString("refreshTime") != null);
    }

    /**
     * Job 69: the reward centre's 加好友奖励 lists the rewards paid and to pay with their totals; a QR
     * code is bound (none typed, then another waiter's, refused first).
     */
    @Test
    public void addFriendRewards() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        waitShown(work, "奖励中心");
        AppHost.tap(work.getWindow().getDecorView(), "奖励中心");
        Activity centre = AppHost.next(work);
        AppHost.tap(centre.getWindow().getDecorView(), "加好友奖励");
        Activity rewards = AppHost.next(centre);
        // The paid tab comes first, with its total 已发放: 15, listing 小林's +10 and 阿周 but not 大杰.
        waitShown(rewards, "已发放: 15");
        assertTrue(AppHost.texts(rewards).containsAll(Arrays.asList("好友昵称:小林", "+10", "2026-12-05 14:20:00", "好友昵称:阿周")));
        assertFalse(AppHost.texts(rewards).contains("好友昵称:大杰"));
        AppHost.tap(rewards.getWindow().getDecorView(), "未发放");
        // Each poll runs AppHost.frame on the screen before reading its texts; the wait ends when
        // the list holds 大杰's +8 under 待发放: 8 and no longer holds 小林.
        AppHost.waitUntil("the rewards to pay", () -> {
            AppHost.frame(rewards);
            return AppHost.texts(rewards).containsAll(Arrays.asList("待发放: 8", "好友昵称:大杰", "+8", "待发放")) && !AppHost.texts(rewards).contains("好友昵称:小林");
        });

        AppHost.tap(rewards.getWindow().getDecorView(), "绑定二维码");
        Activity bind = AppHost.next(rewards);
        AppHost.tap(bind.findViewById(R.id.btn_friends_rward_bind_qcode));
        // Binding with nothing typed stops at a toast and keeps the screen open.
        assertEquals("请输入加好友奖励二维码的编号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edt_firends_reward_bind_qcode, "F1001");
        AppHost.tap(bind.findViewById(R.id.btn_friends_rward_bind_qcode));
        // F1001 belongs to another waiter, so the server refuses it in a dialog, which
        // pressDialogButton closes.
        AppHost.waitUntil("the refusal", () -> dialogShows("该二维码已被其他服务员绑定"));
        AppHost.pressDialogButton();
        type(bind, R.id.edt_firends_reward_bind_qcode, "F1002");
        AppHost.tap(bind.findViewById(R.id.btn_friends_rward_bind_qcode));
        AppHost.waitUntil("the binding", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // F1002 now holds waiter 801, while F1001 keeps its other owner.
        assertEquals("801", record(server, "friendRewardQrCodes", "qrCodeNo", "F1002").getString("waiterId"));
        assertNotEquals("801", record(server, "friendRewardQrCodes", "qrCodeNo", "F1001").getString("waiterId"));
    }

    /** The workspace's 服务员求职, then 我的简历. */
    private static Activity myResume(MainProxyServiceActivity work) throws Exception {
        // Returns the resume screen without waiting for its content, so each caller waits for a
        // shown name first.
        waitShown(work, "服务员求职");
        AppHost.tap(work.getWindow().getDecorView(), "服务员求职");
        Activity seek = AppHost.next(work);
        AppHost.tap(seek.getWindow().getDecorView(), "我的简历");
        return AppHost.next(seek);
    }

    /** In the picker shown, turns the first wheel to that row (-1: leaves it) and confirms. */
    private static void pick(int row) {
        // Only the first NumberPicker under the shown dialog is turned, and setValue does not
        // notify its change listener; the choice counts through 确定.
        if (row >= 0) AppHost.first(AppHost.shownDialog().getWindow().getDecorView(), NumberPicker.class).setValue(row);
        WaiterTest.press("确定");
    }
}
