/*
 * Drives the dumping dot's side after a password login through DotLoginTest.loggedIn: taking goods
 * off sale and putting them back at a changed price, copying the dump link and opening the guide,
 * the company's real-name application with three uploaded pictures, and a password change. Each
 * test runs against a ReplacementServer it starts and checks both the screens and the server's
 * lists afterwards: goods through product, and the dots, uploads and dotAuthenApplies lists
 * directly. dialogSays is the shared check for answers shown in dialogs.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.main.dot.DotDumpGoodsUserInfoActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotAuthorizeActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotManageGoodsActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotThrowGoodsActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotThrowGuideActivity;
import io.dcloud.H591BDE87.ui.tools.dot.OnTheShelfActivity;
import server.ReplacementServer;

/** Jobs 89 and 90: the selling dot manages its goods and dumps goods; the company's real-name application; the password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DotSellingTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void takeDownThenRelistChanged() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Account 501 through the dumping button opens the dumping dot's info screen rather than
        // the home.
        Activity info = DotLoginTest.loggedIn("抛货", "13900000501", "dot12345");
        assertTrue(info instanceof DotDumpGoodsUserInfoActivity);
        AppHost.waitUntil("the company's state", () -> AppHost.texts(info).contains("企业已认证"));
        AppHost.tap(info.getWindow().getDecorView(), "商品管理");
        Activity goods = AppHost.next(info);
        assertTrue(goods instanceof DotManageGoodsActivity);
        // The eggs' shelf life and supply price of 36 must show along with the other two goods
        // before any tap.
        AppHost.waitUntil("the dot's goods", () -> AppHost.texts(goods).containsAll(List.of("农家土鸡蛋", "保质期：30天", "供应价：36", "红薯粉条", "红薯干")));

        // The eggs on sale are taken down; the list shows them to put on sale again.
        AppHost.tap(goods.getWindow().getDecorView(), "下架商品");
        // The eggs' row shows 重新上架 once the take-down is answered, so that text is what the test
        // waits for.
        AppHost.waitUntil("the take-down", () -> AppHost.texts(goods).contains("重新上架"));
        // showedToast looks through every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("下架成功"));
        // The server now holds the eggs (3101) with Status 4; relisting below brings it back to 0.
        assertEquals(4, product(server, 3101).getIntValue("Status"));

        AppHost.tap(goods.getWindow().getDecorView(), "重新上架");
        // The relist button asks in a dialog; 修改上架 there leads to the edit form.
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "修改上架");
        Activity edit = AppHost.next(goods);
        assertTrue(edit instanceof OnTheShelfActivity);
        // The form opens filled with the eggs' current data, checked here by the name.
        assertEquals("农家土鸡蛋", ((EditText) edit.findViewById(R.id.et_dot_goods_name)).getText().toString());

        // A supply price above the market price is refused with the code's own message.
        AppHost.type(edit, R.id.et_dot_goods_sell_price, "50");
        AppHost.tap(edit.getWindow().getDecorView(), "确认上架");
        AppHost.waitUntil("the refusal", () -> dialogSays("产品折扣不在合理范围，请修改供应价或市场价"));
        AppHost.shownDialog().dismiss();
        AppHost.type(edit, R.id.et_dot_goods_sell_price, "38");
        AppHost.tap(edit.getWindow().getDecorView(), "确认上架");
        AppHost.waitUntil("the change", () -> dialogSays("产品信息编辑成功"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确认");
        // 确认 in the success dialog starts the goods list again; peek leaves that start for
        // AppHost.next to take.
        assertEquals(DotManageGoodsActivity.class.getName(), shadowOf(edit).peekNextStartedActivity().getComponent().getClassName());
        JSONObject eggs = product(server, 3101);
        // The relisted eggs are on sale again (Status 0) at the new supply price of 38.
        assertEquals(0, eggs.getIntValue("Status"));
        assertEquals(38, eggs.getIntValue("SupplyPrice"));
        Activity again = AppHost.next(edit);
        AppHost.waitUntil("the changed goods", () -> AppHost.texts(again).contains("供应价：38"));
    }

    @Test
    public void dumpGoodsLink() throws Exception {
        AppHost.startServer();
        Activity info = DotLoginTest.loggedIn("抛货", "13900000501", "dot12345");
        AppHost.waitUntil("the company's state", () -> AppHost.texts(info).contains("企业已认证"));
        AppHost.tap(info.findViewById(R.id.img_dot_throw));
        // The dump screen is started after the tap is handled, so the test waits for the start
        // before taking it.
        AppHost.waitUntil("the dump screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        Activity dump = AppHost.next(info);
        assertTrue(dump instanceof DotThrowGoodsActivity);

        AppHost.tap(dump.getWindow().getDecorView(), "获取抛货链接");
        Dialog link = AppHost.shownDialog();
        ((EditText) link.findViewById(R.id.et_link)).setText("http://h5.mallhost.example/wd/throw?dot=501");
        AppHost.tap(link.getWindow().getDecorView(), "复制链接");
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) dump.getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制链接 copies the field's current text, the one set above, and confirms with a toast.
        assertEquals("http://h5.mallhost.example/wd/throw?dot=501", clipboard.getText().toString());
        link.dismiss();

        AppHost.tap(dump.getWindow().getDecorView(), "抛货指南");
        assertEquals(DotThrowGuideActivity.class.getName(), shadowOf(dump).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 90: the company's real-name application with its licence and ID pictures uploaded. */
    @Test
    public void companyRealName() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // The second account, whose company is not yet certified.
        Activity info = DotLoginTest.loggedIn("抛货", "13900000502", "dot67890");
        AppHost.waitUntil("the company's state", () -> AppHost.texts(info).contains("企业未认证"));
        AppHost.tap(info.getWindow().getDecorView(), "实名认证");
        Activity form = AppHost.next(info);
        assertTrue(form instanceof DotAuthorizeActivity);

        AppHost.tap(form.getWindow().getDecorView(), "提交认证");
        // An empty form is refused first for the company name.
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        AppHost.type(form, R.id.et_name, "城南农产品有限公司");
        AppHost.type(form, R.id.et_register_place, "南京市玄武区中山路8号");
        AppHost.type(form, R.id.et_register_code, "91320102MA1XXXXX");
        AppHost.type(form, R.id.et_legal_entity, "孙城南");
        AppHost.type(form, R.id.et_legal_entity_card_no, "320102199001011234");
        AppHost.tap(form.getWindow().getDecorView(), "提交认证");
        // With every text field filled, the form is still refused until pictures are added.
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());

        int[] pictures = {R.id.btn_license, R.id.btn_card_positive, R.id.btn_card_negative};
        // One button per picture: the licence and the two card sides. The toast is reset each
        // round so each wait sees its own upload's 上传成功 rather than the previous one's; each
        // picture gets a different colour argument.
        for (int i = 0; i < pictures.length; i++) {
            ShadowToast.reset();
            AppHost.tap(form.findViewById(pictures[i]));
            AppHost.pickPicture(form, "picture" + i + ".jpg", 0xFF1565C0 + i * 0x202020);
            AppHost.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        // One upload per picture, in tap order, which the asserts below rely on.
        assertEquals(3, server.list("uploads").size());

        AppHost.tap(form.getWindow().getDecorView(), "提交认证");
        AppHost.waitUntil("the application", () -> dialogSays("实名认证提交成功"));
        JSONObject applied = server.list("dotAuthenApplies").get(0);
        // The application is of Type 1 and carries the first upload, the licence, as BusinessPhoto
        // and the third as IdCardDownPhoto.
        assertEquals(1, applied.getIntValue("Type"));
        assertEquals(server.list("uploads").get(0).getString("url"), applied.getString("BusinessPhoto"));
        assertEquals(server.list("uploads").get(2).getString("url"), applied.getString("IdCardDownPhoto"));
        // In the server, the second account's Authen entry at index 1 reads 0 once the application
        // is in.
        assertEquals(0, server.list("dots").get(1).getJSONArray("Authen").getIntValue(1));
    }

    /** Job 90: the dot's password, changed after two mistakes the code and the server catch. */
    @Test
    public void changePassword() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity info = DotLoginTest.loggedIn("抛货", "13900000501", "dot12345");
        AppHost.tap(info.getWindow().getDecorView(), "修改密码");
        Activity change = AppHost.next(info);
        AppHost.type(change, R.id.et_update_pw_current_pw, "dot00000");
        AppHost.type(change, R.id.et_update_pw_new_pw, "dot55555");
        AppHost.type(change, R.id.et_update_pw_confirm_new_pw, "dot55556");
        AppHost.tap(change.getWindow().getDecorView(), "确认修改");
        // Mismatched new passwords are refused by toast; the request count at the end shows this
        // try sent no ModifyPassWord call.
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());

        AppHost.type(change, R.id.et_update_pw_confirm_new_pw, "dot55555");
        AppHost.tap(change.getWindow().getDecorView(), "确认修改");
        // The wrong current password is refused in a dialog.
        AppHost.waitUntil("the refusal", () -> dialogSays("原密码错误"));
        AppHost.shownDialog().dismiss();
        AppHost.type(change, R.id.et_update_pw_current_pw, "dot12345");
        AppHost.tap(change.getWindow().getDecorView(), "确认修改");
        AppHost.waitUntil("the change", () -> dialogSays("修改成功"));
        // The first account in the server's dots list is the logged-in one, now with the new
        // password.
        assertEquals("dot55555", server.list("dots").get(0).getString("UserPwd"));
        // Two calls: the one refused for the wrong current password and the one that succeeded.
        assertEquals(2, Collections.frequency(server.requests(), "POST /v2/Wd/ModifyPassWord 200"));
    }

    private static boolean dialogSays(String text) {
        // True only when a dialog is shown and its window has the text; no dialog gives false
        // rather than an exception.
        return AppHost.shownDialog() != null && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains(text);
    }

    private static JSONObject product(ReplacementServer server, int sysNo) {
        // Finds goods in the server's dotProducts by number; a missing one fails with the number
        // in the message.
        for (JSONObject p : server.list("dotProducts")) if (p.getIntValue("SysNo") == sysNo) return p;
        throw new AssertionError("no product " + sysNo);
    }
}
