/*
 * Two Robolectric tests of a purchasing dot, each logged in through DotLoginTest against a fresh
 * replacement server. The first buys a goods at once and adds a second address through the address
 * book, which saving refuses until the area is chosen. It makes that address the default and pays
 * through Alipay twice, first refused and then paid, reading dotOrders, dotAddresses and
 * dotProducts after each step. The second fills in the store's real-name form, meets its field
 * checks in order, uploads a door photo and submits. PayTask's paid flag is static, so the test
 * sets it before paying and clears it after each test.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotBuyingUserInfoActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotCaiGouAuthorizeActivity;
import io.dcloud.H591BDE87.ui.tools.dot.MoneyRechargeWayDotActivity;
import server.ReplacementServer;

/** Job 87: a dot's purchase: the order, a new default address from the address book, Alipay; the store's real-name application first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DotPurchaseTest {

    @After
    public void stop() {
        // Cleared so a later test does not start with Alipay answering paid.
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void buyNowToNewAddressThenPay() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // The phone and password pick which dot account the purchase runs under.
        Activity home = DotLoginTest.loggedIn("采购", "13900000501", "dot12345");
        AppHost.waitUntil("the dot home's goods", () -> AppHost.texts(home).contains("东北大米"));
        AppHost.tap(home.getWindow().getDecorView(), "立即购买");
        Activity order = AppHost.next(home);
        assertTrue(order instanceof DotPurchaseOrderPayActivity);
        // The order shows the dot's current address name, the goods, a total of 138 and free
        // shipping.
        AppHost.waitUntil("the order", () -> AppHost.texts(order).containsAll(List.of("赵网点", "东北大米", "合计：138", "包邮")));

        // The address book: a new address, first without its area (refused), then with it.
        AppHost.tap(order.findViewById(R.id.lin_adress_select));
        Activity book = AppHost.next(order);
        AppHost.waitUntil("the addresses", () -> AppHost.texts(book).contains("赵网点"));
        AppHost.tap(book.getWindow().getDecorView(), "新增收货地址");
        Activity add = AppHost.next(book);
        AppHost.type(add, R.id.dot_add_name, "钱收货");
        AppHost.type(add, R.id.dot_add_phone, "13900000777");
        AppHost.type(add, R.id.dot_add_adress2, "江南大道1号");
        AppHost.tap(add.getWindow().getDecorView(), "保存");
        // The toast is read at once because the refusal happens without a server call.
        assertEquals("请选择\"所在地区\"", ShadowToast.getTextOfLatestToast());
        AppHost.tap(add.getWindow().getDecorView(), "所在地区");
        // The province list loads before it can be tapped, so the test waits for one province to
        // exist.
        AppHost.waitUntil("the provinces", () -> AppHost.textView(add.getWindow().getDecorView(), "浙江省") != null);
        // The taps run in order: province, then city, then district, each choice opening the next
        // level.
        for (String area : new String[]{"浙江省", "杭州市", "滨江区"}) AppHost.tap(add.getWindow().getDecorView(), area);
        // The three choices show joined into one string.
        assertTrue(AppHost.texts(add).contains("浙江省杭州市滨江区"));
        AppHost.tap(add.getWindow().getDecorView(), "保存");
        AppHost.waitUntil("the address book again", () -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The new address is taken at index 1, after the one address the book already held.
        JSONObject added = server.list("dotAddresses").get(1);
        // The chosen area is stored in the City field as the joined string.
        assertEquals("浙江省杭州市滨江区", added.getString("City"));

        // Made the default, it is the order's address.
        Activity book2 = AppHost.next(add);
        AppHost.waitUntil("both addresses", () -> AppHost.texts(book2).contains("钱收货"));
        RecyclerView list = book2.findViewById(R.id.lv_dot_adress_list);
        // Position 1 is the new address; ticking its box makes it the default and returns to the
        // order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_adress_select).performClick();
        AppHost.waitUntil("the order again", () -> shadowOf(book2).peekNextStartedActivity() != null);
        // The same server object is read again, expecting the click to have set IsDefault on it.
        assertTrue(added.getBooleanValue("IsDefault"));
        Activity order2 = AppHost.next(book2);
        AppHost.waitUntil("the new address on the order", () -> AppHost.texts(order2).contains("钱收货"));

        // Pay: Alipay answers not paid (the order waits unpaid), then paid (Alipay's notice marks it to ship).
        AppHost.tap(order2.getWindow().getDecorView(), "立即支付");
        AppHost.waitUntil("the pay screen", () -> shadowOf(order2).peekNextStartedActivity() != null);
        Activity way = AppHost.next(order2);
        assertTrue(way instanceof MoneyRechargeWayDotActivity);
        assertTrue(AppHost.texts(way).contains("¥138"));
        AppHost.tap(way.getWindow().getDecorView(), "支付宝支付");
        // With the flag still false, Alipay answers not paid and a result screen offering another
        // try opens.
        Activity failed = result(way);
        assertTrue(AppHost.texts(failed).contains("重新支付"));
        List<JSONObject> orders = server.list("dotOrders");
        // Status 1 on the newest order means placed but unpaid.
        assertEquals(1, orders.get(orders.size() - 1).getIntValue("Status"));

        PayTask.setPaidForTest(true);
        AppHost.tap(way.getWindow().getDecorView(), "支付宝支付");
        Activity paid = result(way);
        assertTrue(AppHost.texts(paid).contains("¥138"));
        // The newest order is read again from the same list after the paid answer.
        JSONObject placed = orders.get(orders.size() - 1);
        assertEquals(2, placed.getIntValue("Status"));
        assertEquals(added.getIntValue("SysNo"), placed.getIntValue("AddressSysNo"));
        // The order's goods stock must have dropped to 48.
        assertEquals(48, server.list("dotProducts").get(0).getIntValue("Inventory"));
    }

    @Test
    public void storeRealNameBeforeBuying() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity home = DotLoginTest.loggedIn("采购", "13900000502", "dot67890");
        AppHost.tap(home.getWindow().getDecorView(), "购买");
        Activity info = AppHost.next(home);
        assertTrue(info instanceof DotBuyingUserInfoActivity);
        AppHost.waitUntil("the store's state", () -> AppHost.texts(info).contains("门店未认证"));
        AppHost.tap(info.getWindow().getDecorView(), "实名认证");
        Activity form = AppHost.next(info);
        assertTrue(form instanceof DotCaiGouAuthorizeActivity);

        AppHost.tap(form.getWindow().getDecorView(), "提交认证");
        // With every field empty, the merchant name is checked first.
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        AppHost.type(form, R.id.et_name, "城南网点");
        AppHost.type(form, R.id.et_register_place, "南京市玄武区中山路8号");
        AppHost.type(form, R.id.et_register_code, "1390000");
        AppHost.tap(form.getWindow().getDecorView(), "提交认证");
        // The register-code field is checked as a phone number, so seven digits are refused.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        AppHost.type(form, R.id.et_register_code, "13900000502");

        // The door photo, picked from the gallery and uploaded.
        AppHost.tap(form.findViewById(R.id.btn_license));
        // The picture button asks for storage permission first; the test grants it.
        assertTrue("storage permission asked", AppHost.allowFragmentPermissions(form));
        AppHost.pickPicture(form, "door.jpg", 0xFF2E7D32);
        AppHost.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload reached the server exactly once.
        assertEquals(1, server.list("uploads").size());

        AppHost.tap(form.getWindow().getDecorView(), "提交认证");
        // The dialog may not exist yet, so it is checked for null before its texts are read.
        AppHost.waitUntil("the application", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("实名认证提交成功"));
        JSONObject applied = server.list("dotAuthenApplies").get(0);
        assertEquals("城南网点", applied.getString("CompanyName"));
        // The application is recorded with Type 0.
        assertEquals(0, applied.getIntValue("Type"));
        // The second dot's first Authen entry must be 0.
        assertEquals(0, server.list("dots").get(1).getJSONArray("Authen").getIntValue(0));
    }

    /** After Alipay answers: the result screen. */
    private static Activity result(Activity way) throws Exception {
        // The result screen opens only after Alipay's answer comes back, so the helper waits for
        // the started intent before taking it.
        AppHost.waitUntil("the result", () -> shadowOf(way).peekNextStartedActivity() != null);
        return AppHost.next(way);
    }
}
