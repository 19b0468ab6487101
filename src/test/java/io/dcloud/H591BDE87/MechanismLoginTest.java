/*
 * Drives the operations-centre login screen under Robolectric against the test server that AppHost
 * holds. It types into fields and taps through the Merchants helpers, then checks toasts, dialogs,
 * the SwapSpaceApplication singleton's login flag and stored organ info, and the server's request
 * log. Each test tries a failing input first and then the right one. It then follows whichever
 * activity the login opened. The SMS flow must pass the captcha dialog through slide after each
 * 获取验证码 tap before the server's answer shows as a toast.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dx.mobile.captcha.DXCaptchaView;
import com.seldenix.space.zh.ui.login.mechanism.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.utils.CodeUtils;

/** Jobs 114, 115: the operations centre's login (id, account and password, or an SMS code) and its dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MechanismLoginTest {

    /**
     * Runs after every test, including a failed one, and stops the server AppHost holds.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void byIdAccountAndPasswordIntoTheDashboard() throws Exception {
        Activity login = Merchants.start(LoginMechanismActivity.class);
        Merchants.type(login, R.id.et_login_username, Merchants.ORGAN_USER);
        Merchants.tap(login, R.id.btn_login_login);
        // With only the account typed, login is refused with a toast asking for the organ id, so
        // that field is checked before the others.
        Merchants.toast("请输入机构ID");

        Merchants.type(login, R.id.et_login_id, Merchants.ORGAN_ID);
        Merchants.type(login, R.id.et_login_password, "wrong999");
        // The picture code is read back from the CodeUtils singleton so that it matches, and the
        // wrong password alone decides the result.
        Merchants.type(login, R.id.et_login_merchant_pic_code, CodeUtils.getInstance().getCode());
        Merchants.tap(login, R.id.btn_login_login);
        Merchants.dialogSays("机构ID、账号或密码错误");
        // A refused login must leave the application's organ login flag false.
        assertFalse(app().getMechanismIsLogin());

        Merchants.type(login, R.id.et_login_password, Merchants.ORGAN_PASSWORD);
        Merchants.tap(login, R.id.btn_login_login);
        Activity main = Merchants.opened(login);
        assertTrue(main instanceof MainMechanismActivity);
        assertTrue(app().getMechanismIsLogin());
        assertEquals("31", ((MechanismLoginReturnBean) app().getMechanismInfo()).getOrganSysNo());
        // The request log holds entries as method, path and status, so this proves the login call
        // reached the server and got a 200.
        assertTrue(AppHost.server().requests().contains("POST /v2/Organ/OrganLogin 200"));

        // The dashboard: the organ's name, its beans and the newest notice of the operations centre.
        Merchants.shows(main, "西湖区运营中心");
        Merchants.shows(main, "转换豆20000粒");
        Merchants.shows(main, "运营中心通知：五月起商户采购满5000转换豆包邮");

        // 退出 asks first, then logs the organ out.
        Merchants.tap(main, "退出");
        // 退出 first shows a confirmation dialog, and only its 是 button logs out.
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "是");
        assertFalse(app().getMechanismIsLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bySmsCode() throws Exception {
        Activity login = Merchants.start(LoginMechanismActivity.class);
        Merchants.tap(login, "手机验证码登录");
        Merchants.type(login, R.id.et_login_phone, "13900000099");
        Merchants.tap(login, "获取验证码");
        slide();
        Merchants.toast("该手机号未开通机构");

        Merchants.type(login, R.id.et_login_phone, Merchants.ORGAN_PHONE);
        Merchants.tap(login, "获取验证码");
        slide();
        Merchants.toast("验证码已发送");
        String code = AppHost.server().smsCode(Merchants.ORGAN_PHONE);
        // Picks a code that cannot be the real one. If the server holds 000000 the test types
        // 111111, and otherwise it types 000000.
        Merchants.type(login, R.id.et_login_verification_code, "000000".equals(code) ? "111111" : "000000");
        Merchants.tap(login, R.id.btn_login_login);
        Merchants.dialogSays("验证码错误");

        Merchants.type(login, R.id.et_login_verification_code, code);
        Merchants.tap(login, R.id.btn_login_login);
        Activity main = Merchants.opened(login);
        assertTrue(main instanceof MainMechanismActivity);
        assertEquals("西湖区运营中心", ((MechanismLoginReturnBean) app().getMechanismInfo()).getOrganname());
    }

    /**
     * Passes the captcha that 获取验证码 opens. It takes the latest dialog as the captcha, slides its
     * view, then idles AppHost so the caller's next toast check sees the server's reply.
     */
    private static void slide() {
        Dialog captcha = ShadowDialog.getLatestDialog();
        DXCaptchaView view = captcha.findViewById(R.id.dx_captcha_view);
        view.slide();
        AppHost.idle();
    }

    /**
     * The application singleton, which holds the organ login flag and the info returned by login.
     */
    private static SwapSpaceApplication app() {
        return SwapSpaceApplication.getInstance();
    }
}
