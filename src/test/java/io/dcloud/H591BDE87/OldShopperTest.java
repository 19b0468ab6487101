/*
 * Drives the older shopper screens against the replacement server: login by password and by SMS
 * code, password recovery, three-step registration, personal-centre edits, real-name upload,
 * pay-password recovery and change, card-to-beans, coupon codes, bean conversion, one-key share
 * and the bean ledger. openLogin and logIn are package-visible helpers, and most tests call logIn
 * first so the screens find a member held by the application, read back through app(). Flows move
 * screen to screen: a tap queues the next activity, AppHost.next starts it, and waitUntil polls
 * until a server request, an SMS code, a toast or a dialog appears. Assertions check both what a
 * screen shows and the user record the server keeps.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.account.AccountDetailsActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.password.ChoosePayVerificationMethodActivity;
import com.seldenix.space.zh.ui.password.ChooseVerificationMethodActivity;
import com.seldenix.space.zh.ui.password.ForgetPasswordOneActivity;
import com.seldenix.space.zh.ui.password.ForgetPasswordThreeActivity;
import com.seldenix.space.zh.ui.password.ForgetPayPasswordThreeActivity;
import com.seldenix.space.zh.ui.password.FrogetPayPasswordForthActivity;
import com.seldenix.space.zh.ui.password.FrogetPasswordForthActivity;
import com.seldenix.space.zh.ui.personal.BingPhoneActivity;
import com.seldenix.space.zh.ui.personal.BingPhoneTwoActivity;
import com.seldenix.space.zh.ui.personal.PersonalCenterActivity;
import com.seldenix.space.zh.ui.personal.RealNameAuthenticationActivity;
import com.seldenix.space.zh.ui.personal.UpdatePasswordActivity;
import com.seldenix.space.zh.ui.share.OneKeySharingActivity;
import com.seldenix.space.zh.ui.tools.CouponCodeActivity;
import com.seldenix.space.zh.ui.tools.TurnTheBeansActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.personal.BaseInputActivity;
import io.dcloud.H591BDE87.ui.personal.BasicInfoActivity;
import io.dcloud.H591BDE87.ui.personal.HeadPicActivity;
import io.dcloud.H591BDE87.ui.personal.SettingPayPasswordActivity;
import io.dcloud.H591BDE87.ui.personal.UpdatePayPasswordActivity;
import io.dcloud.H591BDE87.ui.register.RegisterOneActivity;
import io.dcloud.H591BDE87.ui.register.RegisterThreeActivity;
import io.dcloud.H591BDE87.ui.register.RegisterTwoActivity;
import io.dcloud.H591BDE87.ui.tools.CouponsActivity;
import io.dcloud.H591BDE87.ui.tools.CouponsDetailActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.view.NineGridTestLayout;
import server.ReplacementServer;

/**
 * Jobs 122-130: the older shopper screens. Nothing in the built tree opens them; each starts with
 * the intent its older-tree caller builds (the older main screen's login, the older me tab's rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class OldShopperTest {

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed, so the server a test started is
        // stopped before the next one begins.
        AppHost.stopServer();
    }

    /** The older login as the older main screen opens it for a tab that needs a user (search_type 1, request 10000). */
    static LoginActivity openLogin() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("search_type", 1);
        // AppHost.start returns the launched activity; the cast holds because the intent names
        // LoginActivity.
        return (LoginActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtras(extras));
    }

    /** Logs in through the older login by password; the member's info is then held by the app. */
    static void logIn(String phone, String password) throws Exception {
        LoginActivity login = openLogin();
        AppHost.type(login, R.id.et_login_username, phone);
        AppHost.type(login, R.id.et_login_password, password);
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // Returns only once the login screen is finishing, so a caller opens its next screens
        // after the login has completed.
        AppHost.waitUntil("the login", login::isFinishing);
    }

    static SwapSpaceApplication app() {
        // The running application is cast to reach the member info that a successful login stores.
        return (SwapSpaceApplication) RuntimeEnvironment.getApplication();
    }

    /** Job 123: a wrong password is refused; the password is recovered by SMS code and the new one logs in. */
    @Test
    public void olderLoginAndPasswordRecovery() throws Exception {
        ReplacementServer server = AppHost.startServer();
        LoginActivity login = openLogin();
        // Both fields are empty here, so the tap is refused with a toast that asks for the
        // account.
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        AppHost.type(login, R.id.et_login_username, "13800000002");
        AppHost.type(login, R.id.et_login_password, "wrong999");
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // A wrong password comes back as a dialog rather than a toast; it is dismissed so later
        // taps reach the screen underneath.
        AccountTest.dialogSaying("账号或密码错误").dismiss();

        AppHost.tap(login.getWindow().getDecorView(), "忘记密码");
        ForgetPasswordOneActivity one = (ForgetPasswordOneActivity) AppHost.next(login);
        AppHost.type(one, R.id.et_register_phone, "13800000002");
        AppHost.tap(one.getWindow().getDecorView(), "下一步");
        // The next step opens only after the phone has been checked, so the test waits until an
        // activity has been queued.
        AppHost.waitUntil("the verification choice", () -> shadowOf(one).peekNextStartedActivity() != null);
        ChooseVerificationMethodActivity choose = (ChooseVerificationMethodActivity) AppHost.next(one);
        AppHost.tap(choose.getWindow().getDecorView(), "确认");
        ForgetPasswordThreeActivity three = (ForgetPasswordThreeActivity) AppHost.next(choose);

        // The picture's code, as the user reads it off the picture.
        AppHost.type(three, R.id.et_bing_phone_input_code, CodeUtils.getInstance().getCode());
        // The SMS send goes ahead only with the picture code typed, which is why that code is
        // entered first.
        AppHost.tap(three.findViewById(R.id.btn_bing_send));
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13800000002") != null);
        String code = server.smsCode("13800000002");
        // The wrong code is picked so it always differs from the real one: "000000", or "111111"
        // when the server's code happens to be "000000".
        AppHost.type(three, R.id.et_bing_phone_message_code, code.equals("000000") ? "111111" : "000000");
        AppHost.tap(three.findViewById(R.id.btn_bing_verify));
        // The check goes through the server, so the refusal toast is awaited rather than asserted
        // at once.
        AppHost.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.type(three, R.id.et_bing_phone_message_code, code);
        AppHost.tap(three.findViewById(R.id.btn_bing_verify));
        AppHost.waitUntil("the new-password screen", () -> shadowOf(three).peekNextStartedActivity() != null);
        FrogetPasswordForthActivity forth = (FrogetPasswordForthActivity) AppHost.next(three);

        AppHost.type(forth, R.id.et_forget_pw, "fresh2024");
        // The two entries differ in their last digit, "fresh2024" against "fresh2025", so the
        // confirm is refused locally with a toast.
        AppHost.type(forth, R.id.et_forget_confirm_pw, "fresh2025");
        AppHost.tap(forth.findViewById(R.id.btn_forget_forth_confirm));
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        AppHost.type(forth, R.id.et_forget_confirm_pw, "fresh2024");
        AppHost.tap(forth.findViewById(R.id.btn_forget_forth_confirm));
        // Pressing 确定 on the success dialog moves on to the login screen that is opened below.
        AccountTest.press("重设密码成功，需要重新登陆", "确定");
        // The server's stored record now holds the new password, and the request log shows the
        // reset endpoint was called.
        assertEquals("fresh2024", server.user("13800000002").getString("passWord"));
        assertTrue(server.requests().contains("POST /v2/basic/get_reset_StorePwdWithCode 200"));

        LoginActivity again = (LoginActivity) AppHost.next(forth);
        AppHost.type(again, R.id.et_login_username, "13800000002");
        AppHost.type(again, R.id.et_login_password, "fresh2024");
        AppHost.tap(again.findViewById(R.id.btn_login_login));
        AppHost.waitUntil("the login", again::isFinishing);
        // A successful login finishes with result code 10001, which the caller of the older login
        // receives.
        assertEquals(10001, shadowOf(again).getResultCode());
        assertEquals("13800000002", app().getMenberInfoBean().getMobilePhone());
    }

    /** Job 123, the older login by SMS code behind the slider: a wrong code refused, the right one logs in. */
    @Test
    public void olderSmsLogin() throws Exception {
        ReplacementServer server = AppHost.startServer();
        LoginActivity login = openLogin();
        // Switches the login to its SMS-code mode, which shows the phone and code fields used
        // below.
        AppHost.tap(login.getWindow().getDecorView(), "手机验证码登录");
        AppHost.type(login, R.id.et_login_phone, "13800000003");
        AppHost.tap(login.findViewById(R.id.btn_bing_send));
        // Sending the code is gated by a slider check; the helper completes it, and only then does
        // the server receive a code request.
        AppHost.slideCaptcha();
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13800000003") != null);
        String code = server.smsCode("13800000003");
        // The wrong code is picked the same way as in password recovery, so it never matches the
        // real one.
        AppHost.type(login, R.id.et_login_verification_code, code.equals("000000") ? "111111" : "000000");
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // Here a wrong code gives a dialog, not a toast, and it is dismissed before the real code
        // is typed.
        AccountTest.dialogSaying("验证码错误").dismiss();
        AppHost.type(login, R.id.et_login_verification_code, code);
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        AppHost.waitUntil("the login", login::isFinishing);
        assertEquals("13800000003", app().getMenberInfoBean().getMobilePhone());
    }

    /** Job 124: registration from the older login's 注册: a registered phone refused, the SMS code checked, the password set. */
    @Test
    public void threeStepRegistration() throws Exception {
        ReplacementServer server = AppHost.startServer();
        LoginActivity login = openLogin();
        AppHost.tap(login.getWindow().getDecorView(), "注册");
        RegisterOneActivity one = (RegisterOneActivity) AppHost.next(login);
        // This phone already belongs to a member on the server, so step one refuses it with a
        // dialog.
        AppHost.type(one, R.id.et_register_phone, "13800000001");
        AppHost.tap(one.findViewById(R.id.btn_register_confirm));
        AccountTest.dialogSaying("该手机号码已经注册").dismiss();
        // This phone is unknown to the server, so the check passes and step two is queued.
        AppHost.type(one, R.id.et_register_phone, "13900000009");
        AppHost.tap(one.findViewById(R.id.btn_register_confirm));
        AppHost.waitUntil("the code step", () -> shadowOf(one).peekNextStartedActivity() != null);
        RegisterTwoActivity two = (RegisterTwoActivity) AppHost.next(one);
        // The code is awaited only after step two opens, since the send happens as part of moving
        // on.
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13900000009") != null);
        String code = server.smsCode("13900000009");
        AppHost.type(two, R.id.et_register_two_code, code.equals("000000") ? "111111" : "000000");
        AppHost.tap(two.findViewById(R.id.btn_register_two_confirm));
        // A wrong code is refused by a toast once the server has answered, so the toast is
        // awaited.
        AppHost.waitUntil("the refusal", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.type(two, R.id.et_register_two_code, code);
        AppHost.tap(two.findViewById(R.id.btn_register_two_confirm));
        AppHost.waitUntil("the password step", () -> shadowOf(two).peekNextStartedActivity() != null);
        RegisterThreeActivity three = (RegisterThreeActivity) AppHost.next(two);
        AppHost.type(three, R.id.et_register_three_pw, "join2024");
        AppHost.tap(three.findViewById(R.id.btn_register_three_confirm));
        AccountTest.press("注册成功", "确定");
        assertEquals("join2024", server.user("13900000009").getString("passWord"));
        // After registering, the flow continues to the newer login screen, not the older one it
        // started from.
        assertEquals(LoginNewActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 125: the older me tab's 个人中心 (its phone extra, request 10012): nickname, login password and a first pay password. */
    @Test
    public void personalCentre() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000001", "abc12345");
        // The record is fetched once and read again after each edit, so the assertions below
        // expect the server to change this object in place.
        JSONObject user = server.user("C10001");
        PersonalCenterActivity centre = (PersonalCenterActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("phone", "13800000001"));
        // The phone passed as an extra is masked to its first three and last four digits:
        // 13800000001 becomes 138****0001.
        assertTrue(AppHost.texts(centre).contains("138****0001"));

        AppHost.tap(centre.getWindow().getDecorView(), "基本信息");
        BasicInfoActivity info = (BasicInfoActivity) AppHost.next(centre);
        AppHost.waitUntil("the nickname", () -> AppHost.texts(info).contains("张小满"));
        AppHost.tap(info.getWindow().getDecorView(), "昵称");
        BaseInputActivity nick = (BaseInputActivity) AppHost.next(info);
        // An empty nickname is refused locally with a toast before anything is sent.
        AppHost.type(nick, R.id.et_personal_center_input, "");
        AppHost.tap(nick.getWindow().getDecorView(), "确定");
        assertEquals("昵称为空~", ShadowToast.getTextOfLatestToast());
        AppHost.type(nick, R.id.et_personal_center_input, "小满同学");
        AppHost.tap(nick.getWindow().getDecorView(), "确定");
        AccountTest.press("昵称修改成功", "确定");
        assertEquals("小满同学", user.getString("nickName"));
        // backTo closes the input screen and returns to the info screen, which then has to show
        // the new nickname.
        AppHost.backTo(info, nick);
        AppHost.waitUntil("the new nickname", () -> AppHost.texts(info).contains("小满同学"));

        AppHost.tap(centre.getWindow().getDecorView(), "修改登录密码");
        UpdatePasswordActivity password = (UpdatePasswordActivity) AppHost.next(centre);
        // "abc" has 3 characters, below the 6 to 16 range, so the change is refused before the
        // other fields are read.
        AppHost.type(password, R.id.et_update_pw_current_pw, "abc");
        AppHost.tap(password.findViewById(R.id.btn_update_pw_pw_confirm));
        assertEquals("密码为6-16位", ShadowToast.getTextOfLatestToast());
        AppHost.type(password, R.id.et_update_pw_current_pw, "abc12345");
        AppHost.type(password, R.id.et_update_pw_new_pw, "new54321");
        AppHost.type(password, R.id.et_update_pw_confirm_new_pw, "new54321");
        AppHost.tap(password.findViewById(R.id.btn_update_pw_pw_confirm));
        // The change is sent asynchronously, so the test polls the stored password instead of
        // asserting right away.
        AppHost.waitUntil("the new password", () -> "new54321".equals(user.getString("passWord")));
        assertTrue(server.requests().contains("POST /v2/basic/get_reset_PwdWithCustomerIDPwd 200"));
        // The prompt to log in again appears only after the server confirms the change.
        AppHost.waitUntil("the log-in-again prompt", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("密码修改成功，请使用新密码重新登录"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        // Confirming the prompt sends the member to the older login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());

        AppHost.tap(centre.getWindow().getDecorView(), "设定支付宝密码");
        SettingPayPasswordActivity pay = (SettingPayPasswordActivity) AppHost.next(centre);
        AppHost.type(pay, R.id.et_set_pay_pwd, "246810");
        AppHost.type(pay, R.id.et_set_pay_new_pwd, "246811");
        AppHost.tap(pay.findViewById(R.id.btn_set_pay_pwd_confirm));
        // The two entries differ, "246810" against "246811", so the pay password is refused
        // locally with a toast.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        AppHost.type(pay, R.id.et_set_pay_new_pwd, "246810");
        AppHost.tap(pay.findViewById(R.id.btn_set_pay_pwd_confirm));
        // The success dialog is left open; the server's record and request log confirm the first
        // pay password was stored.
        AccountTest.dialogSaying("密码设置成功");
        assertEquals("246810", user.getString("payPassWord"));
        assertTrue(server.requests().contains("POST /v2/Member/SetPayPwd 200"));
    }

    /** Job 125, avatar and phone: one of the offered avatars chosen (none chosen refused); the bound phone proven by its code, a taken new phone refused, the free one bound. */
    @Test
    public void avatarAndNewPhone() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000002", "abc12345");
        PersonalCenterActivity centre = (PersonalCenterActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("phone", "13800000002"));
        AppHost.tap(centre.getWindow().getDecorView(), "基本信息");
        BasicInfoActivity info = (BasicInfoActivity) AppHost.next(centre);
        AppHost.tap(info.getWindow().getDecorView(), "头像");
        HeadPicActivity head = (HeadPicActivity) AppHost.next(info);
        GridView grid = head.findViewById(R.id.gv_personal_center_head);
        // The offered avatars come from the server, so the test waits until the grid holds all
        // four of them.
        AppHost.waitUntil("the offered avatars", () -> grid.getChildCount() == 4);
        // Confirming with no avatar selected is refused with a toast.
        AppHost.tap(head.findViewById(R.id.btn_personal_center_confirm));
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // The second cell (index 1) is chosen, and the stored address ends in preset-2, so cells
        // map in order to the offered pictures.
        AppHost.tap(grid.getChildAt(1));
        AppHost.tap(head.findViewById(R.id.btn_personal_center_confirm));
        AccountTest.press("头像修改成功", "确定");
        String chosen = "http://img.mallhost.example/UploadFiles/Head/preset-2.png";
        assertEquals(chosen, server.user("C10002").getString("imageUrl"));
        AppHost.backTo(info, head);
        // After going back, the application's member info picks up the new head image; the test
        // polls until it does.
        AppHost.waitUntil("the new avatar in the member's info", () -> chosen.equals(app().getMenberInfoBean().getHeadImg()));

        AppHost.tap(centre.getWindow().getDecorView(), "已绑定手机");
        BingPhoneActivity bound = (BingPhoneActivity) AppHost.next(centre);
        // The bound phone is shown masked, as in the centre: 138****0002.
        assertTrue(AppHost.texts(bound).contains("138****0002"));
        AppHost.type(bound, R.id.et_bing_phone_input_code, CodeUtils.getInstance().getCode());
        AppHost.tap(bound.findViewById(R.id.btn_bing_send));
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13800000002") != null);
        AppHost.type(bound, R.id.et_bing_phone_message_code, server.smsCode("13800000002"));
        AppHost.tap(bound.findViewById(R.id.btn_bing_verify));
        // The next screen is taken at once after verify, with no wait for a queued activity as
        // other steps use.
        BingPhoneTwoActivity fresh = (BingPhoneTwoActivity) AppHost.next(bound);
        // This phone already belongs to member C10001, so the send is refused with a dialog.
        AppHost.type(fresh, R.id.et_bing_phone_two, "13800000001");
        AppHost.type(fresh, R.id.et_bing_phone_input_code, CodeUtils.getInstance().getCode());
        AppHost.tap(fresh.findViewById(R.id.btn_bing_send));
        AccountTest.dialogSaying("该手机号已被绑定").dismiss();
        // Only the phone is retyped; the picture code typed before is still in its field for the
        // second send.
        AppHost.type(fresh, R.id.et_bing_phone_two, "13900000002");
        AppHost.tap(fresh.findViewById(R.id.btn_bing_send));
        AppHost.waitUntil("the new phone's code", () -> server.smsCode("13900000002") != null);
        AppHost.type(fresh, R.id.et_bing_phone_message_code, server.smsCode("13900000002"));
        AppHost.tap(fresh.findViewById(R.id.btn_bing_verify));
        AccountTest.press("温馨提示", "确定");
        // The server now holds the new phone on C10002's record.
        assertEquals("13900000002", server.user("C10002").getString("cellPhone"));
        // Logging in with the new phone and the unchanged password shows the server now finds the
        // member by that phone.
        logIn("13900000002", "abc12345");
    }

    /** Job 127: the personal centre's 实名认证: both ID pictures are needed; each is picked and uploaded; the record is sent and then shown as sent. */
    @Test
    public void realNameAuthentication() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000001", "abc12345");
        PersonalCenterActivity centre = (PersonalCenterActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("phone", "13800000001"));
        AppHost.tap(centre.getWindow().getDecorView(), "实名认证");
        RealNameAuthenticationActivity real = (RealNameAuthenticationActivity) AppHost.next(centre);
        AppHost.type(real, R.id.et_realname_att_name, "张小满");
        AppHost.type(real, R.id.et_realname_att_idcard, "110101199003071234");
        AppHost.tap(real.getWindow().getDecorView(), "提交信息");
        // Name and ID number alone are not enough; the submit is refused until both ID pictures
        // are added.
        assertEquals("请添加身份证正反面照片", ShadowToast.getTextOfLatestToast());

        AppHost.tap(real.getWindow().getDecorView(), "身份证正面选择照片");
        // Permissions requested by the picking fragment are granted before the first pick, so the
        // picker can open.
        AppHost.allowFragmentPermissions(real);
        // pickPicture takes a file name and an ARGB colour for the picture it supplies to the
        // screen.
        AppHost.pickPicture(real, "front.jpg", 0xFF1565C0);
        AppHost.waitUntil("the front picture shown", () -> ((ImageView) real.findViewById(R.id.iv_realname_att_pic_front)).getDrawable() != null);
        AppHost.tap(real.getWindow().getDecorView(), "身份证反面选择照片");
        AppHost.pickPicture(real, "back.jpg", 0xFFC62828);
        AppHost.waitUntil("the back picture shown", () -> ((ImageView) real.findViewById(R.id.iv_realname_att_pic_revers)).getDrawable() != null);
        // Each pick is uploaded as soon as it is made, so two uploads exist before the record is
        // submitted.
        assertEquals(2, server.list("uploads").size());
        AppHost.tap(real.getWindow().getDecorView(), "提交信息");
        AppHost.waitUntil("the record", real::isFinishing);
        JSONObject record = server.user("C10001").getJSONObject("realName");
        assertEquals("110101199003071234", record.getString("IDCard"));
        assertTrue(server.requests().contains("POST /v2/Customer/RealNameAuthentication 200"));
        // The back picture was picked second, and its upload address is the one stored as
        // IDCardImg2, so the uploads are recorded in pick order.
        assertEquals(server.list("uploads").get(1).getString("url"), record.getString("IDCardImg2"));

        AppHost.tap(centre.getWindow().getDecorView(), "实名认证");
        RealNameAuthenticationActivity again = (RealNameAuthenticationActivity) AppHost.next(centre);
        // Reopening the screen once a record exists hides the submit label, so the test waits for
        // it to disappear.
        AppHost.waitUntil("the record shown as sent", () -> !AppHost.texts(again).contains("提交信息"));
    }

    /** Job 126: pay-password recovery (no caller; started with the phone its steps pass on): a wrong picture code refused, the SMS code sets the new one. */
    @Test
    public void payPasswordRecovery() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000003", "pass6789");
        // The phone is passed under the extra key that the recovery steps hand on to one another.
        ChoosePayVerificationMethodActivity choose = (ChoosePayVerificationMethodActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), ChoosePayVerificationMethodActivity.class).putExtra("i_want_to_beans_phone", "13800000003"));
        AppHost.tap(choose.getWindow().getDecorView(), "通过手机短信验证");
        ForgetPayPasswordThreeActivity three = (ForgetPayPasswordThreeActivity) AppHost.next(choose);
        // Adding "x" makes the picture code wrong, so no SMS is sent and a toast refuses it.
        AppHost.type(three, R.id.et_bing_phone_input_code, CodeUtils.getInstance().getCode() + "x");
        AppHost.tap(three.findViewById(R.id.btn_bing_send));
        assertEquals("您输入的验证码不对", ShadowToast.getTextOfLatestToast());
        AppHost.type(three, R.id.et_bing_phone_input_code, CodeUtils.getInstance().getCode());
        AppHost.tap(three.findViewById(R.id.btn_bing_send));
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13800000003") != null);
        AppHost.type(three, R.id.et_bing_phone_message_code, server.smsCode("13800000003"));
        AppHost.tap(three.findViewById(R.id.btn_bing_verify));
        AppHost.waitUntil("the new-password screen", () -> shadowOf(three).peekNextStartedActivity() != null);
        FrogetPayPasswordForthActivity forth = (FrogetPayPasswordForthActivity) AppHost.next(three);
        AppHost.type(forth, R.id.et_forget_pw, "135790");
        AppHost.type(forth, R.id.et_forget_confirm_pw, "135790");
        AppHost.tap(forth.findViewById(R.id.btn_forget_forth_confirm));
        AppHost.waitUntil("the reset", forth::isFinishing);
        // The success toast is read after the screen has finished, since finishing comes with the
        // reset reply.
        assertEquals("设置密码已成功", ShadowToast.getTextOfLatestToast());
        assertEquals("135790", server.user("13800000003").getString("payPassWord"));
        assertTrue(server.requests().contains("POST /v2/basic/get_reset_CustomerPayPwdWithCode 200"));

        // Once set, the centre's row changes it: the old pay password and the new one twice.
        logIn("13800000003", "pass6789");
        PersonalCenterActivity centre = (PersonalCenterActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("phone", "13800000003"));
        AppHost.tap(centre.getWindow().getDecorView(), "修改支付密码");
        UpdatePayPasswordActivity change = (UpdatePayPasswordActivity) AppHost.next(centre);
        // The current pay password is the one just set by recovery, "135790".
        AppHost.type(change, R.id.et_update_pw_current_pw, "135790");
        AppHost.type(change, R.id.et_update_pw_new_pw, "246802");
        AppHost.type(change, R.id.et_update_pw_confirm_new_pw, "246802");
        AppHost.tap(change.findViewById(R.id.btn_update_pw_pw_confirm));
        AppHost.waitUntil("the new pay password", () -> "246802".equals(server.user("13800000003").getString("payPassWord")));
        assertTrue(server.requests().contains("POST /v2/Member/UpdatePayPwd 200"));
    }

    /** Job 129: a card's beans drawn with its number, password and the picture's code; a wrong password and a used card are refused. */
    @Test
    public void cardToBeans() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000002", "abc12345");
        CouponsActivity cards = (CouponsActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class));
        // Confirming with no card number is refused with a toast before anything else is checked.
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        AppHost.type(cards, R.id.et_tools_coupons_card_number, "K20240001");
        // "000000" is the wrong password for card K20240001; the server refuses it with a dialog.
        AppHost.type(cards, R.id.et_tools_coupons_pw, "000000");
        AppHost.type(cards, R.id.et_tools_coupons_code, CodeUtils.getInstance().getCode());
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        AccountTest.dialogSaying("卡号或密码错误").dismiss();

        // Only the password is retyped; the card number and picture code remain from the refused
        // attempt.
        AppHost.type(cards, R.id.et_tools_coupons_pw, "123456");
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        AppHost.waitUntil("the beans", () -> "提取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Drawing the card leaves the member's converBeanAmount at 300.
        assertEquals(300, server.user("C10002").getIntValue("converBeanAmount"));

        // The same card is entered again in full, with a fresh picture code.
        AppHost.type(cards, R.id.et_tools_coupons_card_number, "K20240001");
        AppHost.type(cards, R.id.et_tools_coupons_pw, "123456");
        AppHost.type(cards, R.id.et_tools_coupons_code, CodeUtils.getInstance().getCode());
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        AccountTest.dialogSaying("该卡已提取");
        // The balance is still 300, so the refused repeat credited nothing.
        assertEquals(300, server.user("C10002").getIntValue("converBeanAmount"));
    }

    /** Job 129, coupon codes (the older me tab's 我的兑换码): the paid virtual orders, one's consumption code, another's details. */
    @Test
    public void couponCodes() throws Exception {
        AppHost.startServer();
        logIn("13800000001", "abc12345");
        CouponCodeActivity codes = (CouponCodeActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CouponCodeActivity.class));
        // The rows arrive from the server, so the test waits until a known order number is shown.
        AppHost.waitUntil("the orders", () -> AppHost.texts(codes).contains("订单号：V202403080002"));
        java.util.List<String> shown = AppHost.texts(codes);
        // Order V202403090003 must be absent while the others show, since only the paid virtual
        // orders are listed.
        assertTrue(shown.toString(), shown.contains("订单号：V202403010001") && !shown.contains("订单号：V202403090003"));
        assertTrue(shown.toString(), shown.contains("共2件商品  合计：1200转换豆"));
        AppHost.tap(codes.getWindow().getDecorView(), "查看消费码");
        // The consumption code is shown in a dialog in groups of four digits, closed with 关闭.
        AccountTest.press("消费码：8301 2245 6671", "关闭");

        RecyclerView rows = codes.findViewById(R.id.rlv_terminal);
        // The second row's button opens that order's details; the activity is queued after a
        // server call, so it is awaited.
        AppHost.tap(rows.getChildAt(1).findViewById(R.id.tv_report_car_pay));
        AppHost.waitUntil("the details", () -> shadowOf(codes).peekNextStartedActivity() != null);
        CouponsDetailActivity detail = (CouponsDetailActivity) AppHost.next(codes);
        shown = AppHost.texts(detail);
        assertTrue(shown.toString(), shown.contains("观影兑换券") && shown.contains("7715 0098 3412") && shown.contains("有效期至  2024-09-30"));
    }

    /** Job 130: 金豆 to 转换豆 at 1.5, the preview rounded down; more than the balance is refused. */
    @Test
    public void convertBeans() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000003", "pass6789");
        TurnTheBeansActivity turn = (TurnTheBeansActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TurnTheBeansActivity.class));
        AppHost.tap(turn.findViewById(R.id.btn_turn_beans_confirm));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // 12 is more than the member's 金豆 balance, so the server refuses the conversion with a
        // dialog.
        AppHost.type(turn, R.id.et_turn_beans_count, "12");
        AppHost.tap(turn.findViewById(R.id.btn_turn_beans_confirm));
        AccountTest.dialogSaying("豆子余额不足");
        AppHost.type(turn, R.id.et_turn_beans_count, "5");
        // 5 at a rate of 1.5 gives 7.5, which the preview rounds down to 7.
        assertEquals("7", ((android.widget.EditText) turn.findViewById(R.id.et_turn_beans_show)).getText().toString());
        AppHost.tap(turn.findViewById(R.id.btn_turn_beans_confirm));
        AccountTest.dialogSaying("转换成功");
        JSONObject user = server.user("C10003");
        // 5 converted with 5 left shows the balance was 10, which is why 12 was refused.
        assertEquals(5, user.getIntValue("goldBeanAmount"));
        assertEquals(52, user.getIntValue("converBeanAmount"));
    }

    /**
     * Job 130, one-key share (nothing opens it; it reads the store of the merchant logged in): the store's share posts
     * with their words and pictures; 一键分享 shares a post's pictures that 传递 saved (分享记录 → 再次分享 → 图片传递 →
     * 保存图片) with the post's words, which it also copies.
     */
    @Test
    public void oneKeySharePosts() throws Exception {
        AppHost.startServer();
        // The merchant's share records have to save pictures first, because one-key share attaches
        // files that 传递 has already written.
        Activity main = SmallMerchantSharedShopTest.shareBar();
        Merchants.tap(main, "我的店铺");
        Activity records = Merchants.opened(main);
        Merchants.tap(records, "再次分享");
        Activity way = Merchants.opened(records);
        Merchants.shows(way, "不粘炒锅直降70元");
        Merchants.tap(way, "图片传递");
        Merchants.tap(way, "保存图片");
        // The expected files for goods 1004 and 1003; saving writes them asynchronously, hence the
        // wait below.
        File pan = saved(way, "1004"), wok = saved(way, "1003");
        AppHost.waitUntil("the pictures saved", () -> pan.exists() && wok.exists());

        OneKeySharingActivity share = (OneKeySharingActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OneKeySharingActivity.class));
        AppHost.waitUntil("the posts", () -> AppHost.texts(share).contains("周末特惠"));
        String words = "不粘炒锅直降70元，少油烟好清洗，欢迎到店选购。";
        java.util.List<String> shown = AppHost.texts(share);
        assertTrue(shown.toString(), shown.contains("厨房焕新") && shown.contains(words));
        RecyclerView posts = share.findViewById(R.id.swipe_target);
        // The first post's nine-grid holds two pictures, matching the two files saved above.
        assertEquals(2, ((NineGridTestLayout) posts.getChildAt(0).findViewById(R.id.layout_nine_grid)).getAllImageView().size());
        AppHost.tap(posts.getChildAt(0).findViewById(R.id.tv_sharing));
        // The tap starts a chooser; the actual send intent travels inside it as EXTRA_INTENT.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(words, sent.getStringExtra(Intent.EXTRA_TEXT));
        // The attached streams are the saved files in post order, 1004 first and then 1003.
        assertEquals(java.util.Arrays.asList(Uri.fromFile(pan), Uri.fromFile(wok)), sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // The post's words are also put on the clipboard, as well as sent as EXTRA_TEXT.
        assertEquals(words, ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** The file 传递 saves a goods picture in: named by its address with ':' '/' and '-' turned into '_'. */
    private static File saved(Activity activity, String goods) {
        // The picture address has ':', '/' and '-' replaced by '_' and then gains a second ".jpg",
        // so the extension appears twice in the name.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "http__img.mallhost.example_UploadFiles_Product_" + goods + "_AppPic_1.jpg.jpg");
    }

    /** Job 122: the older me tab's 账户明细 lists the member's bean ledger, newest first (a conversion, then a card drawn). */
    @Test
    public void accountDetails() throws Exception {
        AppHost.startServer();
        logIn("13800000001", "abc12345");
        AccountDetailsActivity details = (AccountDetailsActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class));
        // The ledger loads from the server; the test waits for the older entry, the card drawn, to
        // be shown.
        AppHost.waitUntil("the ledger", () -> AppHost.texts(details).contains("卡券提豆"));
        java.util.List<String> shown = AppHost.texts(details);
        // Index order checks newest first: the conversion must come before the card drawn.
        assertTrue(shown.toString(), shown.indexOf("豆的互转") < shown.indexOf("卡券提豆"));
        // The expected amounts include the credits +500 and +100 and the debit -150.
        assertTrue(shown.toString(), shown.contains("+500") && shown.contains("-150") && shown.contains("+100"));
    }
}
