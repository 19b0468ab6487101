/*
 * Robolectric tests that run the app's account screens against the server that
 * AppHost.startServer() starts. They type into fields, tap views by their text, slide the captcha
 * and wait on asynchronous answers. They then check the toasts and dialogs on screen and the user
 * record stored on the server. Each test starts its own server, and stop() shuts it after every
 * test. The helpers at the end cover fetching the SMS code and finding and pressing a dialog.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.password.user.ForgetPasswordOneNewActivity;
import io.dcloud.H591BDE87.ui.password.user.ForgetPasswordTwoNewActivity;
import io.dcloud.H591BDE87.ui.password.user.SettingPasswordNewActivity;
import io.dcloud.H591BDE87.ui.personal.PersonalCenterNewActivity;
import io.dcloud.H591BDE87.ui.register.user.RegisterOneNewActivity;
import io.dcloud.H591BDE87.ui.tools.myset.PersonalDataActivity;
import io.dcloud.H591BDE87.ui.tools.myset.SetUpdatePasswordActivity;
import io.dcloud.H591BDE87.ui.tools.myset.UpdateNikeNameActivity;
import io.dcloud.H591BDE87.ui.tools.myset.UpdatePhoneActivity;
import server.ReplacementServer;

/** Jobs of the shopper's account: register, recover the login password, pay password, profile, login password and phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AccountTest {

    /**
     * JUnit runs this after every test, passed or failed, so no server outlives the test that
     * started it.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * A new number is registered; mismatched passwords are refused first; then the test logs in
     * with the new account and checks its masked number on the me tab.
     */
    @Test
    public void registerThenLogInAsTheNewUser() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.open();
        Screens.selectTab(main, "我的");
        // With nobody logged in, the me tab leads to the login screen.
        LoginNewActivity login = (LoginNewActivity) AppHost.next(main);
        AppHost.tap(login.getWindow().getDecorView(), "注册账号");
        RegisterOneNewActivity register = (RegisterOneNewActivity) AppHost.next(login);

        AppHost.type(register, R.id.et_register_phone, "13900000009");
        AppHost.tap(register.findViewById(R.id.btn_bing_send));
        AppHost.slideCaptcha();
        // Waits for both the code on the server and the success toast before typing it, so the
        // input doesn't race the request.
        AppHost.waitUntil("the SMS code sent", () -> server.smsCode("13900000009") != null && "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.type(register, R.id.et_register_verification_code, server.smsCode("13900000009"));
        AppHost.type(register, R.id.et_register_three_pw, "new12345");
        // Differs from the first password only in its last character, so the first tap below must
        // be refused with the mismatch toast.
        AppHost.type(register, R.id.et_register_three_pw1, "new12346");
        ((CheckBox) register.findViewById(R.id.chec_login_sure)).setChecked(true);
        AppHost.tap(register.findViewById(R.id.btn_register_next));
        assertEquals("两次设置的密码不一致", ShadowToast.getTextOfLatestToast());

        AppHost.type(register, R.id.et_register_three_pw1, "new12345");
        AppHost.tap(register.findViewById(R.id.btn_register_next));
        press("注册成功", "确认");
        // Confirming the success dialog finishes the register screen, and the server then holds
        // the password exactly as typed.
        assertTrue(register.isFinishing());
        assertEquals("new12345", server.user("13900000009").getString("passWord"));

        AppHost.backTo(login, register);
        AppHost.type(login, R.id.et_login_username, "13900000009");
        AppHost.type(login, R.id.et_login_password, "new12345");
        ((CheckBox) login.findViewById(R.id.chec_login_sure)).setChecked(true);
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // Login asks for the slider as well, so it is solved again here.
        AppHost.slideCaptcha();
        AppHost.waitUntil("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity home = (MainActivity) AppHost.next(login);
        Screens.selectTab(home, "我的");
        // The me tab masks the middle four digits: 13800000009 would show as 138****0009, and here
        // 13900000009 shows as 139****0009.
        AppHost.waitUntil("the new user on the me tab", () -> AppHost.texts(home).contains("139****0009"));
    }

    @Test
    public void recoverTheLoginPassword() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.open();
        Screens.selectTab(main, "我的");
        LoginNewActivity login = (LoginNewActivity) AppHost.next(main);
        AppHost.tap(login.getWindow().getDecorView(), "忘记密码");
        ForgetPasswordOneNewActivity one = (ForgetPasswordOneNewActivity) AppHost.next(login);

        AppHost.type(one, R.id.et_register_phone, "13800000002");
        AppHost.tap(one.getWindow().getDecorView(), "下一步");
        // Tapping 下一步 before any code has been fetched is refused with this toast.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        smsCode(server, one, "13800000002");
        AppHost.tap(one.getWindow().getDecorView(), "下一步");
        AppHost.waitUntil("the new-password screen", () -> shadowOf(one).peekNextStartedActivity() != null);
        ForgetPasswordTwoNewActivity two = (ForgetPasswordTwoNewActivity) AppHost.next(one);

        AppHost.type(two, R.id.et_forget_pw, "fresh2024");
        AppHost.type(two, R.id.et_forget_confirm_pw, "fresh2024");
        AppHost.tap(two.getWindow().getDecorView(), "确认");
        press("成功", "确认");
        // Phone 13800000002 belongs to user C10002 on the server, which is where the reset
        // password lands.
        assertEquals("fresh2024", server.user("C10002").getString("passWord"));

        // After the reset, the next screen is the login screen.
        LoginNewActivity again = (LoginNewActivity) AppHost.next(two);
        AppHost.type(again, R.id.et_login_username, "13800000002");
        AppHost.type(again, R.id.et_login_password, "abc12345");
        ((CheckBox) again.findViewById(R.id.chec_login_sure)).setChecked(true);
        AppHost.tap(again.findViewById(R.id.btn_login_login));
        AppHost.slideCaptcha();
        // The old password abc12345 is now refused with a dialog, which has to be dismissed before
        // the retry below.
        dialogSaying("账号或密码错误").dismiss();

        AppHost.type(again, R.id.et_login_password, "fresh2024");
        AppHost.tap(again.findViewById(R.id.btn_login_login));
        AppHost.slideCaptcha();
        AppHost.waitUntil("the login", again::isFinishing);
        // A successful login finishes the login screen and marks the app's session as logged in.
        assertTrue(SwapSpaceApplication.getInstance().imdata.getIsLogin());
    }

    @Test
    public void setAndChangeThePayPasswordFromSettings() throws Exception {
        ReplacementServer server = AppHost.startServer();
        PersonalCenterNewActivity settings = settings(AppHost.loginFromMeTab("13800000001", "abc12345"));

        AppHost.tap(settings.getWindow().getDecorView(), "设置支付密码");
        SettingPasswordNewActivity set = (SettingPasswordNewActivity) AppHost.next(settings);
        AppHost.type(set, R.id.set_password, "123456");
        AppHost.type(set, R.id.sure_password, "123457");
        AppHost.tap(set.findViewById(R.id.btn_set_sure));
        // Differing confirmations are refused with a toast, and the pay password is not stored.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        AppHost.type(set, R.id.sure_password, "123456");
        AppHost.tap(set.findViewById(R.id.btn_set_sure));
        press("设置支付密码成功", "确认");
        assertEquals("123456", server.user("C10001").getString("payPassWord"));

        AppHost.backTo(settings, set);
        AppHost.tap(settings.getWindow().getDecorView(), "修改支付密码");
        SettingPasswordNewActivity change = (SettingPasswordNewActivity) AppHost.next(settings);
        // Changing the pay password asks for the current one, which is the 123456 just set.
        AppHost.type(change, R.id.update_current_password, "123456");
        AppHost.type(change, R.id.update_password, "654321");
        AppHost.type(change, R.id.update_sure_password, "654321");
        AppHost.tap(change.findViewById(R.id.btn_update_sure));
        press("支付密码修改成功", "确认");
        assertEquals("654321", server.user("C10001").getString("payPassWord"));
    }

    @Test
    public void recoverThePayPassword() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // Seeds a pay password so the user has one to recover.
        server.user("C10001").put("payPassWord", "123456");
        PersonalCenterNewActivity settings = settings(AppHost.loginFromMeTab("13800000001", "abc12345"));

        AppHost.tap(settings.getWindow().getDecorView(), "修改支付密码");
        SettingPasswordNewActivity change = (SettingPasswordNewActivity) AppHost.next(settings);
        // The forgot link reuses the SMS phone screen from login recovery; the screen after it is
        // the set form, not the change form.
        AppHost.tap(change.getWindow().getDecorView(), "忘记支付密码");
        ForgetPasswordOneNewActivity one = (ForgetPasswordOneNewActivity) AppHost.next(change);
        AppHost.type(one, R.id.et_register_phone, "13800000001");
        smsCode(server, one, "13800000001");
        AppHost.tap(one.getWindow().getDecorView(), "下一步");
        AppHost.waitUntil("the pay-password screen", () -> shadowOf(one).peekNextStartedActivity() != null);

        SettingPasswordNewActivity reset = (SettingPasswordNewActivity) AppHost.next(one);
        AppHost.type(reset, R.id.set_password, "111222");
        AppHost.type(reset, R.id.sure_password, "111222");
        AppHost.tap(reset.findViewById(R.id.btn_set_sure));
        press("设置支付密码成功", "确认");
        assertEquals("111222", server.user("C10001").getString("payPassWord"));
    }

    @Test
    public void editTheProfileFromTheAvatar() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.findViewById(R.id.iv_me_head));
        PersonalDataActivity profile = (PersonalDataActivity) AppHost.next(main);
        // The waits below poll this record until the app's requests appear in it.
        JSONObject user = server.user("C10001");

        AppHost.tap(profile.getWindow().getDecorView(), "昵称");
        UpdateNikeNameActivity nick = (UpdateNikeNameActivity) AppHost.next(profile);
        AppHost.type(nick, R.id.et_nike_name, "小满");
        AppHost.tap(nick.getWindow().getDecorView(), "确定");
        // 小满 is two characters, below the 4 to 20 range, so it is refused; 小满同学 is four and is
        // accepted.
        assertEquals("昵称必须是4-20个字符", ShadowToast.getTextOfLatestToast());
        AppHost.type(nick, R.id.et_nike_name, "小满同学");
        AppHost.tap(nick.getWindow().getDecorView(), "确定");
        AppHost.backTo(profile, nick);
        AppHost.waitUntil("the new nickname on the server", () -> "小满同学".equals(user.getString("nickName")));

        AppHost.tap(profile.getWindow().getDecorView(), "性别");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "女");
        // Choosing 女 in the sex dialog is stored on the server as sexType 1.
        AppHost.waitUntil("the sex on the server", () -> "1".equals(user.getString("sexType")));

        // The avatar: a picture file picked in the system picker the stand-in asks, uploaded to the server.
        AppHost.tap(profile.getWindow().getDecorView(), "头像");
        // The avatar tap starts an ACTION_GET_CONTENT picker, which the test answers with a 40 by
        // 30 PNG written to the cache.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.waitUntil("the upload", () -> !server.list("uploads").isEmpty());
        JSONObject upload = server.list("uploads").get(0);
        // The uploaded picture keeps its size, 40 by 30, and its url becomes the user's imageUrl.
        assertEquals(40, upload.getIntValue("width"));
        assertEquals(30, upload.getIntValue("height"));
        assertEquals(upload.getString("url"), user.getString("imageUrl"));

        // Back on MainActivity, which shows the home tab after any screen it started returns.
        profile.onBackPressed();
        AppHost.backTo(main, profile);
        Screens.selectTab(main, "我的");
        // The me tab now shows the nickname saved earlier.
        AppHost.waitUntil("the new name on the me tab", () -> AppHost.texts(main).contains("小满同学"));
    }

    @Test
    public void aProfileWithoutANicknameKeepsItWhenTheSexChanges() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject user = server.user("C10001");
        // Removing the nickname makes the sex update run against a record without one; the final
        // assert shows the update does not add one.
        user.remove("nickName");
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.findViewById(R.id.iv_me_head));
        PersonalDataActivity profile = (PersonalDataActivity) AppHost.next(main);

        AppHost.tap(profile.getWindow().getDecorView(), "性别");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "女");
        AppHost.waitUntil("the sex on the server", () -> "1".equals(user.getString("sexType")));
        assertNull(user.getString("nickName"));
    }

    @Test
    public void changeTheLoginPasswordFromSettings() throws Exception {
        ReplacementServer server = AppHost.startServer();
        PersonalCenterNewActivity settings = settings(AppHost.loginFromMeTab("13800000001", "abc12345"));
        AppHost.tap(settings.getWindow().getDecorView(), "修改登录密码");
        SetUpdatePasswordActivity change = (SetUpdatePasswordActivity) AppHost.next(settings);

        AppHost.type(change, R.id.update_current_password, "abc12345");
        AppHost.type(change, R.id.update_password, "abc12345");
        AppHost.type(change, R.id.update_sure_password, "abc12345");
        AppHost.tap(change.findViewById(R.id.btn_update_sure));
        // A new password equal to the current one is refused with this toast before anything
        // changes on the server.
        assertEquals("新密码不能与当前密码一样", ShadowToast.getTextOfLatestToast());

        AppHost.type(change, R.id.update_password, "xyz98765");
        AppHost.type(change, R.id.update_sure_password, "xyz98765");
        AppHost.tap(change.findViewById(R.id.btn_update_sure));
        press("密码修改成功", "确认");
        assertEquals("xyz98765", server.user("C10001").getString("passWord"));
        // After a password change the app opens the login screen, so the user must sign in again.
        assertEquals(LoginNewActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeTheBoundPhoneFromSettings() throws Exception {
        ReplacementServer server = AppHost.startServer();
        PersonalCenterNewActivity settings = settings(AppHost.loginFromMeTab("13800000001", "abc12345"));
        // Settings shows the bound phone masked: 13800000001 appears as 138****0001.
        assertTrue(AppHost.texts(settings).contains("138****0001"));
        AppHost.tap(settings.getWindow().getDecorView(), "已绑定手机");
        UpdatePhoneActivity phone = (UpdatePhoneActivity) AppHost.next(settings);

        AppHost.type(phone, R.id.et_register_phone, "13700000007");
        smsCode(server, phone, "13700000007");
        String sent = server.smsCode("13700000007");
        // Types a code that must differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        AppHost.type(phone, R.id.et_register_verification_code, sent.equals("000000") ? "111111" : "000000");
        AppHost.tap(phone.findViewById(R.id.btn_register_next));
        // The wrong code is answered with a dialog, which is dismissed before the correct code is
        // entered.
        dialogSaying("验证码错误").dismiss();

        AppHost.type(phone, R.id.et_register_verification_code, sent);
        AppHost.tap(phone.findViewById(R.id.btn_register_next));
        press("手机号修改成功，请重新登录", "确认");
        assertEquals("13700000007", server.user("C10001").getString("cellPhone"));
        // Changing the phone also sends the user back to the login screen.
        assertEquals(LoginNewActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    /** Me tab → the settings icon. */
    private static PersonalCenterNewActivity settings(Activity main) throws Exception {
        // The settings icon on the me tab opens the personal center screen.
        AppHost.tap(main.findViewById(R.id.iv_me_set));
        return (PersonalCenterNewActivity) AppHost.next(main);
    }

    /** 获取验证码, the slider, and the code the server sent typed in. */
    private static void smsCode(ReplacementServer server, Activity screen, String phone) {
        // Unlike the registration test, this waits only for the code to reach the server, not for
        // the success toast.
        AppHost.tap(screen.findViewById(R.id.btn_bing_send));
        AppHost.slideCaptcha();
        AppHost.waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        AppHost.type(screen, R.id.et_register_verification_code, server.smsCode(phone));
    }

    /** Presses the button of the dialog that says this. */
    static void press(String text, String button) {
        // Taps, within that dialog's window, the view showing the button text.
        AppHost.tap(dialogSaying(text).getWindow().getDecorView(), button);
    }

    /** The dialog that says this, once the server's answer has come. */
    static Dialog dialogSaying(String text) {
        // Polls until some dialog is shown whose window contains the text, so it waits out the
        // server's answer rather than failing at once.
        AppHost.waitUntil("a dialog saying " + text, () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains(text));
        return AppHost.shownDialog();
    }
}
