package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.dialogShows;
import static io.dcloud.H591BDE87.WaiterTest.enterWorkspace;
import static io.dcloud.H591BDE87.WaiterTest.press;
import static io.dcloud.H591BDE87.WaiterTest.record;
import static io.dcloud.H591BDE87.WaiterTest.type;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import java.util.Arrays;

import server.ReplacementServer;

/** Jobs 58-60: the workspace's table service, pre-recorded bills and pre-recorded recharges. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class WaiterTablesTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** Job 58: 桌位服务: the waiter serves a free table; a table another waiter serves is refused. */
    @Test
    public void bindMyselfToATable() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity tables = openMenu(enterWorkspace("13800000001", "abc12345"), "桌位服务");
        waitShown(tables, "B2");
        AppHost.tap(tables.getWindow().getDecorView(), "A2");
        AppHost.waitUntil("the refusal", () -> dialogShows("桌位A2下的订单已绑定服务员，不能重复绑定"));
        press("知道了");

        AppHost.tap(tables.getWindow().getDecorView(), "A1");
        AppHost.waitUntil("the question", () -> dialogShows("确认服务该桌吗？"));
        press("确定");
        AppHost.waitUntil("the binding", () -> "服务员已绑定成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("801", record(server, "storeTables", "tableName", "A1").getString("waiterNum"));
        AppHost.tap(tables.getWindow().getDecorView(), "A1");
        AppHost.waitUntil("the refusal", () -> dialogShows("桌位A1下的订单已绑定服务员，不能重复绑定"));
    }

    /**
     * Job 59: 预录订单: a bill on a free table (none typed is refused) awaits the store's check; the waiter
     * changes it, and the history lists it beside the paid one.
     */
    @Test
    public void preRecordABill() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity bills = openMenu(enterWorkspace("13800000001", "abc12345"), "预录订单");
        waitShown(bills, "已支付");
        AppHost.tap(bills.getWindow().getDecorView(), "添加");
        Activity add = AppHost.next(bills);
        AppHost.tap(add.findViewById(R.id.tv_sure));
        assertEquals("订单金额不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.tap(add.findViewById(R.id.tv_table_code));
        waitShown(add, "A2");
        assertEquals(Arrays.asList("A1", "A2", "B1"), AppHost.texts(add.findViewById(R.id.swipe_target_none)));
        AppHost.tap(add.findViewById(R.id.swipe_target_none), "A1");
        type(add, R.id.et_order_amount, "100");
        type(add, R.id.et_dropout_amount, "20");
        AppHost.tap(add.findViewById(R.id.tv_sure));
        AppHost.waitUntil("the question", () -> dialogShows("确定添加？"));
        press("确定");
        AppHost.waitUntil("the bill", () -> add.isFinishing());
        assertEquals("预录买单添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject bill = record(server, "preEntryOrders", "tableName", "A1");
        assertEquals(-1, bill.getIntValue("orderStatus"));

        AppHost.resume(bills);
        waitShown(bills, "待审核");
        AppHost.tap(bills.getWindow().getDecorView(), "修改");
        Activity change = AppHost.next(bills);
        AppHost.waitUntil("the bill", () -> "100.0".equals(WaiterTest.text(change, R.id.et_order_amount)));
        type(change, R.id.et_order_amount, "120");
        AppHost.tap(change.findViewById(R.id.tv_sure));
        AppHost.waitUntil("the change", () -> change.isFinishing());
        assertEquals("订单修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(120, bill.getIntValue("totalAmount"));
        AppHost.backTo(bills, change);
        waitShown(bills, "¥120.0");

        AppHost.tap(bills.getWindow().getDecorView(), "历史记录");
        Activity history = AppHost.next(bills);
        waitShown(history, "¥86.5");
        assertTrue(AppHost.texts(history).containsAll(Arrays.asList("A1", "¥120.0", "B1", "已支付")));
    }

    /** The workspace's menu entry of this title, scrolled to and tapped: the screen it opens. */
    static Activity openMenu(MainProxyServiceActivity work, String title) throws Exception {
        RecyclerView menu = work.findViewById(R.id.recy_main_proxy_service_menu);
        waitShown(work, "福利抢购");
        AppHost.waitUntil("the store's menus", () -> menu.getAdapter().getItemCount() == 7);
        AppHost.settle();
        for (int step = 0; step < 20 && !AppHost.texts(menu).contains(title); step++) {
            menu.scrollBy(120, 0);
            AppHost.frame(work);
        }
        AppHost.tap(menu, title);
        return AppHost.next(work);
    }
}
