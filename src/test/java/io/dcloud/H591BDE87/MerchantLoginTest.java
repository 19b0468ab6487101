/*
 * Covers the merchant side: the splash message, login by password with a picture code or by SMS
 * code, a forgotten password reset, and a known password changed. It also covers opening a new
 * store in two steps. Tests start from the login screen given by Merchants.loginScreen and follow
 * each opened activity. They check toasts and dialogs, the application singleton's login state and
 * store bean, and the server's store records and request log. Picture codes are read back from the
 * CodeUtils singleton and SMS codes from the server, so each flow can pass its checks once the
 * wrong input has been tried.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dx.mobile.captcha.DXCaptchaView;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.password.merchant.ForgetPasswordMerchantOneActivity;
import com.seldenix.space.zh.ui.password.merchant.ForgetPasswordMerchantTwoActivity;
import com.seldenix.space.zh.ui.password.merchant.FrogetPasswordMerchantThreeActivity;
import com.seldenix.space.zh.ui.password.merchant.UpdatePasswordMerchantActivity;
import com.seldenix.space.zh.ui.register.merchant.MerchantRegisterOneActivity;
import com.seldenix.space.zh.ui.register.merchant.MerchantRegisterTwoActivity;
import com.seldenix.space.zh.ui.welcom.merchant.WelcomeMerchantActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.ui.industry.IndustryChooseActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;

/** Jobs 91-93: the merchant splash and login (password, SMS code), password recovery and change, opening a store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantLoginTest {

    /**
     * Stops AppHost's server after every test, whether it passed or failed.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void theSplashShowsTheMessageThenTheLogin() throws Exception {
        // Only this test starts the server itself, because it launches the splash directly instead
        // of going through a Merchants helper.
        AppHost.startServer();
        // A count of −1 is put in place before the splash runs; the assertion below expects the
        // splash to have replaced it with 2.
        app().setMerchantAdvShowCount(-1);
        Activity splash = Merchants.start(WelcomeMerchantActivity.class);
        Merchants.shows(splash, "商户周年庆：本月充豆满3000送300");
        // Shown once of the three times the server allows.
        assertEquals(2, app().getMerchantAdvShowCount());
        Activity next = Merchants.opened(splash);
        // The message names the activity actually opened, so a failure shows where the splash
        // went.
        assertTrue("opened " + next, next instanceof LoginMerchantActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void byPasswordWithThePictureCode() throws Exception {
        LoginMerchantActivity login = Merchants.loginScreen();
        Merchants.type(login, R.id.et_login_username, Merchants.USER);
        Merchants.type(login, R.id.et_login_password, "wrong999");
        Merchants.type(login, R.id.et_login_merchant_pic_code, "0000");
        Merchants.tap(login, R.id.btn_login_login);
        // A wrong picture code is rejected with a toast before the password is judged.
        Merchants.toast("验证码不正确");

        Merchants.type(login, R.id.et_login_merchant_pic_code, CodeUtils.getInstance().getCode());
        Merchants.tap(login, R.id.btn_login_login);
        // With the right picture code, the wrong password comes back from the server as a dialog
        // instead of a toast.
        Merchants.dialogSays("用户名或密码错误");

        Merchants.type(login, R.id.et_login_password, Merchants.PASSWORD);
        Merchants.tap(login, R.id.btn_login_login);
        Activity main = Merchants.opened(login);
        assertTrue(main instanceof MainMerchantActivity);
        assertTrue(app().getMerchantIsLogin());
        // The login bean stored on the application carries the store's number, 501.
        assertEquals(501, app().getLoginReturnMerchantBean().getStoreSysno());
        Merchants.shows(main, "满天星便利店");
        assertTrue(AppHost.server().requests().contains("POST /v2/Member/StoreLogin 200"));
    }

    @Test
    public void bySmsCode() throws Exception {
        LoginMerchantActivity login = Merchants.loginScreen();
        Merchants.tap(login, "手机验证码登录");
        Merchants.type(login, R.id.et_login_phone, "13900000599");
        Merchants.tap(login, "获取验证码");
        slide();
        // The captcha is passed, but this phone belongs to no merchant, so no code is sent.
        Merchants.toast("该手机号未开通商户");

        Merchants.type(login, R.id.et_login_phone, Merchants.PHONE);
        Merchants.tap(login, "获取验证码");
        slide();
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // the phone before typing it.
        AppHost.waitUntil("the SMS code", () -> AppHost.server().smsCode(Merchants.PHONE) != null);
        Merchants.type(login, R.id.et_login_verification_code, AppHost.server().smsCode(Merchants.PHONE));
        Merchants.tap(login, R.id.btn_login_login);
        assertTrue(Merchants.opened(login) instanceof MainMerchantActivity);
        assertEquals(Merchants.PHONE, app().getLoginReturnMerchantBean().getPhone());
    }

    @Test
    public void aForgottenPasswordIsResetByAnSmsCodeAndAKnownOneChanged() throws Exception {
        LoginMerchantActivity login = Merchants.loginScreen();
        Merchants.tap(login, "忘记密码");
        Activity one = Merchants.opened(login);
        assertTrue(one instanceof ForgetPasswordMerchantOneActivity);
        Merchants.type(one, R.id.et_register_phone, "13900000599");
        Merchants.tap(one, "下一步");
        // An unknown phone stops recovery on the first step with a dialog.
        Merchants.dialogSays("手机号不存在");

        Merchants.type(one, R.id.et_register_phone, Merchants.PHONE);
        Merchants.tap(one, "下一步");
        Activity two = Merchants.opened(one);
        assertTrue(two instanceof ForgetPasswordMerchantTwoActivity);
        Merchants.shows(two, "用户名：" + Merchants.USER);
        // The picture code must be filled before 发送验证码 will send the SMS.
        Merchants.type(two, R.id.et_bing_phone_input_code, CodeUtils.getInstance().getCode());
        Merchants.tap(two, "发送验证码");
        Merchants.toast("短信发送成功");
        // Types a code that cannot match: 111111 if the real one is 000000, otherwise 000000.
        Merchants.type(two, R.id.et_bing_phone_message_code, "000000".equals(AppHost.server().smsCode(Merchants.PHONE)) ? "111111" : "000000");
        Merchants.tap(two, "下一步");
        Merchants.toast("你输入的验证码不正确，请重新输入");
        Merchants.type(two, R.id.et_bing_phone_message_code, AppHost.server().smsCode(Merchants.PHONE));
        Merchants.tap(two, "下一步");
        Activity three = Merchants.opened(two);
        assertTrue(three instanceof FrogetPasswordMerchantThreeActivity);
        Merchants.type(three, R.id.et_forget_pw, "new54321");
        Merchants.type(three, R.id.et_forget_confirm_pw, "new54329");
        Merchants.tap(three, "确认重置");
        // Mismatched new and confirm passwords are caught with a toast before any request.
        Merchants.toast("两次输入的密码不一样");
        Merchants.type(three, R.id.et_forget_confirm_pw, "new54321");
        Merchants.tap(three, "确认重置");
        Merchants.dialogSays("重设密码成功，需要重新登陆");
        assertTrue(Merchants.opened(three) instanceof LoginMerchantActivity);
        // The reset is written to the store's record in the server, which the later login relies
        // on.
        assertEquals("new54321", Merchants.store(Merchants.STORE).getString("Pwd"));
        assertTrue(AppHost.server().requests().contains("POST /v2/basic/get_reset_StorePwd 200"));

        // Logged in with it, the store changes it again from 运营 → 修改密码.
        MainMerchantActivity main = dashboardWith("new54321");
        // tl_1 is the dashboard's tab layout; 修改密码 sits under its 运营 tab.
        AppHost.tap(main.findViewById(R.id.tl_1), "运营");
        Merchants.tap(main, "修改密码");
        Activity update = Merchants.opened(main);
        assertTrue(update instanceof UpdatePasswordMerchantActivity);
        Merchants.type(update, R.id.et_update_pw_current_pw, "abc12345");
        Merchants.type(update, R.id.et_update_pw_new_pw, "mtx77777");
        Merchants.type(update, R.id.et_update_pw_confirm_new_pw, "mtx77777");
        Merchants.tap(update, "确认修改");
        // The current password is checked by the server, which answers with a dialog.
        Merchants.dialogSays("原密码错误");
        Merchants.type(update, R.id.et_update_pw_current_pw, "new54321");
        Merchants.tap(update, "确认修改");
        Merchants.dialogSays("密码修改成功");
        assertEquals("mtx77777", Merchants.store(Merchants.STORE).getString("Pwd"));
        // Both taps on 确认修改 reached StoreSetPwd with HTTP 200, the refused one included, so the
        // count is 2; the refusal is carried in the reply, not the status.
        assertEquals(2, Collections.frequency(AppHost.server().requests(), "POST /v2/Member/StoreSetPwd 200"));
        // A successful change leaves the merchant logged out.
        assertTrue(!app().getMerchantIsLogin());
    }

    @Test
    public void opensAStoreOnline() throws Exception {
        LoginMerchantActivity login = Merchants.loginScreen();
        Merchants.tap(login, "商户在线开户");
        Activity one = Merchants.opened(login);
        assertTrue(one instanceof MerchantRegisterOneActivity);
        Merchants.type(one, R.id.et_merchant_name, "满天星便利店");
        Merchants.tap(one, "下一步");
        // The area is checked first, so a name alone gets the area toast.
        Merchants.toast("请选择所属区域");

        // The area: province, city, district from the server's area file.
        Merchants.tap(one, R.id.et_merchant_area);
        // The area picker loads its provinces from the server, so the test waits for the first
        // level before tapping down to the district.
        AppHost.waitUntil("the provinces", () -> AppHost.textView(one.getWindow().getDecorView(), "浙江省") != null);
        Merchants.tap(one, "浙江省");
        Merchants.tap(one, "杭州市");
        Merchants.tap(one, "西湖区");
        Merchants.shows(one, "浙江省杭州市西湖区");
        // The industry, from its own screen.
        Merchants.tap(one, R.id.et_merchant_industry);
        Activity industry = Merchants.opened(one);
        assertTrue(industry instanceof IndustryChooseActivity);
        AppHost.waitUntil("the industries", () -> AppHost.textView(industry.getWindow().getDecorView(), "超市便利") != null);
        Merchants.tap(industry, "超市便利");
        Merchants.tap(industry, "确定");
        // The industry screen returns its choice as an activity result, which is handed back to
        // the first step here.
        Merchants.returnResult(one, industry);
        Merchants.shows(one, "超市便利");

        Merchants.type(one, R.id.et_merchant_commpany_addr, "文三路99号");
        Merchants.type(one, R.id.et_merchant_register_name, "王小店");
        Merchants.type(one, R.id.et_merchant_phone, "13900000588");
        Merchants.type(one, R.id.et_merchant_email_addr, "xd@shop.example");
        Merchants.type(one, R.id.et_merchant_code, "91330106MA2XXXXXX");
        Merchants.tap(one, "下一步");
        // The server rejects a name already used by an existing store.
        Merchants.dialogSays("商户名称已存在！");
        Merchants.type(one, R.id.et_merchant_name, "小店优选");
        Merchants.tap(one, "下一步");
        // Lets a second of host time pass before the second step is looked for.
        AppHost.idleFor(1000);
        Activity two = Merchants.opened(one);
        assertTrue(two instanceof MerchantRegisterTwoActivity);
        Merchants.shows(two, "13900000588");
        Merchants.type(two, R.id.et_forget_pw, "xd123456");
        Merchants.type(two, R.id.et_forget_confirm_pw, "xd123456");
        Merchants.tap(two, "提交开户");
        Merchants.dialogSays("商户开户成功");
        // The account is created on submit of the second step, and the app returns to the login
        // screen.
        assertTrue(AppHost.server().requests().contains("POST /v2/Merchant/AddStore 200"));
        assertTrue(Merchants.opened(two) instanceof LoginMerchantActivity);

        // Keeps the last store record named 小店优选; if none matches, store stays null and the first
        // assertion below fails.
        com.alibaba.fastjson.JSONObject store = null;
        for (com.alibaba.fastjson.JSONObject st : Merchants.records("merchantStores")) if ("小店优选".equals(st.getString("StorerName"))) store = st;
        // The record keeps the chosen area and industry as string ids, and the password typed in
        // step two.
        assertEquals("330106", store.getString("AreaSysNo"));
        assertEquals("2", store.getString("ProfessionSysNo"));
        assertEquals("xd123456", store.getString("Pwd"));
    }

    /**
     * Logs in with the given password, using the known account and a matching picture code, and
     * waits for the store's name on the dashboard before returning.
     */
    private static MainMerchantActivity dashboardWith(String password) throws Exception {
        LoginMerchantActivity login = Merchants.loginScreen();
        Merchants.type(login, R.id.et_login_username, Merchants.USER);
        Merchants.type(login, R.id.et_login_password, password);
        Merchants.type(login, R.id.et_login_merchant_pic_code, CodeUtils.getInstance().getCode());
        Merchants.tap(login, R.id.btn_login_login);
        MainMerchantActivity main = (MainMerchantActivity) Merchants.opened(login);
        Merchants.shows(main, "满天星便利店");
        return main;
    }

    /**
     * Slides the captcha in the latest dialog and idles AppHost so the server's answer is in
     * before the caller checks it.
     */
    private static void slide() {
        Dialog captcha = ShadowDialog.getLatestDialog();
        DXCaptchaView view = captcha.findViewById(R.id.dx_captcha_view);
        view.slide();
        AppHost.idle();
    }

    /**
     * The application singleton that holds the merchant's login flag and returned bean.
     */
    private static SwapSpaceApplication app() {
        return SwapSpaceApplication.getInstance();
    }
}
