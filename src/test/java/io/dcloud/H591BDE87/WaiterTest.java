/*
 * Tests the waiter workspace opened by the me tab's 服务商 button, and holds helpers that
 * WaiterTablesTest and SmallShopTest also use. enterWorkspace chains loggedIn, tapWaiterButton,
 * the 去授权 prompt and workspace, so most tests begin in the workspace of phone 13800000001. scanQr
 * plays the camera by writing a QR image into the scanner fragment and passing its result back to
 * the calling screen. record looks up server list entries, and decodeQr reads the QR pictures the
 * screens show. Checks compare screen texts with the server's lists, users, SMS codes and request
 * log.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dx.mobile.captcha.DXCaptchaView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.ui.order.OrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.ui.order.proxy.ProxyOrderConfirmAcitivyt;
import io.dcloud.H591BDE87.ui.register.proxy.ProxyRegisterOne2Activity;
import server.ReplacementServer;

/** Jobs 50-55: the waiter workspace from the me tab's 服务商 button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class WaiterTest {

    @After
    public void stop() {
        // Shuts this test's server so the next test starts its own.
        AppHost.stopServer();
    }

    /** Job 50: a waiter enters the workspace, binding WeCom on the way; it shows the store, notice and menus. */
    @Test
    public void enterTheWorkspace() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        // Pressing 去授权 must have stored a bound id starting with ww for waiter 801.
        assertTrue(record(server, "waiters", "sysNo", "801").getString("qwUserId").startsWith("ww"));
        waitShown(work, "邻里鲜生超市");
        waitShown(work, "张小满(在职)");
        waitShown(work, "本周三下午三点服务员培训");
        waitShown(work, "店掌柜");
        // Saves a picture of the whole workspace under this name.
        AppHost.screenshot(work.getWindow().getDecorView(), "waiter-workspace");
        RecyclerView menu = work.findViewById(R.id.recy_main_proxy_service_menu);
        // Scrolls the menu 2000 px sideways to its end so the later entries are bound.
        menu.scrollBy(2000, 0);
        waitShown(work, "领豆时刻");
        assertTrue(AppHost.texts(menu).containsAll(java.util.Arrays.asList("桌位服务", "兑话费")));
    }

    /** Job 51: a user who is no waiter applies, the store found by its QR code; the next entry opens that store's workspace. */
    @Test
    public void applyAsAWaiter() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Phone 13800000002 is no waiter, so 服务商 opens the application form.
        Activity main = loggedIn("13800000002", "abc12345");
        tapWaiterButton(main);
        AppHost.waitUntil("the application", () -> shadowOf(main).peekNextStartedActivity() != null);
        ProxyRegisterOne2Activity apply = (ProxyRegisterOne2Activity) AppHost.next(main);

        AppHost.tap(apply.findViewById(R.id.btn_register_confirm));
        // An empty name is refused first.
        assertEquals("请输入开户人名", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_proxy_name, "李大同");
        AppHost.tap(apply.findViewById(R.id.rl_scan_code));
        // The scan tile needs the camera permission, granted before scanQr plays the scan.
        AppHost.allowPermissions(apply);
        // QR302 must resolve to store 302, whose name 悦来茶馆 fills the form.
        scanQr(apply, "QR302");
        AppHost.waitUntil("the store's name", () -> "悦来茶馆".equals(text(apply, R.id.et_proxy_company_name)));
        type(apply, R.id.et_proxy_station_name, "领班");
        AppHost.tap(apply.findViewById(R.id.btn_register_confirm));
        AppHost.waitUntil("the WeCom prompt", () -> dialogShows("暂不授权"));
        // Declining authorisation still leads on to the workspace.
        press("暂不授权");
        AppHost.waitUntil("the workspace", () -> shadowOf(apply).peekNextStartedActivity() != null);
        // Found by customer code C10002, the code the test expects for this user.
        JSONObject made = record(server, "waiters", "customerCode", "C10002");
        assertEquals(302, made.getIntValue("storeSysNo"));
        assertEquals("领班", made.getString("position"));

        // Now a waiter, 服务商 shows the prompt; declining it still opens the workspace of store 302.
        AppHost.resume(main);
        tapWaiterButton(main);
        AppHost.waitUntil("the WeCom prompt", () -> dialogShows("去授权"));
        press("暂不授权");
        MainProxyServiceActivity work = workspace(main);
        waitShown(work, "悦来茶馆");
        waitShown(work, "李大同(在职)");
        waitShown(work, "店小二");
    }

    /** Job 53: 我的资料: the store (by its QR code) and address, then the Alipay payout account behind an SMS code. */
    @Test
    public void editTheProfile() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity info = myProfile(enterWorkspace("13800000001", "abc12345"));
        AppHost.tap(info.getWindow().getDecorView(), "基本信息");
        Activity base = AppHost.next(info);
        // An empty form is refused by toast.
        AppHost.tap(base.findViewById(R.id.btn_personal_center_input_confirm));
        assertEquals("请输入商户名称~", ShadowToast.getTextOfLatestToast());
        AppHost.tap(base.findViewById(R.id.rl_scan_code));
        AppHost.allowPermissions(base);
        scanQr(base, "QR302");
        AppHost.waitUntil("the store's name", () -> "悦来茶馆".equals(text(base, R.id.et_commpany_name)));
        type(base, R.id.et_commpany_addr, "长乐街6号二楼");
        AppHost.idleFor(1000);
        AppHost.tap(base.findViewById(R.id.btn_personal_center_input_confirm));
        AppHost.waitUntil("the change", () -> dialogShows("信息修改成功"));
        press("确定");
        // Pressing 确定 finishes the edit screen.
        assertTrue(base.isFinishing());
        // Kept for the account check below, which reads it again after the change.
        JSONObject me = record(server, "waiters", "sysNo", "801");
        assertEquals(302, me.getIntValue("storeSysNo"));
        assertEquals("长乐街6号二楼", me.getString("address"));

        AppHost.tap(info.getWindow().getDecorView(), "账户信息");
        Activity account = AppHost.next(info);
        // The account screen uses the same field ids for the holder's name and the payout account.
        type(account, R.id.et_commpany_name, "张小满");
        type(account, R.id.et_commpany_addr, "zxm@example.com");
        AppHost.tap(account.findViewById(R.id.btn_bing_send));
        // Waits until the server has issued a code for the phone.
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13800000001") != null);
        type(account, R.id.et_login_verification_code, server.smsCode("13800000001"));
        AppHost.tap(account.findViewById(R.id.btn_personal_center_input_confirm));
        AppHost.waitUntil("the account", () -> dialogShows("支付宝账号修改成功"));
        // Reads the record fetched earlier, so the server must change it in place.
        assertEquals("zxm@example.com", me.getString("alipayAccount"));
    }

    /** Job 52: a changed password sends the waiter to the password login; a forgotten one is reset by SMS code. */
    @Test
    public void passwordLoginAndRecovery() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity info = myProfile(enterWorkspace("13800000001", "abc12345"));
        AppHost.tap(info.getWindow().getDecorView(), "修改密码");
        Activity change = AppHost.next(info);
        // A wrong current password is refused in a dialog.
        type(change, R.id.et_update_pw_current_pw, "wrong000");
        type(change, R.id.et_update_pw_new_pw, "newpass1");
        type(change, R.id.et_update_pw_confirm_new_pw, "newpass1");
        AppHost.tap(change.findViewById(R.id.btn_update_pw_pw_confirm));
        AppHost.waitUntil("the refusal", () -> dialogShows("原密码错误"));
        AppHost.shownDialog().dismiss();
        // wait1234 is the waiter's current password here, apart from the login password abc12345.
        type(change, R.id.et_update_pw_current_pw, "wait1234");
        AppHost.tap(change.findViewById(R.id.btn_update_pw_pw_confirm));
        AppHost.waitUntil("the change", () -> dialogShows("密码修改成功,需要重新登陆!"));
        press("去登陆");
        Activity login = AppHost.next(change);

        type(login, R.id.et_login_username, "13800000001");
        // The old password now fails.
        type(login, R.id.et_login_password, "wait1234");
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        AppHost.waitUntil("the refusal", () -> dialogShows("账号或密码错误"));
        AppHost.shownDialog().dismiss();

        // Recovery runs four screens: phone, method, codes, new password.
        AppHost.tap(login.findViewById(R.id.tv_forget_pw));
        Activity one = AppHost.next(login);
        type(one, R.id.et_register_phone, "13800000001");
        AppHost.tap(one.findViewById(R.id.btn_register_confirm));
        AppHost.waitUntil("the next step", () -> shadowOf(one).peekNextStartedActivity() != null);
        Activity choose = AppHost.next(one);
        AppHost.tap(choose.findViewById(R.id.btn_forget_two_confirm));
        Activity three = AppHost.next(choose);
        // The picture code is the one CodeUtils' shared instance currently holds.
        type(three, R.id.et_bing_phone_input_code, io.dcloud.H591BDE87.utils.CodeUtils.getInstance().getCode());
        // Keeps the first code so the wait sees a fresh one; the send button leaving 获取验证码 shows
        // the countdown started.
        String first = server.smsCode("13800000001");
        AppHost.tap(three.findViewById(R.id.btn_bing_send));
        AppHost.waitUntil("a new SMS code", () -> !server.smsCode("13800000001").equals(first)
                && !"获取验证码".equals(text(three, R.id.btn_bing_send)));
        type(three, R.id.et_bing_phone_message_code, server.smsCode("13800000001"));
        AppHost.tap(three.findViewById(R.id.btn_bing_verify));
        Activity forth = AppHost.next(three);
        type(forth, R.id.et_forget_pw, "reset888");
        type(forth, R.id.et_forget_confirm_pw, "reset888");
        AppHost.tap(forth.findViewById(R.id.btn_forget_forth_confirm));
        AppHost.waitUntil("the reset", () -> dialogShows("重设密码成功，需要重新登陆"));
        press("确定");
        assertEquals("reset888", record(server, "waiters", "sysNo", "801").getString("pwd"));
        // The request log must show two successful AttendantSetPwd posts and one
        // ResetOrgPwdByPhone.
        assertEquals(2, Collections.frequency(server.requests(), "POST /v2/Menber/AttendantSetPwd 200"));
        assertTrue(server.requests().contains("POST /v2/Merchant/ResetOrgPwdByPhone 200"));

        Activity again = AppHost.next(forth);
        type(again, R.id.et_login_username, "13800000001");
        type(again, R.id.et_login_password, "reset888");
        AppHost.tap(again.findViewById(R.id.btn_login_login));
        AppHost.waitUntil("the workspace", () -> shadowOf(again).peekNextStartedActivity() != null);
        // The reset password logs straight into the workspace through WaiterUserLogin.
        waitShown(AppHost.next(again), "邻里鲜生超市");
        assertTrue(server.requests().contains("POST /v2/Store/WaiterUserLogin 200"));
    }

    /** Job 54: 专属码 shows the waiter's number and the server's picture of the waiter's code. */
    @Test
    public void myRegistrationCode() throws Exception {
        AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        waitShown(work, "专属码");
        AppHost.tap(work.getWindow().getDecorView(), "专属码");
        AppHost.waitUntil("the code", () -> dialogShows("支付收款专属码"));
        // The same dialog shows waiter number 801.
        assertTrue(dialogShows("服务员编号：801"));
        ImageView picture = AppHost.shownDialog().findViewById(R.id.id_dialog_pic);
        // The server's picture must decode to W801.
        AppHost.waitUntil("the code's picture", () -> "W801".equals(decodeQr(picture)));
        AppHost.screenshot(AppHost.shownDialog().getWindow().getDecorView(), "waiter-code");
    }

    /** Job 55: 领豆时刻: a customer's card (a wrong serial number refused) credits its beans to that customer once. */
    @Test
    public void grantBeans() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        RecyclerView menu = work.findViewById(R.id.recy_main_proxy_service_menu);
        menu.scrollBy(2000, 0);
        waitShown(work, "领豆时刻");
        AppHost.tap(menu, "领豆时刻");
        Activity beans = AppHost.next(work);
        AppHost.tap(beans.findViewById(R.id.btn_i_wan_beans_confirm));
        assertEquals("请输入刮开有效码", ShadowToast.getTextOfLatestToast());
        // A valid-looking code with a wrong serial must be refused.
        type(beans, R.id.et_code, "66668888");
        type(beans, R.id.et_serial_number, "SN2024000");
        AppHost.tap(beans.findViewById(R.id.btn_i_wan_beans_confirm));
        AppHost.waitUntil("the refusal", () -> dialogShows("刮开有效码或序列号错误"));
        AppHost.shownDialog().dismiss();
        type(beans, R.id.et_serial_number, "SN2024001");
        AppHost.tap(beans.findViewById(R.id.btn_i_wan_beans_confirm));
        AppHost.waitUntil("the beans", () -> dialogShows("领豆成功"));
        // Customer C10003 holds 95 beans after crediting, and the card is marked used so it cannot
        // pay out twice.
        assertEquals(95, server.user("C10003").getIntValue("converBeanAmount"));
        assertTrue(record(server, "beanCards", "cardNo", "66668888").getBooleanValue("used"));
    }

    /**
     * Job 56: 去抢钱 → phone credit: a product exchanged for the user's beans behind a voice code (none
     * typed is refused); the waiter's bought goods entry opens and a goods there goes to its exchange; past
     * the month's limit the waiter is refused.
     */
    @Test
    public void phoneCredit() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        AppHost.tap(work.findViewById(R.id.rl_proxy_rob_money));
        Activity rob = AppHost.next(work);
        RecyclerView tiles = rob.findViewById(R.id.swipe_target);
        // Waits for both tiles; the first leads to the phone credit products.
        AppHost.waitUntil("the tiles", () -> tiles.getChildCount() == 2);
        AppHost.tap(tiles.getChildAt(0).findViewById(R.id.tv_addr));
        AppHost.waitUntil("the products", () -> shadowOf(rob).peekNextStartedActivity() != null);
        Activity list = AppHost.next(rob);
        waitShown(list, "话费充值30元");
        AppHost.tap(list.getWindow().getDecorView(), "话费充值10元");
        Activity detail = AppHost.next(list);
        waitShown(detail, "全国三网通用，1小时内到账");
        AppHost.tap(detail.findViewById(R.id.btn_good_detail_cxchange));
        Activity confirm = AppHost.next(detail);
        waitShown(confirm, "10元");
        assertEquals("13800000001", text(confirm, R.id.et_recharge_phone_num));
        AppHost.tap(confirm.findViewById(R.id.btn_confirm_bottom_proxy));
        // Confirming without the voice code is refused.
        assertEquals("请输入语音验证码", ShadowToast.getTextOfLatestToast());
        AppHost.tap(confirm.findViewById(R.id.btn_get_code_proxy));
        AppHost.waitUntil("the voice code", () -> server.smsCode("13800000001") != null);
        type(confirm, R.id.et_validate_code_proxy, server.smsCode("13800000001"));
        AppHost.tap(confirm.findViewById(R.id.btn_confirm_bottom_proxy));
        AppHost.waitUntil("the order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity done = AppHost.next(confirm);
        waitShown(done, "您已成功支付转换豆1000粒");
        waitShown(done, "话费充值10元");
        // After paying 1000 beans the user holds 200, and the order records waiter 801.
        assertEquals(200, server.user("C10001").getIntValue("converBeanAmount"));
        assertEquals("801", server.list("waiterVirtualOrders").get(0).getString("waiterSysNo"));

        AppHost.tap(work.findViewById(R.id.rl_proxy_rob_money));
        Activity again = AppHost.next(work);
        // Waits until the bought goods entry is visible.
        AppHost.waitUntil("the bought goods entry", () -> again.findViewById(R.id.ll_buy).getVisibility() == android.view.View.VISIBLE);
        AppHost.tap(again.findViewById(R.id.ll_buy));
        Activity panic = AppHost.next(again);
        waitShown(panic, "薰衣草洗衣液 2kg");
        AppHost.tap(panic.getWindow().getDecorView(), "压榨花生油 5L");
        Activity oil = AppHost.next(panic);
        waitShown(oil, "一级压榨");
        AppHost.tap(oil.findViewById(R.id.btn_good_detail_cxchange));
        Activity exchange = AppHost.next(oil);
        assertTrue(exchange instanceof ProxyOrderConfirmAcitivyt);
        waitShown(exchange, "压榨花生油 5L");

        // Sets the month's limit to 1 in the server data, so the second tile's purchase is
        // refused.
        server.db.getJSONObject("waiterPanicLimits").put("waiterMonth", 1);
        RecyclerView more = again.findViewById(R.id.swipe_target);
        AppHost.waitUntil("the tiles", () -> more.getChildCount() == 2);
        AppHost.tap(more.getChildAt(1).findViewById(R.id.tv_addr));
        AppHost.waitUntil("the refusal", () -> "超过目前登陆服务员的当月抢购总量".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 57: 福利抢购 (welfare prices, the bean balance, sold out) hands its goods to the checkout; 福利精选 buys one at once into it. */
    @Test
    public void staffWelfare() throws Exception {
        AppHost.startServer();
        MainProxyServiceActivity work = enterWorkspace("13800000001", "abc12345");
        waitShown(work, "福利抢购");
        AppHost.tap(work.getWindow().getDecorView(), "福利抢购");
        Activity sale = AppHost.next(work);
        waitShown(sale, "每日坚果 30袋");
        AppHost.waitUntil("the bean balance", () -> "1200".equals(text(sale, R.id.tv_sale_good_beans)));
        // The sold-out item's button reads 已售罄.
        assertEquals("已售罄", text(SmallShopTest.row(sale, "坚果礼盒 1.2kg"), R.id.txt_list_item_welfare_topics_item_go_buy));
        AppHost.tap(SmallShopTest.row(sale, "每日坚果 30袋"), "立即抢购");
        // getNextStartedActivity removes the intent from the queue, so the checkout is started by
        // hand below.
        Intent checkout = shadowOf(sale).getNextStartedActivity();
        assertEquals(OrderConfirmNewAcitivyt.class.getName(), checkout.getComponent().getClassName());
        // The products extra must be exactly 1002:2;.
        assertEquals("1002:2;", checkout.getStringExtra("products"));
        assertTrue(checkout.getBooleanExtra("isFromWelfareSalePage", false));
        Activity saleOrder = AppHost.start(checkout);
        // The checkout shows 每日坚果, x2 and ¥78.
        AppHost.waitUntil("the welfare order", () -> AppHost.texts(saleOrder).containsAll(java.util.Arrays.asList("每日坚果", "x2", "¥78")));

        waitShown(work, "福利精选");
        AppHost.tap(work.getWindow().getDecorView(), "福利精选");
        Activity topic = AppHost.next(work);
        waitShown(topic, "压榨花生油 5L");
        waitShown(topic, "薰衣草洗衣液 2kg");
        AppHost.tap(SmallShopTest.row(topic, "压榨花生油 5L"), "立即抢购");
        AppHost.waitUntil("the checkout", () -> shadowOf(topic).peekNextStartedActivity() != null);
        Activity confirm = AppHost.next(topic);
        assertTrue(confirm instanceof OrderConfirmNewAcitivyt);
        AppHost.waitUntil("the order", () -> AppHost.texts(confirm).containsAll(java.util.Arrays.asList("压榨花生油", "x1")));
    }

    // ---------------------------------------------------------------- acting as the user

    /** A waiter logs in, taps 服务商 and authorises WeCom: the workspace. */
    static MainProxyServiceActivity enterWorkspace(String phone, String password) throws Exception {
        Activity main = loggedIn(phone, password);
        tapWaiterButton(main);
        // The prompt appears only once the workspace check passes; 去授权 then binds the account.
        AppHost.waitUntil("the WeCom prompt", () -> dialogShows("去授权"));
        press("去授权");
        return workspace(main);
    }

    /** The workspace's 我的资料. */
    static Activity myProfile(MainProxyServiceActivity work) throws Exception {
        waitShown(work, "我的资料");
        AppHost.tap(work.getWindow().getDecorView(), "我的资料");
        return AppHost.next(work);
    }

    /** Logs in from the me tab with a password: MainActivity again. */
    static Activity loggedIn(String phone, String password) throws Exception {
        Activity main = AppHost.open();
        Screens.selectTab(main, "我的");
        LoginNewActivity login = (LoginNewActivity) AppHost.next(main);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.chec_login_sure).performClick();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        ((DXCaptchaView) ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view)).slide();
        AppHost.waitUntil("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return AppHost.next(login);
    }

    /** The me tab's 服务商 button. */
    static void tapWaiterButton(Activity main) {
        Screens.selectTab(main, "我的");
        // Switches to the me tab first so the button is on screen.
        AppHost.tap(main.findViewById(R.id.btn_me_proxy));
    }

    /** The workspace the me tab opens. */
    static MainProxyServiceActivity workspace(Activity main) throws Exception {
        // Waits for the started screen; the cast fails unless it is the workspace.
        AppHost.waitUntil("the workspace", () -> shadowOf(main).peekNextStartedActivity() != null);
        return (MainProxyServiceActivity) AppHost.next(main);
    }

    /** The screen opens the scanner; the user holds a QR code of this text up to its camera. */
    static void scanQr(Activity caller, String content) throws Exception {
        // The screen must have started the scanner for result.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        FragmentActivity scanner = (FragmentActivity) AppHost.start(intent);
        // Assumes the camera fragment is the scanner's first fragment.
        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager().getFragments().get(0);
        // Encodes the text as a 200x200 QR matrix, then paints it pixel by pixel, black on white.
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) picture.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // The scan must finish the scanner, whose code and intent are then passed back to the
        // caller; idle runs the caller's result handling.
        camera.scan(picture);
        assertTrue(scanner.isFinishing());
        shadowOf(caller).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppHost.idle();
    }

    /** The server's record of that list whose key has that value, or null. */
    static JSONObject record(ReplacementServer server, String list, String key, String value) {
        // The first entry whose key's string equals value, or null; value must not be null.
        return server.list(list).stream().filter(o -> value.equals(o.getString(key))).findFirst().orElse(null);
    }

    /** What the QR code shown in this picture says, or null. */
    static String decodeQr(ImageView view) {
        // Null when there is no view or no bitmap drawable yet, so waits keep polling.
        if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the pixels row by row with the bitmap's width as stride for the luminance source.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            // No code found gives null rather than failing, letting callers wait and retry.
            return null;
        }
    }

    static boolean dialogShows(String text) {
        // False when no dialog is shown.
        return AppHost.shownDialog() != null && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains(text);
    }

    static void press(String word) {
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), word);
    }

    static void waitShown(Activity activity, String text) {
        // Same draw-and-poll wait as SmallShopTest.
        SmallShopTest.waitShown(activity, text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(android.view.View root, int id) {
        // The view must be a TextView; an EditText also qualifies.
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
