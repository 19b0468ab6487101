/*
 * Drives the job-seeking flow in Robolectric against a ReplacementServer that the test starts and
 * the @After method stops. The test logs in to the workspace and opens the position list. It
 * narrows the list first by job type and then by city, applies to one position, and confirms the
 * application on the server. It then clears the resumes to reach the ask-for-a-resume path, and
 * ends on the list of delivered applications. Before the job screens open it counts the app's
 * registered location receivers, and it compares that count again once the list screen is closed.
 */
package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.enterWorkspace;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import server.ReplacementServer;

/** Job 67: a waiter looks for a job (服务员求职). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SeekJobTest {

    @After
    public void stop() {
        // Runs even when the test fails, so a server started inside the test does not outlive it.
        AppHost.stopServer();
    }

    /**
     * The open positions, narrowed by a filter and a city; one applied for (the button then says so)
     * and its company's other positions; with no resume the code asks for one first; the delivered
     * list shows each application with its dates and state. Closed, the screens stop listening for
     * the location.
     */
    @Test
    public void findApplyAndFollowUp() throws Exception {
        // The handle is kept so the test can read, and later empty, the server's stored lists.
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        // Counted after login but before any job screen opens, so the later comparison measures
        // only receivers those screens register.
        long receivers = locationReceivers();
        waitShown(work, "服务员求职");
        AppHost.tap(work.getWindow().getDecorView(), "服务员求职");
        Activity seek = AppHost.next(work);
        AppHost.tap(seek.getWindow().getDecorView(), "查看职位");
        Activity positions = AppHost.next(seek);
        assertTrue(AppHost.allowPermissions(positions));
        waitShown(positions, "包间服务员");
        assertTrue(AppHost.texts(positions).containsAll(Arrays.asList("前厅服务员", "收银员", "3000-5000元", "深圳市 福田区")));
        // This position is missing from the open list here but shows up later among the delivered
        // applications.
        assertFalse(AppHost.texts(positions).contains("传菜员"));

        AppHost.tap(positions.getWindow().getDecorView(), "筛选");
        Activity filters = AppHost.next(positions);
        waitShown(filters, "厨师");
        AppHost.tap(filters.getWindow().getDecorView(), "服务员");
        AppHost.tap(filters.getWindow().getDecorView(), "确定");
        // The list reloads after the filter screen returns, so the check below waits instead of
        // asserting at once.
        AppHost.backTo(positions, filters);
        // Choosing the waiter type must drop the cashier row while keeping a waiter row.
        AppHost.waitUntil("the waiters' positions", () -> !AppHost.texts(positions).contains("收银员") && AppHost.texts(positions).contains("包间服务员"));

        AppHost.tap(positions.getWindow().getDecorView(), "地区");
        Activity city = AppHost.next(positions);
        waitShown(city, "广东省");
        AppHost.tap(city.getWindow().getDecorView(), "广东省");
        waitShown(city, "深圳市");
        AppHost.tap(city.getWindow().getDecorView(), "深圳市");
        waitShown(city, "福田区");
        AppHost.tap(city.getWindow().getDecorView(), "确定");
        AppHost.backTo(positions, city);
        AppHost.close(city);
        // Picking the district removes the private-room waiter position, which lies outside it.
        AppHost.waitUntil("Shenzhen's positions", () -> !AppHost.texts(positions).contains("包间服务员"));
        assertTrue(AppHost.texts(positions).toString(), AppHost.texts(positions).containsAll(Arrays.asList("深圳市", "前厅服务员")));

        AppHost.tap(positions.getWindow().getDecorView(), "前厅服务员");
        Activity job = AppHost.next(positions);
        waitShown(job, "迎宾、点单、上菜");
        assertTrue(AppHost.texts(job).containsAll(Arrays.asList("深圳市·福田区", "经验不限·学历不限", "工作地点：深圳市福田区幸福路88号")));
        AppHost.tap(job.getWindow().getDecorView(), "投递简历");
        waitShown(job, "已投递");
        // The application must reach the server as a positionApplies record for position 701 by
        // the logged-in customer.
        assertTrue(server.list("positionApplies").stream().anyMatch(a -> a.getIntValue("positionId") == 701 && a.getString("customerId").equals("C10001")));
        AppHost.close(positions);
        // Only the list screen has closed (the detail stays open), yet the receiver count must
        // already be back to its earlier value; a receiver left registered would push it higher.
        assertEquals("the screens' location receivers leave with them", receivers, locationReceivers());

        AppHost.tap(job.getWindow().getDecorView(), "邻里鲜生超市");
        Activity company = AppHost.next(job);
        waitShown(company, "收银员");
        assertTrue(AppHost.texts(company).containsAll(Arrays.asList("前厅服务员", "20-99人  零售/生鲜超市")));
        // Emptying the resumes list leaves the user with no resume, so the next application goes
        // down the ask-for-a-resume path.
        server.list("resumes").clear();
        AppHost.tap(company.getWindow().getDecorView(), "收银员");
        Activity cashier = AppHost.next(company);
        waitShown(cashier, "收银、开票");
        AppHost.tap(cashier.getWindow().getDecorView(), "投递简历");
        AppHost.waitUntil("the ask for a resume", () -> WaiterTest.dialogShows("您还没有简历哦，先去添加简历吧"));
        // No application for position 702 is stored, so nothing is sent while the resume is
        // missing.
        assertFalse(server.list("positionApplies").stream().anyMatch(a -> a.getIntValue("positionId") == 702));

        // The seek screen is still open beneath the others, so its record entry can be tapped
        // directly.
        AppHost.tap(seek.getWindow().getDecorView(), "投递记录");
        Activity delivered = AppHost.next(seek);
        waitShown(delivered, "传菜员 【3000-5000元】");
        List<String> rows = AppHost.texts(delivered);
        // Each row joins a title with its salary in brackets; the delivery date is today's because
        // the first application was made in this test.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("前厅服务员 【3000-5000元】", "投递时间：" + LocalDate.now(), "停止招聘",
                "包间服务员 【5000-8000元】", "已读")));
    }

    /** The registered receivers of location answers. */
    private static long locationReceivers() {
        // Receivers are picked by the ending of their class name, since the nested receiver class
        // is not referenced directly.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver().getClass().getName().endsWith("$GpsBroadCaseReceiver")).count();
    }
}
