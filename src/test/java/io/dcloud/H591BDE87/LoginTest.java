/*
 * Drives the shopper login end to end under Robolectric against a ReplacementServer. Each test
 * opens MainActivity, taps the me tab to reach LoginNewActivity, fills the form and clears the
 * slide captcha dialog. It then checks that the login screen starts MainActivity and finishes. The
 * password test also expires the stored access token on the server and reads the request log for
 * the refresh call followed by a repeated popup call. The SMS test reads the code the server
 * issued for the phone, and every test starts the server itself and has it stopped in @After.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dx.mobile.captcha.DXCaptchaView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import server.ReplacementServer;

/** Job: log in as a shopper from the me tab, by password and by SMS code, back on MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LoginTest {

    @After
    public void stop() {
        // Runs even when an assertion fails, so the next test starts its own server afresh.
        AppHost.stopServer();
    }

    @Test
    public void byPassword() throws Exception {
        ReplacementServer server = AppHost.startServer();
        LoginNewActivity login = loginFromMeTab();
        type(login, R.id.et_login_username, "13800000001");
        type(login, R.id.et_login_password, "wrong999");
        // The agreement box is ticked once here; the second attempt further down relies on it
        // staying ticked.
        login.findViewById(R.id.chec_login_sure).performClick();

        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // The captcha appears only after the login tap, so the slide has to follow it.
        slideCaptcha();
        AppHost.waitUntil("the refusal", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        // Dismissed so that the refusal no longer counts as the shown dialog once the second
        // attempt starts.
        AppHost.shownDialog().dismiss();

        type(login, R.id.et_login_password, "abc12345");
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        slideCaptcha();
        loggedIn(login);

        // The stored tokens are the ones the interceptor refreshes with: an expired access token
        // is renewed (user token + refresh token) when the home tab asks for its message popup.
        UserMessAgeBean bean = app().imdata.getUserMessAgeBean();
        assertEquals("C10001", bean.getCustomerCode());
        String oldAccess = bean.getAuthorizationAccessToken();
        // Only C10001's tokens are expired, so the home tab's next authorised call has to go
        // through the refresh.
        server.expireAccessTokens("C10001");
        MainActivity main = (MainActivity) AppHost.next(login);
        AppHost.waitUntil("the token refresh and the call sent again", () -> {
            List<String> requests = server.requests();
            // Log entries read as "METHOD /path status"; indexOf takes the first refresh, and the
            // popup call must appear at or after that index, which shows it was sent again after
            // the refresh.
            int refresh = requests.indexOf("GET /gateway_login_refreshToken 200");
            return refresh >= 0 && requests.subList(refresh, requests.size()).stream().anyMatch(q -> q.endsWith(" /API_storeIsShowPopup 200"));
        });
        // Compared with the token read before expiry: a refresh that did not update the stored
        // bean fails here.
        assertNotEquals(oldAccess, app().imdata.getUserMessAgeBean().getAuthorizationAccessToken());

        showsName(main, "张小满");
    }

    @Test
    public void bySmsCode() throws Exception {
        ReplacementServer server = AppHost.startServer();
        LoginNewActivity login = loginFromMeTab();
        // Switches the form to the SMS mode by its tab text before the phone field is filled.
        AppHost.tap(login.getWindow().getDecorView(), "短信验证码登录");
        type(login, R.id.et_login_phone, "13800000003");
        AppHost.tap(login.findViewById(R.id.btn_bing_send));
        slideCaptcha();
        // The code exists on the server only after the captcha is passed, so the test waits for it
        // before reading it.
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13800000003") != null);

        type(login, R.id.et_login_verification_code, server.smsCode("13800000003"));
        // Here the agreement is ticked after the code is typed, and no captcha follows this login
        // tap.
        login.findViewById(R.id.chec_login_sure).performClick();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        loggedIn(login);
        showsName((MainActivity) AppHost.next(login), "王晓晓");
    }

    /** Start as Android does, tap the me tab while logged out: MainActivity opens the login screen. */
    private static LoginNewActivity loginFromMeTab() throws Exception {
        MainActivity main = (MainActivity) AppHost.open();
        Screens.selectTab(main, "我的");
        Activity next = AppHost.next(main);
        assertTrue("opened " + next, next instanceof LoginNewActivity);
        return (LoginNewActivity) next;
    }

    private static void slideCaptcha() {
        // Takes the latest dialog, so it must be called right after the tap that opened the
        // captcha.
        Dialog captcha = ShadowDialog.getLatestDialog();
        DXCaptchaView view = captcha.findViewById(R.id.dx_captcha_view);
        view.slide();
        // Idling lets the captcha result reach the screen before the caller goes on.
        AppHost.idle();
    }

    /** After the user centre has answered, the login screen opens MainActivity and closes. */
    private static void loggedIn(LoginNewActivity login) {
        // Waits because the login answer comes from the server; the started intent is then checked
        // by class name, and the login screen must already be finishing.
        AppHost.waitUntil("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(app().imdata.getIsLogin());
    }

    private static void showsName(MainActivity main, String name) {
        Screens.selectTab(main, "我的");
        // The name comes from the user profile answered by the server, so the me tab is polled
        // until it shows it.
        AppHost.waitUntil(name + " on the me tab", () -> AppHost.texts(main).contains(name));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static SwapSpaceApplication app() {
        return SwapSpaceApplication.getInstance();
    }
}
