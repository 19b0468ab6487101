/*
 * Drives the small-shop screens reached from the 分享赚钱 tab against a ReplacementServer, acting as a
 * user does: it types, taps and slides the captcha, then checks both what the screens show and
 * what the server stored. Every test starts its own server, and most log in through openShop,
 * which goes from the me tab through login and the captcha slide to the shop tab. stop shuts the
 * server down after each test. The static helpers wait for text by drawing the screen, find list
 * rows, read and press dialogs and fill fields, and WaiterTest reuses waitShown and row.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dx.mobile.captcha.DXCaptchaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.mall.OpenSharingLinkinformationActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.RegisterCodeSharingActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.RegisterSharingActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.SetUpShopActivity;
import server.ReplacementServer;

/** Jobs 45-49: the small shop reached from tab 2 分享赚钱: open it, share to earn, its records, account centre, withdraw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallShopTest {

    @After
    public void stop() {
        // Runs after each test, passed or failed, so no server outlives the test that started it.
        AppHost.stopServer();
    }

    /** Job 45: a user without a shop shares an activity, registers by SMS code and sets up the shop; the shop tab then shows it. */
    @Test
    public void openAShop() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Phone 13800000001 has no shop yet, so the screen lists activities to share rather than
        // showing the shop tabs.
        OpenShopActivity shop = openShop("13800000001", "abc12345");
        AppHost.waitUntil("the activities to share", () -> AppHost.texts(shop).contains("坚果节分享"));
        AppHost.tap(shop.getWindow().getDecorView(), "立即分享");
        // Sharing without a shop must lead to the sharing registration screen; the cast fails the
        // test otherwise.
        RegisterSharingActivity register = (RegisterSharingActivity) AppHost.next(shop);

        // An empty phone field must be refused by toast first.
        AppHost.tap(register.findViewById(R.id.btn_register_confirm));
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_register_phone, "13800000001");
        // The agreement box is ticked before confirming; sliding the captcha in the latest dialog
        // then lets the code request go out.
        AppHost.tap(register.findViewById(R.id.cb_agree));
        AppHost.tap(register.findViewById(R.id.btn_register_confirm));
        ((DXCaptchaView) ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view)).slide();
        // Waiting for the code screen to be started gives the server time to issue the code that
        // smsCode reads next.
        AppHost.waitUntil("the SMS code", () -> shadowOf(register).peekNextStartedActivity() != null);
        String code = server.smsCode("13800000001");
        RegisterCodeSharingActivity codeScreen = (RegisterCodeSharingActivity) AppHost.next(register);

        // Types a code sure to differ from the real one: if the server sent 000000 the guess is
        // 111111, otherwise it is 000000, so the refusal dialog must appear.
        AppHost.first(codeScreen.findViewById(R.id.verify_code_view), EditText.class).setText(code.equals("000000") ? "111111" : "000000");
        AppHost.waitUntil("the refusal", () -> dialogShows("验证码错误"));
        AppHost.shownDialog().dismiss();
        // The real code then completes registration; the 注册成功 dialog's 确认 leads on to shop setup.
        AppHost.first(codeScreen.findViewById(R.id.verify_code_view), EditText.class).setText(code);
        AppHost.waitUntil("the registration", () -> dialogShows("注册成功"));
        press("确认");
        SetUpShopActivity setUp = (SetUpShopActivity) AppHost.next(codeScreen);

        // Tapping the head picture opens the system picker, which pickPicture answers with a
        // generated image.
        AppHost.tap(setUp.findViewById(R.id.iv_me_head));
        pickPicture(setUp);
        type(setUp, R.id.et_register_name, "小满的店");
        AppHost.tap(setUp.findViewById(R.id.btn_register_confirm));
        AppHost.waitUntil("the shop", () -> dialogShows("店铺设置成功"));
        // Looks up the shop the server stored under customer code C10001, the code the test
        // expects for the phone registered above; null if there is none, which assertNotNull
        // catches.
        JSONObject made = server.list("shops").stream().filter(s -> "C10001".equals(s.getString("customerCode"))).findFirst().orElse(null);
        assertNotNull(made);
        assertEquals("小满的店", made.getString("shopName"));
        // A positive byte count shows the picked picture was uploaded with the shop, not only its
        // name.
        assertTrue(made.getIntValue("shopImageBytes") > 0);
        press("确定");
        Activity link = AppHost.next(setUp);
        assertTrue(link instanceof OpenSharingLinkinformationActivity);
        AppHost.waitUntil("the shop's link page", () -> AppHost.texts(link).contains("小满的店"));

        // Back on the small shop: it checks the shop again and its shop tab shows it.
        AppHost.resume(shop);
        // The tab strip becomes visible only once the resumed screen has checked again and found
        // the new shop.
        AppHost.waitUntil("the shop's tabs", () -> shop.findViewById(R.id.lin_isshow_shop).getVisibility() == View.VISIBLE);
        // tap with a label picks the tab by its text; waitShown then draws the page so the pager
        // actually shows it.
        AppHost.tap(shop.findViewById(R.id.tl_1), "店铺");
        waitShown(shop, "小满的店");
    }

    /** Job 45: a phone the server does not know registers with a password of its own, not one every such account shares. */
    @Test
    public void aNewPhoneRegistersWithItsOwnPassword() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Opens registration directly, without any login, for a phone the server does not know.
        Activity register = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RegisterSharingActivity.class));
        type(register, R.id.et_register_phone, "13700000042");
        AppHost.tap(register.findViewById(R.id.cb_agree));
        AppHost.tap(register.findViewById(R.id.btn_register_confirm));
        ((DXCaptchaView) ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view)).slide();
        Activity codeScreen = AppHost.next(register);
        // Types the real code straight away; this test has no wrong-code round.
        AppHost.first(codeScreen.findViewById(R.id.verify_code_view), EditText.class).setText(server.smsCode("13700000042"));
        AppHost.waitUntil("the registration", () -> dialogShows("注册成功"));
        String password = server.user("13700000042").getString("passWord");
        // Requires at least six characters and rejects 123456, so a fixed default shared by every
        // new account would fail.
        assertTrue(password.length() >= 6 && !"123456".equals(password));
    }

    /** Job 46: a shop owner previews an activity's link page, shares it (WeChat is not installed here) and saves its pictures. */
    @Test
    public void shareToEarn() throws Exception {
        ReplacementServer server = AppHost.startServer();
        OpenShopActivity shop = openShop("13800000003", "pass6789");
        // Phone 13800000003 already owns a shop, so the share page with its 5% reward line
        // appears.
        waitShown(shop, "分享，得朋友购买额5%的奖励！");
        // Scrolls the list 2000 px down so the 清洁好物 row, below the first screenful, is bound and
        // drawn.
        AppHost.first(shop.findViewById(R.id.swipe_target), RecyclerView.class).scrollBy(0, 2000);
        waitShown(shop, "清洁好物");
        // row climbs to the list item holding 清洁好物, so the 立即预览 tap hits that row's button and not
        // one in another row.
        AppHost.tap(row(shop, "清洁好物"), "立即预览");
        Activity link = AppHost.next(shop);
        waitShown(link, "晓晓的小店");
        waitShown(link, "薰衣草洗衣液 2kg");

        AppHost.tap(link.getWindow().getDecorView(), "去分享");
        Activity way = AppHost.next(link);
        waitShown(way, "薰衣草洗衣液 2kg 29.9元");
        AppHost.tap(way.getWindow().getDecorView(), "分享");
        // With no messaging app installed the share ends in a dialog, yet the server must already
        // hold a share record for shop 501 and activity 3.
        AppHost.waitUntil("the share", () -> dialogShows("您还没有安装微信，请安装后，再分享！"));
        assertTrue(server.list("shopShares").stream().anyMatch(r -> r.getIntValue("shopId") == 501 && r.getIntValue("shareActId") == 3));
        AppHost.shownDialog().dismiss();

        // The first save tap only asks for storage permission; once allowFragmentPermissions
        // grants it, the second tap saves.
        AppHost.tap(way.findViewById(R.id.btn_way_save));
        assertTrue(AppHost.allowFragmentPermissions(way));
        AppHost.tap(way.findViewById(R.id.btn_way_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) way.getSystemService(Context.CLIPBOARD_SERVICE);
        // Saving also copies the share text to the clipboard.
        assertEquals("深层洁净 留香持久", String.valueOf(clipboard.getText()));
    }

    /** Job 47: the shop tab lists the shop's shares with views and commission, sorts them and deletes one. */
    @Test
    public void shopRecords() throws Exception {
        ReplacementServer server = AppHost.startServer();
        OpenShopActivity shop = openShop("13800000003", "pass6789");
        AppHost.tap(shop.findViewById(R.id.tl_1), "店铺");
        // Both the 已赚 total and, below, the ¥14.30 on the 坚果节分享 row must appear.
        waitShown(shop, "已赚14.30元");
        waitShown(shop, "厨房焕新");
        assertEquals("¥14.30", ((TextView) row(shop, "坚果节分享").findViewById(R.id.tv_money)).getText().toString());

        AppHost.tap(shop.getWindow().getDecorView(), "佣金");
        // After sorting by commission 厨房焕新 must sit below 坚果节分享; the second check is needed
        // because a missing 坚果节分享 gives indexOf -1, which any position of 厨房焕新 would beat.
        AppHost.waitUntil("the records by commission", () -> texts(shop).indexOf("厨房焕新") > texts(shop).indexOf("坚果节分享")
                && texts(shop).indexOf("坚果节分享") >= 0);
        AppHost.tap(row(shop, "厨房焕新"), "删除");
        AppHost.waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted 厨房焕新 record has recId 2, and the server must no longer hold it.
        assertTrue(server.list("shopShares").stream().noneMatch(r -> r.getIntValue("recId") == 2));
        // The list reloads without the deleted row but keeps the other one.
        AppHost.waitUntil("the list without it", () -> !texts(shop).contains("厨房焕新") && texts(shop).contains("坚果节分享"));
    }

    /** Job 48: the account tab shows earnings, withdrawn and withdrawable money; the income records and the shop's notices. */
    @Test
    public void accountCentre() throws Exception {
        AppHost.startServer();
        OpenShopActivity shop = openShop("13800000003", "pass6789");
        AppHost.tap(shop.findViewById(R.id.tl_1), "账户");
        // The tab shows earned 14.30, withdrawn 5.00 and withdrawable 9.30, that is 14.30 − 5.00.
        waitShown(shop, "14.30");
        assertTrue(texts(shop).containsAll(java.util.Arrays.asList("晓晓的小店", "5.00", "9.30")));

        AppHost.tap(shop.getWindow().getDecorView(), "累计收益");
        Activity income = AppHost.next(shop);
        waitShown(income, "订单号:S2024030800031");
        assertTrue(texts(income).contains("返佣:8.40元"));

        AppHost.tap(shop.getWindow().getDecorView(), "消息中心");
        Activity notices = AppHost.next(shop);
        waitShown(notices, "您提现的5.00元已到账");
    }

    /** Job 49: withdraw from the account tab: an empty or too large amount is refused, a fitting one is recorded. */
    @Test
    public void withdraw() throws Exception {
        ReplacementServer server = AppHost.startServer();
        OpenShopActivity shop = openShop("13800000003", "pass6789");
        AppHost.tap(shop.findViewById(R.id.tl_1), "账户");
        // 9.30 is withdrawable before any request in this test.
        waitShown(shop, "9.30");
        AppHost.tap(shop.getWindow().getDecorView(), "可提现");
        Activity request = AppHost.next(shop);
        // The request screen prints the limit as 9.3, while the refusal below prints 9.30.
        waitShown(request, "可提现金额9.3元");
        // The payout account field comes prefilled with the login phone.
        assertEquals("13800000003", ((EditText) request.findViewById(R.id.et_request_alipay_number)).getText().toString());

        // An empty amount is refused by toast.
        AppHost.tap(request.findViewById(R.id.btn_request_money_confirm));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(request, R.id.et_request_alipay_money, "20");
        AppHost.tap(request.findViewById(R.id.btn_request_money_confirm));
        // 20 exceeds 9.30, so it is refused in a dialog naming the limit.
        AppHost.waitUntil("the refusal", () -> dialogShows("提现金额超过可提现金额9.30元"));
        AppHost.shownDialog().dismiss();
        // The server still holds only its one earlier withdrawal, so the refused request stored
        // nothing.
        assertEquals(1, server.list("shopWithdrawals").size());

        type(request, R.id.et_request_alipay_money, "5");
        AppHost.tap(request.findViewById(R.id.btn_request_money_confirm));
        AppHost.waitUntil("the withdrawal", () -> dialogShows("提现提示"));
        // 5 fits within 9.30, so a second withdrawal record appears.
        assertEquals(2, server.list("shopWithdrawals").size());
        press("返回");
        OpenShopActivity account = (OpenShopActivity) AppHost.next(request);
        // Back on the account tab, 9.30 − 5.00 leaves 4.30 withdrawable.
        waitShown(account, "4.30");
        AppHost.tap(account.getWindow().getDecorView(), "已提现");
        Activity records = AppHost.next(account);
        waitShown(records, "提现中");
        // Both the earlier 5.00 withdrawal and the new one are listed, hence exactly two rows of
        // 5.00元.
        assertEquals(2, texts(records).stream().filter("5.00元"::equals).count());
    }

    /** Logs in from the me tab, then taps 分享赚钱: the small shop of that user. */
    static OpenShopActivity openShop(String phone, String password) throws Exception {
        // Each step below waits for the screen it opened; the login phone and password must match
        // a user the server knows.
        Activity main = AppHost.open();
        Screens.selectTab(main, "我的");
        LoginNewActivity login = (LoginNewActivity) AppHost.next(main);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.chec_login_sure).performClick();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        ((DXCaptchaView) ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view)).slide();
        // Waits until login has started its next screen, which AppHost.next then returns as the
        // main screen.
        AppHost.waitUntil("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        main = AppHost.next(login);
        // Tab 分享赚钱 opens the small shop as its own screen, hence the cast.
        Screens.selectTab(main, "分享赚钱");
        return (OpenShopActivity) AppHost.next(main);
    }

    /** The user picks a picture in the system picker the screen opened. */
    private static void pickPicture(Activity activity) throws Exception {
        // The screen must have started a GET_CONTENT request for result; reading it here checks
        // that as well.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(activity.getCacheDir(), "sign.png");
        // A 40x40 bitmap filled with one colour, written as PNG to the cache dir, is the picture
        // the picker returns.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the request with RESULT_OK and the file's URI, then waits until the head view
        // holds a drawable.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.waitUntil("the picture", () -> ((ImageView) activity.findViewById(R.id.iv_me_head)).getDrawable() != null);
    }

    static boolean dialogShows(String text) {
        // False, not an exception, when no dialog is shown.
        Dialog d = AppHost.shownDialog();
        return d != null && AppHost.texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Waits until the screen, drawn as the display does (a pager's page slides in as it draws), shows this text. */
    static void waitShown(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        AppHost.waitUntil(text, () -> {
            // Drawing needs a laid-out screen, since createBitmap throws on a zero width or
            // height; drawing on each poll lets a pager's sliding page reach its place.
            screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            return AppHost.texts(screen).contains(text);
        });
    }

    /** The list row (item view) that shows this text. */
    static View row(Activity activity, String text) {
        // The text must lie inside a RecyclerView item; the loop climbs parents until it reaches
        // that list's direct child.
        View v = AppHost.textView(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Every text shown on the screen, in the order AppHost.texts collects them.
     */
    static java.util.List<String> texts(Activity activity) {
        return AppHost.texts(activity);
    }

    /** Taps this button of the dialog on top. */
    static void press(String word) {
        // A dialog must be showing; the button is found by its label.
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), word);
    }

    /**
     * Replaces the field's content without key events; the view must be an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
