/*
 * Signs in to the workspace against the replacement server, opens 店员宝 and checks the target's
 * progress and the store ranking. It then empties the server's kpiTargets list and opens 店员宝 again
 * from the same workspace screen. With no target in progress, the same entry leads to the clerk's
 * own post, grade and promotion terms.
 */
package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.enterWorkspace;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import server.ReplacementServer;

/** Job 65: the clerk KPI (店员宝). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ClerkKpiTest {

    @After
    public void stop() {
        // Runs after each test, pass or fail, so the server started inside the test does not
        // outlive it.
        AppHost.stopServer();
    }

    /**
     * With a target in progress, 店员宝 shows the cycle's and today's progress against it and the
     * store's ranking; with none, it opens the clerk's own post, grade and the next level's terms.
     */
    @Test
    public void progressRankingAndPersonalTerms() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        waitShown(work, "店员宝");
        AppHost.tap(work.getWindow().getDecorView(), "店员宝");
        Activity progress = AppHost.next(work);
        // The page fills in after its request returns, so the test waits on one known progress
        // text before reading the rest.
        waitShown(progress, "已完成600元/20%");
        assertTrue(AppHost.texts(progress).containsAll(Arrays.asList("总进度", "日进度", "已完成120元/80%", "3000元", "150元")));

        AppHost.tap(progress.getWindow().getDecorView(), "查看排名");
        Activity ranking = AppHost.next(progress);
        RecyclerView rows = ranking.findViewById(R.id.swipe_target);
        // Waits for exactly two bound rows; reading texts earlier could see an empty list.
        AppHost.waitUntil("the ranking", () -> rows.getChildCount() == 2);
        // Only the name and post lines are kept, so the exact list also checks the order: 李阿福
        // ranks above 张小满.
        assertEquals(Arrays.asList("姓名：李阿福", "岗位：领班", "姓名：张小满", "岗位：服务员"), AppHost.texts(rows).stream().filter(t -> t.startsWith("姓名") || t.startsWith("岗位")).collect(java.util.stream.Collectors.toList()));

        // Clearing the list in place leaves the server with no target in progress when 店员宝 is
        // opened again.
        server.list("kpiTargets").clear();
        AppHost.tap(work.getWindow().getDecorView(), "店员宝");
        Activity clerk = AppHost.next(work);
        waitShown(clerk, "当前没有进行中的考核");
        AppHost.tap(clerk.findViewById(R.id.tv_clerk_bao_personal));
        Activity personal = AppHost.next(clerk);
        waitShown(personal, "张小满(编号801)");
        assertTrue(AppHost.texts(personal).containsAll(Arrays.asList("138****0001", "岗位: 服务员", "等级: 初级", "当前薪资: 3500元",
                "晋升后薪资: 4000元", "消费送金额目标完成率: 90%以上")));
    }
}
