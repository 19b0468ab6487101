/*
 * Covers the dot's way in, each test against its own ReplacementServer: the entry screen's two
 * buttons to the login, a password login after a wrong picture code and a wrong password, an
 * SMS-code login after the slider, three-step registration and a password reset. fromEntry and
 * loggedIn are static and package-visible because DotBuyingTest and DotSellingTest reach their
 * logged-in screens through them. opens, await and dot wait for the next screen and read the
 * server's accounts.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.ui.login.dot.DotLoginActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotDumpGoodsUserInfoActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotHomePageActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotSelectWaysActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import server.ReplacementServer;

/**
 * Job 85: the dot's entry (started as the older tree's discover tab starts it) → dot login by password
 * and by SMS code behind the slider, registration in three steps, a forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DotLoginTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void byPasswordAfterMistakes() throws Exception {
        AppHost.startServer();
        Activity login = fromEntry("采购");
        AppHost.type(login, R.id.et_dot_login_number, "13900000501");
        AppHost.type(login, R.id.et_dot_login_password, "dot12345");
        // A wrong picture code is refused by a toast the test reads straight after the tap, with
        // no wait.
        AppHost.type(login, R.id.et_login_merchant_pic_code, "????");
        AppHost.tap(login.getWindow().getDecorView(), "登录");
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        // CodeUtils.getInstance() hands back the code it generated for the picture, so the test
        // can enter the right one without reading the image.
        AppHost.type(login, R.id.et_login_merchant_pic_code, CodeUtils.getInstance().getCode());
        AppHost.type(login, R.id.et_dot_login_password, "dot00000");
        AppHost.tap(login.getWindow().getDecorView(), "登录");
        // The wrong password is refused through a dialog rather than a toast, so the test waits
        // for the dialog's text.
        AppHost.waitUntil("the refusal", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        // Dismissed so the dialog does not stay over the login for the next try.
        AppHost.shownDialog().dismiss();

        AppHost.type(login, R.id.et_dot_login_password, "dot12345");
        AppHost.tap(login.getWindow().getDecorView(), "登录");
        opens(login, DotHomePageActivity.class);
        // The logged-in user number is 501, the number the buying tests look up cart lines by.
        assertEquals(501, app().getDotUserInfoBean().getUserSysNo());
        // The request log records method, path and status, so this shows the password login
        // reached the server and got a 200.
        assertTrue(AppHost.server().requests().contains("POST /v2/Wd/Login 200"));
    }

    @Test
    public void bySmsCodeBehindTheSlider() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity login = fromEntry("抛货");
        // Switches the same login screen to its SMS-code form.
        AppHost.tap(login.getWindow().getDecorView(), "手机验证码登录");
        AppHost.type(login, R.id.et_login_phone, "13900000502");
        AppHost.tap(login.getWindow().getDecorView(), "获取验证码");
        // The code is requested only once the slider is passed; the wait below looks for the code
        // the server then holds for that phone.
        AppHost.slideCaptcha();
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13900000502") != null);

        AppHost.type(login, R.id.et_login_verification_code, server.smsCode("13900000502"));
        AppHost.tap(login.getWindow().getDecorView(), "登录");
        // Through the dumping (抛货) button the login opens the dumping dot's info screen instead of
        // the home.
        opens(login, DotDumpGoodsUserInfoActivity.class);
        assertEquals("13900000502", app().getDotUserInfoBean().getTelPhone());
    }

    @Test
    public void registerThenRecoverPassword() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity login = fromEntry("采购");
        AppHost.tap(login.getWindow().getDecorView(), "注册");
        Activity first = AppHost.next(login);
        AppHost.type(first, R.id.et_login_username, "13900000599");
        AppHost.tap(first.getWindow().getDecorView(), "短信验证码");
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13900000599") != null);
        // On this first step the username field takes the phone and the password field takes the
        // SMS code.
        AppHost.type(first, R.id.et_login_password, server.smsCode("13900000599"));
        AppHost.tap(first.getWindow().getDecorView(), "下一步");
        Activity second = await(first);
        AppHost.type(second, R.id.et_dot_psw, "new12345");
        // The confirmation differs by one digit, which the second step refuses by toast.
        AppHost.type(second, R.id.et_dot_confirm_psw, "new12346");
        AppHost.tap(second.getWindow().getDecorView(), "同意协议并注册");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        AppHost.type(second, R.id.et_dot_confirm_psw, "new12345");
        AppHost.tap(second.getWindow().getDecorView(), "同意协议并注册");
        Activity third = await(second);
        // The server's account for the new phone now holds the chosen password.
        assertEquals("new12345", dot(server, "13900000599").getString("UserPwd"));
        AppHost.tap(third.getWindow().getDecorView(), "进入网点");
        assertEquals(DotSelectWaysActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());

        // The login activity is still the one opened at the start, so the reset begins from it
        // too.
        AppHost.tap(login.getWindow().getDecorView(), "忘记密码");
        Activity forgot = AppHost.next(login);
        AppHost.type(forgot, R.id.et_login_username, "13900000501");
        AppHost.tap(forgot.getWindow().getDecorView(), "获取验证码");
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13900000501") != null);
        AppHost.type(forgot, R.id.et_login_password, server.smsCode("13900000501"));
        AppHost.tap(forgot.getWindow().getDecorView(), "下一步");
        Activity reset = await(forgot);
        AppHost.type(reset, R.id.et_dot_fr_psw, "abc98765");
        AppHost.type(reset, R.id.et_dot_fr_confirm_psw, "abc98765");
        AppHost.tap(reset.getWindow().getDecorView(), "确定");
        // The reset screen starts the login only after its answer arrives, so the test waits for
        // that start before reading the toast.
        AppHost.waitUntil("back to login", () -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DotLoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals("abc98765", dot(server, "13900000501").getString("UserPwd"));
        // Both the registration and the reset are posted to CreateUser, so the log holds exactly
        // two successful calls.
        assertEquals(2, Collections.frequency(server.requests(), "POST /v2/Wd/CreateUser 200"));
    }

    /** The dot entry as FindFragment starts it, then its buying (采购) or dumping (抛货) button: the login screen. */
    static DotLoginActivity fromEntry(String button) throws Exception {
        // The entry is started with a bare explicit intent and no extras; the cast fails the test
        // if the button opened anything but the login.
        Activity entry = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DotSelectWaysActivity.class));
        AppHost.tap(entry.getWindow().getDecorView(), button);
        return (DotLoginActivity) AppHost.next(entry);
    }

    /** The dot logs in by password from the entry's button; the screen the login opens. */
    static Activity loggedIn(String button, String phone, String password) throws Exception {
        DotLoginActivity login = fromEntry(button);
        AppHost.type(login, R.id.et_dot_login_number, phone);
        AppHost.type(login, R.id.et_dot_login_password, password);
        // The right picture code from CodeUtils, so the picture check passes.
        AppHost.type(login, R.id.et_login_merchant_pic_code, CodeUtils.getInstance().getCode());
        AppHost.tap(login.getWindow().getDecorView(), "登录");
        // Each check idles 100 ms so the login's pause before opening the next screen runs out;
        // which screen opened is left to the caller to check.
        AppHost.waitUntil("the dot's screen", () -> {
            AppHost.idleFor(100);
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        return AppHost.next(login);
    }

    /** After the login's 800 ms pause: the screen it opened, and it closed. */
    private static void opens(Activity login, Class<? extends Activity> screen) {
        AppHost.waitUntil(screen.getSimpleName(), () -> {
            AppHost.idleFor(100);
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        // peekNextStartedActivity leaves the intent in place, unlike getNextStartedActivity; the
        // login must both open the expected screen and close itself, and the app must record the
        // dot as logged in.
        assertEquals(screen.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(app().getDotIsLogin());
    }

    private static Activity await(Activity from) throws Exception {
        // For steps whose next screen starts only after an answer; AppHost.next then returns that
        // screen.
        AppHost.waitUntil("the next step", () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppHost.next(from);
    }

    private static JSONObject dot(ReplacementServer server, String phone) {
        // Looks up an account in the server's dots list by phone; a missing one fails with the
        // phone in the message.
        for (JSONObject d : server.list("dots")) if (phone.equals(d.getString("TelPhone"))) return d;
        throw new AssertionError("no dot " + phone);
    }

    /**
     * The running application instance, which holds the dot's login flag and user info read by
     * these tests.
     */
    static SwapSpaceApplication app() {
        return SwapSpaceApplication.getInstance();
    }
}
