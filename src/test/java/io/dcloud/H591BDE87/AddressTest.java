/*
 * Drives a logged-in shopper from the cart to the order confirm screen, then through the address
 * list and editor against the replacement server. It adds an address by picking province, city and
 * district, is refused once without a name, edits it into the default, chooses it for the order
 * and deletes it. After each save, `saved` confirms the result dialog and brings the list back
 * with the editor's result. Screens and the server's stored address record are checked side by
 * side.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.dcloud.H591BDE87.fragment.ShopNewFragment;
import server.ReplacementServer;

/** Job: receiving addresses from the confirm screen: add (area from the area data), refuse an empty name, edit as default, choose, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AddressTest {

    @After
    public void stop() {
        // `stopServer` settles or cancels the app's pending calls, stops the server and removes
        // this run's windows, so late answers cannot reach the next test's screens.
        AppHost.stopServer();
    }

    @Test
    public void anAddressIsAddedMadeDefaultChosenAndDeleted() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        Screens.selectTab(main, "购物车");
        View cart = CartTest.tab((AppCompatActivity) main, ShopNewFragment.class);
        AppHost.waitUntil("the cart", () -> AppHost.texts(cart).contains("洗衣液"));
        // The cart must show its goods first, because settlement needs a loaded cart; the confirm
        // screen is then awaited until its order lines arrive.
        AppHost.tap(cart.findViewById(R.id.btn_shopping_cart_settlement));
        Activity confirm = AppHost.next(main);
        AppHost.waitUntil("the order", () -> AppHost.texts(confirm).contains("苏打饼干"));

        // No address yet: the list offers to add one.
        AppHost.tap(confirm.getWindow().getDecorView(), "请选择收货地址");
        Activity list = AppHost.next(confirm);
        AppHost.waitUntil("the offer", () -> dialogSays("您还没有添加收货地址,马上添加！"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        Activity editor = AppHost.next(list);

        AppHost.tap(editor.findViewById(R.id.tv_receving_address_choose_area));
        AppHost.waitUntil("the provinces", () -> AppHost.texts(editor).contains("广东省"));
        AppHost.tap(editor.findViewById(R.id.lv_area_provice), "广东省");
        AppHost.tap(editor.findViewById(R.id.lv_area_city), "深圳市");
        AppHost.tap(editor.findViewById(R.id.lv_area_district), "南山区");
        type(editor, R.id.et_receving_address_choose_addr, "科技园路1号");
        type(editor, R.id.et_receving_address_choose_phone, "13800000001");
        AppHost.tap(editor.getWindow().getDecorView(), "保存");
        // Every field but the name is filled, so this toast proves that the name alone blocks the
        // save.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.et_receving_address_choose_name, "张小满");
        AppHost.tap(editor.getWindow().getDecorView(), "保存");
        saved(editor, "地址添加成功", list);
        // The later isDefault check reads this same object again, so the test relies on the server
        // changing the stored record rather than replacing it.
        JSONObject address = server.list("addresses").get(0);
        assertEquals("广东省深圳市南山区", address.getString("area"));
        assertEquals("440305", address.getString("provinceCode"));
        assertEquals(0, address.getIntValue("isDefault"));
        AppHost.waitUntil("the new address", () -> AppHost.texts(list).contains("张小满"));
        // isDefault is 0 on the server, so the list keeps the default mark hidden.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tv_default).getVisibility());

        // Edit it into the default address.
        AppHost.tap(list.getWindow().getDecorView(), "编辑");
        Activity edit = AppHost.next(list);
        assertEquals("科技园路1号", ((EditText) edit.findViewById(R.id.et_receving_address_choose_addr)).getText().toString());
        // The editor loads the address with its default box unchecked, so one click turns it on.
        edit.findViewById(R.id.cb_receving_address_choose_default).performClick();
        AppHost.tap(edit.getWindow().getDecorView(), "保存");
        saved(edit, "地址修改成功", list);
        assertEquals(1, address.getIntValue("isDefault"));
        AppHost.waitUntil("the default mark", () -> list.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);

        // Choose it for the order.
        AppHost.tap(list.getWindow().getDecorView(), "张小满");
        // Tapping the row picks the address and closes the list; `backTo` hands the list's result
        // to the confirm screen, which then shows the name and phone.
        AppHost.backTo(confirm, list);
        assertTrue(AppHost.texts(confirm).containsAll(List.of("张小满", "13800000001")));

        // Delete it.
        AppHost.tap(confirm.findViewById(R.id.lin_adress_select));
        Activity again = AppHost.next(confirm);
        AppHost.waitUntil("the list", () -> AppHost.texts(again).contains("张小满"));
        AppHost.tap(again.getWindow().getDecorView(), "编辑");
        Activity delete = AppHost.next(again);
        AppHost.tap(delete.getWindow().getDecorView(), "删除地址");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        saved(delete, "地址已删除", again);
        assertTrue(server.list("addresses").isEmpty());
        // With no address left, the list offers to add one again, as it did on first opening.
        AppHost.waitUntil("the empty list's offer", () -> dialogSays("您还没有添加收货地址,马上添加！"));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the server's word on the save, confirms it: the editor closes and the list hears its result. */
    private static void saved(Activity editor, String word, Activity list) {
        AppHost.waitUntil(word, () -> dialogSays(word));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        // Pressing the dialog's 确定 must finish the editor; otherwise `backTo` would resume the
        // list under a live editor.
        assertTrue(editor.isFinishing());
        AppHost.backTo(list, editor);
    }

    private static boolean dialogSays(String words) {
        // The null check comes first, since no dialog may be showing yet; a substring match
        // accepts extra text around the message.
        return AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).stream().anyMatch(t -> t.contains(words));
    }
}
