package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.obrevo.mobile.captcha.DXCaptchaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        AppHost.stopServer();
    }

    /** Job 45: a user without a shop shares an activity, registers by SMS code and sets up the shop; the shop tab then shows it. */
    @Test
    public void openAShop() throws Exception {
        ReplacementServer server = AppHost.startServer();
        OpenShopActivity shop = openShop("13800000001", "abc12345");
        AppHost.waitUntil("the activities to share", () -> AppHost.texts(shop).contains("坚果节分享"));
        AppHost.tap(shop.getWindow().getDecorView(), "立即分享");
        RegisterSharingActivity register = (RegisterSharingActivity) AppHost.next(shop);

        AppHost.tap(register.findViewById(R.id.btn_register_confirm));
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_register_phone, "13800000001");
        AppHost.tap(register.findViewById(R.id.cb_agree));
        AppHost.tap(register.findViewById(R.id.btn_register_confirm));
        ((DXCaptchaView) ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view)).slide();
        AppHost.waitUntil("the SMS code", () -> shadowOf(register).peekNextStartedActivity() != null);
        String code = server.smsCode("13800000001");
        RegisterCodeSharingActivity codeScreen = (RegisterCodeSharingActivity) AppHost.next(register);

        AppHost.first(codeScreen.findViewById(R.id.verify_code_view), EditText.class).setText(code.equals("000000") ? "111111" : "000000");
        AppHost.waitUntil("the refusal", () -> dialogShows("验证码错误"));
        AppHost.shownDialog().dismiss();
        AppHost.first(codeScreen.findViewById(R.id.verify_code_view), EditText.class).setText(code);
        AppHost.waitUntil("the registration", () -> dialogShows("注册成功"));
        press("确认");
        SetUpShopActivity setUp = (SetUpShopActivity) AppHost.next(codeScreen);

        AppHost.tap(setUp.findViewById(R.id.iv_me_head));
        pickPicture(setUp);
        type(setUp, R.id.et_register_name, "小满的店");
        AppHost.tap(setUp.findViewById(R.id.btn_register_confirm));
        AppHost.waitUntil("the shop", () -> dialogShows("店铺设置成功"));
        JSONObject made = server.list("shops").stream().filter(s -> "C10001".equals(s.getString("customerCode"))).findFirst().orElse(null);
        assertNotNull(made);
        assertEquals("小满的店", made.getString("shopName"));
        assertTrue(made.getIntValue("shopImageBytes") > 0);
        press("确定");
        Activity link = AppHost.next(setUp);
        assertTrue(link instanceof OpenSharingLinkinformationActivity);
        AppHost.waitUntil("the shop's link page", () -> AppHost.texts(link).contains("小满的店"));

        // Back on the small shop: it checks the shop again and its shop tab shows it.
        AppHost.resume(shop);
        AppHost.waitUntil("the shop's tabs", () -> shop.findViewById(R.id.lin_isshow_shop).getVisibility() == View.VISIBLE);
        AppHost.tap(shop.findViewById(R.id.tl_1), "店铺");
        waitShown(shop, "小满的店");
    }

    /** Logs in from the me tab, then taps 分享赚钱: the small shop of that user. */
    static OpenShopActivity openShop(String phone, String password) throws Exception {
        Activity main = AppHost.open();
        Screens.selectTab(main, "我的");
        LoginNewActivity login = (LoginNewActivity) AppHost.next(main);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.chec_login_sure).performClick();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        ((DXCaptchaView) ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view)).slide();
        AppHost.waitUntil("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        main = AppHost.next(login);
        Screens.selectTab(main, "分享赚钱");
        return (OpenShopActivity) AppHost.next(main);
    }

    /** The user picks a picture in the system picker the screen opened. */
    private static void pickPicture(Activity activity) throws Exception {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(activity.getCacheDir(), "sign.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.waitUntil("the picture", () -> ((ImageView) activity.findViewById(R.id.iv_me_head)).getDrawable() != null);
    }

    static boolean dialogShows(String text) {
        Dialog d = AppHost.shownDialog();
        return d != null && AppHost.texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Waits until the screen, drawn as the display does (a pager's page slides in as it draws), shows this text. */
    static void waitShown(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        AppHost.waitUntil(text, () -> {
            screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            return AppHost.texts(screen).contains(text);
        });
    }

    /** Taps this button of the dialog on top. */
    static void press(String word) {
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), word);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
