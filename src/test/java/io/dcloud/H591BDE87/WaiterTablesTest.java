/*
 * Covers the workspace's table service, pre-recorded bills and pre-recorded recharges, each test
 * entering as phone 13800000001 through WaiterTest.enterWorkspace and opening one menu entry with
 * openMenu. Steps go through the screens as a user would, then WaiterTest.record reads the
 * server's storeTables, preEntryOrders and rechargeOrders lists to check what changed. Several
 * checks keep a record fetched earlier and read it again after a change, so they pass only when
 * the server updates that object in place. paymentCodeShown links the recharge dialog to its order
 * by decoding the QR picture and looking up the order code it holds.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.dcloud.H591BDE87.bean.proxy.ConsumePayWaiterBean;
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
        // Shuts this test's server so the next test starts its own.
        AppHost.stopServer();
    }

    /** Job 58: 桌位服务: the waiter serves a free table; a table another waiter serves is refused. */
    @Test
    public void bindMyselfToATable() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity tables = openMenu(enterWorkspace("13800000001", "abc12345"), "桌位服务");
        // Waits until the table grid has drawn, with B2 shown.
        waitShown(tables, "B2");
        // A2 is served by another waiter, so the tap must be refused in a dialog.
        AppHost.tap(tables.getWindow().getDecorView(), "A2");
        AppHost.waitUntil("the refusal", () -> dialogShows("桌位A2下的订单已绑定服务员，不能重复绑定"));
        press("知道了");

        // A1 is free: a question, then a toast, then the server records waiter 801 on that table.
        AppHost.tap(tables.getWindow().getDecorView(), "A1");
        AppHost.waitUntil("the question", () -> dialogShows("确认服务该桌吗？"));
        press("确定");
        AppHost.waitUntil("the binding", () -> "服务员已绑定成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("801", record(server, "storeTables", "tableName", "A1").getString("waiterNum"));
        // A second tap on A1 now meets the same refusal A2 did, since it is bound.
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
        // Waits for the existing paid bill before adding one.
        waitShown(bills, "已支付");
        AppHost.tap(bills.getWindow().getDecorView(), "添加");
        Activity add = AppHost.next(bills);
        // Confirming an empty form is refused by toast before anything else.
        AppHost.tap(add.findViewById(R.id.tv_sure));
        assertEquals("订单金额不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.tap(add.findViewById(R.id.tv_table_code));
        waitShown(add, "A2");
        // The table picker must list exactly A1, A2 and B1, in that order.
        assertEquals(Arrays.asList("A1", "A2", "B1"), AppHost.texts(add.findViewById(R.id.swipe_target_none)));
        AppHost.tap(add.findViewById(R.id.swipe_target_none), "A1");
        type(add, R.id.et_order_amount, "100");
        type(add, R.id.et_dropout_amount, "20");
        AppHost.tap(add.findViewById(R.id.tv_sure));
        AppHost.waitUntil("the question", () -> dialogShows("确定添加？"));
        press("确定");
        // The add screen finishes once the bill is added.
        AppHost.waitUntil("the bill", () -> add.isFinishing());
        assertEquals("预录买单添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject bill = record(server, "preEntryOrders", "tableName", "A1");
        // A new bill is stored with orderStatus -1, which the list then shows as 待审核.
        assertEquals(-1, bill.getIntValue("orderStatus"));

        AppHost.resume(bills);
        waitShown(bills, "待审核");
        AppHost.tap(bills.getWindow().getDecorView(), "修改");
        Activity change = AppHost.next(bills);
        // The edit screen shows the stored amount as 100.0 before the test overwrites it.
        AppHost.waitUntil("the bill", () -> "100.0".equals(WaiterTest.text(change, R.id.et_order_amount)));
        type(change, R.id.et_order_amount, "120");
        AppHost.tap(change.findViewById(R.id.tv_sure));
        AppHost.waitUntil("the change", () -> change.isFinishing());
        assertEquals("订单修改成功", ShadowToast.getTextOfLatestToast());
        // Reads the record fetched before the change, so 120 here means the server changed that
        // object in place.
        assertEquals(120, bill.getIntValue("totalAmount"));
        AppHost.backTo(bills, change);
        waitShown(bills, "¥120.0");

        AppHost.tap(bills.getWindow().getDecorView(), "历史记录");
        Activity history = AppHost.next(bills);
        // History lists the paid ¥86.5 bill as well as A1's ¥120.0.
        waitShown(history, "¥86.5");
        assertTrue(AppHost.texts(history).containsAll(Arrays.asList("A1", "¥120.0", "B1", "已支付")));
    }

    /**
     * Job 60: 预录充值 for a member's phone (a malformed one refused) at the store's rate shows its
     * payment code; the waiter changes it, finds a colleague for it, shows its code again and cancels it.
     */
    @Test
    public void preRecordARecharge() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity bills = openMenu(enterWorkspace("13800000001", "abc12345"), "预录订单");
        // 充值 switches the list to recharges before 添加.
        AppHost.tap(bills.getWindow().getDecorView(), "充值");
        AppHost.tap(bills.getWindow().getDecorView(), "添加");
        Activity add = AppHost.next(bills);
        // Chooses recharging by member phone.
        add.findViewById(R.id.rb_prerecord_recharge_add_vip_phone).performClick();
        // A seven-digit phone, which the pay button must refuse.
        type(add, R.id.et_prerecord_recharge_add_recharge_phone, "1380000");
        type(add, R.id.et_prerecord_recharge_add_recharge_value, "100");
        // At this store's rate 100 brings the 送300元品牌商品 line and 300 beans; 50 later brings 150.
        waitShown(add, "送300元品牌商品");
        AppHost.tap(add.findViewById(R.id.btn_prerecord_recharge_add_pay));
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_prerecord_recharge_add_recharge_phone, "13800000003");
        AppHost.tap(add.findViewById(R.id.btn_prerecord_recharge_add_pay));
        // Finds the order through the code in the dialog; its phone and beans must match what was
        // typed.
        JSONObject order = paymentCodeShown(server);
        assertEquals("13800000003", order.getString("rechargePhone"));
        assertEquals(300, order.getIntValue("beans"));
        // Closing the code dialog also finishes the add screen.
        AppHost.tap(AppHost.shownDialog().findViewById(R.id.iv_dialog_closed));
        assertTrue(add.isFinishing());

        AppHost.resume(bills);
        waitShown(bills, "13800000003");
        assertTrue(AppHost.texts(bills).containsAll(Arrays.asList("¥100", "待支付")));
        AppHost.tap(bills.getWindow().getDecorView(), "收款码");
        // Showing the code again from the list must decode to the very same order.
        assertEquals(order, paymentCodeShown(server));
        AppHost.shownDialog().dismiss();

        AppHost.tap(bills.getWindow().getDecorView(), "修改");
        FragmentActivity change = (FragmentActivity) AppHost.next(bills);
        AppHost.waitUntil("the order", () -> "100.0".equals(WaiterTest.text(change, R.id.et_prerecord_recharge_add_recharge_value)));
        // Assumes the form is the first fragment; its field must be loaded before the private
        // gotoSearchWaiterActivity is called through reflection.
        Fragment form = change.getSupportFragmentManager().getFragments().get(0);
        AppHost.waitUntil("the recharge page", () -> ReflectionHelpers.getField(form, "mRechargePayBean") != null);
        ReflectionHelpers.callInstanceMethod(form, "gotoSearchWaiterActivity");
        Activity colleagues = AppHost.next(change);
        waitShown(colleagues, "李阿福 (802)");
        // 80 matches both 801 and 802, while 李 leaves only 李阿福.
        type(colleagues, R.id.searchWaiterEt, "80");
        waitShown(colleagues, "张小满 (801)");
        type(colleagues, R.id.searchWaiterEt, "李");
        AppHost.waitUntil("the one found", () -> !AppHost.texts(colleagues).contains("张小满 (801)"));
        AppHost.tap(colleagues.findViewById(R.id.confirmTv));
        // Confirming with no one chosen is refused by toast.
        assertEquals("请选择服务员", ShadowToast.getTextOfLatestToast());
        AppHost.tap(colleagues.getWindow().getDecorView(), "李阿福 (802)");
        AppHost.tap(colleagues.findViewById(R.id.confirmTv));
        // The choice comes back as the selectWaiter extra of the result intent.
        ConsumePayWaiterBean chosen = (ConsumePayWaiterBean) shadowOf(colleagues).getResultIntent().getSerializableExtra("selectWaiter");
        assertEquals("802", chosen.getWaiterId());

        type(change, R.id.et_prerecord_recharge_add_recharge_value, "50");
        AppHost.tap(change.findViewById(R.id.btn_prerecord_recharge_add_pay));
        AppHost.waitUntil("the change", () -> change.isFinishing());
        assertEquals("预录充值修改成功", ShadowToast.getTextOfLatestToast());
        // 50 now gives 150 beans, the same rate as 100 gave 300.
        assertEquals(150, order.getIntValue("beans"));

        AppHost.resume(bills);
        waitShown(bills, "¥50");
        AppHost.tap(bills.getWindow().getDecorView(), "取消订单");
        AppHost.waitUntil("the question", () -> dialogShows("确定取消订单?"));
        press("确定");
        waitShown(bills, "已取消");
        // Cancelling sets the order's status to 2, shown as 已取消.
        assertEquals(2, order.getIntValue("status"));
    }

    /** The payment code dialog on top, its picture decoded: the recharge order it is for. */
    private static JSONObject paymentCodeShown(ReplacementServer server) {
        // Waits for a dialog, its picture view and a decodable QR, in that order; the code is
        // decoded once more below because the lambda keeps no result.
        AppHost.waitUntil("the payment code", () -> AppHost.shownDialog() != null && AppHost.shownDialog().findViewById(R.id.id_dialog_pic) != null
                && WaiterTest.decodeQr(AppHost.shownDialog().findViewById(R.id.id_dialog_pic)) != null);
        // Null when no recharge order carries the decoded code.
        return record(server, "rechargeOrders", "orderCode", WaiterTest.decodeQr(AppHost.shownDialog().findViewById(R.id.id_dialog_pic)));
    }

    /** The workspace's menu entry of this title, scrolled to and tapped: the screen it opens. */
    static Activity openMenu(MainProxyServiceActivity work, String title) throws Exception {
        RecyclerView menu = work.findViewById(R.id.recy_main_proxy_service_menu);
        waitShown(work, "福利抢购");
        // Waits until all 7 of the store's menus are in the adapter.
        AppHost.waitUntil("the store's menus", () -> menu.getAdapter().getItemCount() == 7);
        AppHost.settle();
        // Scrolls 120 px per step, at most 20 steps or 2400 px, until the title is visible; frame
        // lays out the newly bound items after each scroll.
        for (int step = 0; step < 20 && !AppHost.texts(menu).contains(title); step++) {
            menu.scrollBy(120, 0);
            AppHost.frame(work);
        }
        AppHost.tap(menu, title);
        return AppHost.next(work);
    }
}
