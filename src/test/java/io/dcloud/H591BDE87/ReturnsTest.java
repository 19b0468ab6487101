/*
 * Robolectric tests for returns. One returns signed goods with a reason, a type, a photo and a
 * note. One posts a return parcel's logistics from the me tab's returns list. One returns one of
 * two bottles of a received line after confirming receipt. Each test reads the server's returns
 * and orders lists to check what was recorded. choose picks a row from a field's picker dialog.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.jmf.addsubutils.AddSubUtils2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.dcloud.H591BDE87.ui.mall.ReturnedGoodsActivity;
import io.dcloud.H591BDE87.ui.mall.WriteLogisticsActivity;
import server.ReplacementServer;

/** Job 22: return signed goods for a refund, and post a parcel back from the me tab's returns list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ReturnsTest {

    @After
    public void stop() {
        // Stops the server after every test.
        AppHost.stopServer();
    }

    @Test
    public void signedGoodsAreReturnedWithAReasonAndAPhoto() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Reuses OrdersTest's helper to log in and open the all-orders tab.
        Activity orders = OrdersTest.orderCentre("全部订单");
        AppHost.waitUntil("the orders", () -> AppHost.texts(orders).contains("原木抽纸"));
        // Row 7 brings the signed order onto the screen.
        OrdersTest.scrollTo(orders, 7);
        AppHost.waitUntil("the signed order", () -> AppHost.texts(orders).contains("压榨花生油"));
        AppHost.tap(orders.getWindow().getDecorView(), "压榨花生油");
        Activity group = AppHost.next(orders);
        AppHost.waitUntil("the group", () -> AppHost.texts(group).contains("退/换货"));
        AppHost.tap(group.getWindow().getDecorView(), "退/换货");
        Activity apply = AppHost.next(group);
        assertTrue(apply instanceof ReturnedGoodsActivity);
        // The return screen starts with the whole line: a ¥79.9 refund and 10 beans to give back.
        AppHost.waitUntil("the goods to return", () -> AppHost.texts(apply).containsAll(List.of("压榨花生油", "退款金额", "¥79.9", "退还转换豆", "10")));

        // No reason chosen: the screen's own word.
        AppHost.tap(apply.findViewById(R.id.btn_order_commit));
        // Submitting without a reason only shows this toast, so the server receives nothing.
        assertEquals("请选择退换原因!", ShadowToast.getTextOfLatestToast());

        // Reason row 1 is stored as returnReasonType 2, as the assertion below checks; type row 0
        // is the first type.
        choose(apply, R.id.tv_reason, 1);
        choose(apply, R.id.tv_type, 0);
        // Taps the add-picture cell inside the gw grid.
        AppHost.tap(apply.findViewById(R.id.gw), "+ 添加图片");
        AppHost.pickPicture(apply, "oil.jpg", Color.rgb(200, 160, 40));
        // One upload on the server means the photo was sent before the form is submitted.
        AppHost.waitUntil("the photo uploaded", () -> server.list("uploads").size() == 1);
        AppHost.type(apply, R.id.et_shuoming, "瓶身破损");
        AppHost.tap(apply.findViewById(R.id.btn_order_commit));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        // The seed already holds one return, so the new one is the second record.
        AppHost.waitUntil("the return taken", () -> server.list("returns").size() == 2);
        JSONObject back = server.list("returns").get(1);
        assertEquals("201", back.getString("orderId"));
        assertEquals(2, back.getIntValue("returnReasonType"));
        assertEquals(79.9, back.getDoubleValue("refundAmount"), 0.001);
        assertEquals(10, back.getDoubleValue("returnBeanAmount"), 0.001);
        // The signed order, the second order record, moves to state 6 once the return is taken.
        assertEquals(6, server.list("orders").get(1).getIntValue("state"));
    }

    @Test
    public void theParcelIsPostedBackFromTheReturnsList() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.getWindow().getDecorView(), "退货");
        Activity returns = AppHost.next(main);
        // The seeded return waits for its parcel, so its row offers 填写物流单号.
        AppHost.waitUntil("the returns", () -> AppHost.texts(returns).containsAll(List.of("不粘炒锅", "待收货", "填写物流单号")));
        AppHost.tap(returns.getWindow().getDecorView(), "填写物流单号");
        Activity parcel = AppHost.next(returns);
        assertTrue(parcel instanceof WriteLogisticsActivity);
        AppHost.waitUntil("the goods", () -> AppHost.texts(parcel).contains("不粘炒锅"));

        AppHost.tap(parcel.findViewById(R.id.btn_order_commit));
        // A commit without a tracking number is refused with this toast.
        assertEquals("请填写物流单号!", ShadowToast.getTextOfLatestToast());
        // Courier row 1 is the company that the assertion below expects on the record.
        choose(parcel, R.id.tv_logistics_company, 1);
        AppHost.type(parcel, R.id.et_logistics_order_info, "ZTO7788990011");
        AppHost.type(parcel, R.id.et_logistics_phone, "13800000001");
        AppHost.type(parcel, R.id.et_explain, "已按原包装寄回");
        AppHost.tap(parcel.findViewById(R.id.gw), "+ 添加图片");
        AppHost.pickPicture(parcel, "slip.jpg", Color.rgb(60, 120, 200));
        AppHost.waitUntil("the slip uploaded", () -> server.list("uploads").size() == 1);
        AppHost.tap(parcel.findViewById(R.id.btn_order_commit));
        // Waits for the success dialog; the dialog and its text appear only after the server
        // answers.
        AppHost.waitUntil("the parcel posted", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("申请提交成功"));
        // The seeded return is updated in place rather than a new one being added, so it stays at
        // index 0.
        JSONObject back = server.list("returns").get(0);
        assertEquals("中通快递", back.getString("expressCompany"));
        assertEquals("ZTO7788990011", back.getString("expressCode"));
        // Closes the success dialog before going back to the returns list, which then offers 查看物流
        // for the return.
        AppHost.pressDialogButton();
        AppHost.backTo(returns, parcel);
        AppHost.waitUntil("the return to track", () -> AppHost.texts(returns).contains("查看物流"));
    }

    @Test
    public void partOfALineIsReturned() throws Exception {
        // The shipped parcel's 洗衣液 line (two bottles) is received first.
        ReplacementServer server = AppHost.startServer();
        Activity orders = OrdersTest.orderCentre("待收货");
        AppHost.waitUntil("the orders to receive", () -> AppHost.texts(orders).contains("共3件"));
        AppHost.tap(orders.getWindow().getDecorView(), "共3件");
        Activity group = AppHost.next(orders);
        AppHost.waitUntil("the group", () -> AppHost.texts(group).containsAll(List.of("洗衣液", "x2", "确认收货")));
        View row = AppHost.textView(group.getWindow().getDecorView(), "洗衣液");
        while (AppHost.textView(row, "确认收货") == null) row = (View) row.getParent();
        AppHost.tap(row, "确认收货");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        AppHost.waitUntil("the receipt", group::isFinishing);
        AppHost.backTo(orders, group);

        // One of the two goes back: the count the user set is the one sent.
        AppHost.idleFor(1_000); // the rows take no second tap within 0.8 s
        // Opening the same group again now offers 退/换货 for the received line.
        AppHost.tap(orders.getWindow().getDecorView(), "共3件");
        Activity received = AppHost.next(orders);
        AppHost.waitUntil("the group", () -> AppHost.texts(received).contains("退/换货"));
        AppHost.tap(received.getWindow().getDecorView(), "退/换货");
        Activity apply = AppHost.next(received);
        // ¥57.8 is the refund for both bottles.
        AppHost.waitUntil("the goods to return", () -> AppHost.texts(apply).containsAll(List.of("洗衣液", "¥57.8")));
        AddSubUtils2 count = AppHost.first(apply.findViewById(R.id.lv_goods), AddSubUtils2.class);
        // The minus button of the first count widget in lv_goods takes the count from 2 to 1, and
        // the refund halves from ¥57.8 to ¥28.9.
        AppHost.tap(count.getBtnJIan());
        AppHost.waitUntil("the refund for one", () -> AppHost.texts(apply).contains("¥28.9"));
        assertEquals("1", AppHost.first(apply.findViewById(R.id.lv_goods), AddSubUtils2.class).getEtInput().getText().toString());

        // Same choices as in the first return: reason row 1, type row 0.
        choose(apply, R.id.tv_reason, 1);
        choose(apply, R.id.tv_type, 0);
        AppHost.tap(apply.findViewById(R.id.gw), "+ 添加图片");
        AppHost.pickPicture(apply, "bottle.jpg", Color.rgb(120, 90, 200));
        AppHost.waitUntil("the photo uploaded", () -> server.list("uploads").size() == 1);
        AppHost.tap(apply.findViewById(R.id.btn_order_commit));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        // As before, the seeded return is first, so the new one is index 1.
        AppHost.waitUntil("the return taken", () -> server.list("returns").size() == 2);
        JSONObject back = server.list("returns").get(1);
        // The record carries the count set by the user, 1, and its refund of 28.9.
        assertEquals(1, back.getIntValue("amount"));
        assertEquals(28.9, back.getDoubleValue("refundAmount"), 0.001);
    }

    /** Taps the field that opens a picker and chooses its row at this place. */
    private static void choose(Activity screen, int field, int row) {
        AppHost.tap(screen.findViewById(field));
        View picker = AppHost.shownDialog().getWindow().getDecorView();
        AppHost.first(picker, NumberPicker.class).setValue(row);
        AppHost.tap(picker, "确定");
    }
}
