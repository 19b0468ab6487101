package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.account.AccountDetailsActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.password.ChooseVerificationMethodActivity;
import com.seldenix.space.zh.ui.password.ForgetPasswordOneActivity;
import com.seldenix.space.zh.ui.password.ForgetPasswordThreeActivity;
import com.seldenix.space.zh.ui.password.FrogetPasswordForthActivity;
import com.seldenix.space.zh.ui.personal.PersonalCenterActivity;
import com.seldenix.space.zh.ui.personal.UpdatePasswordActivity;
import com.seldenix.space.zh.ui.tools.TurnTheBeansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.ui.personal.BaseInputActivity;
import io.dcloud.H591BDE87.ui.personal.BasicInfoActivity;
import io.dcloud.H591BDE87.ui.personal.SettingPayPasswordActivity;
import io.dcloud.H591BDE87.ui.tools.CouponsActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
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
        AppHost.stopServer();
    }

    /** The older login as the older main screen opens it for a tab that needs a user (search_type 1, request 10000). */
    static LoginActivity openLogin() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("search_type", 1);
        return (LoginActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtras(extras));
    }

    /** Logs in through the older login by password; the member's info is then held by the app. */
    static void logIn(String phone, String password) throws Exception {
        LoginActivity login = openLogin();
        AppHost.type(login, R.id.et_login_username, phone);
        AppHost.type(login, R.id.et_login_password, password);
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        AppHost.waitUntil("the login", login::isFinishing);
    }

    static SwapSpaceApplication app() {
        return (SwapSpaceApplication) RuntimeEnvironment.getApplication();
    }

    /** Job 123: a wrong password is refused; the password is recovered by SMS code and the new one logs in. */
    @Test
    public void olderLoginAndPasswordRecovery() throws Exception {
        ReplacementServer server = AppHost.startServer();
        LoginActivity login = openLogin();
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        AppHost.type(login, R.id.et_login_username, "13800000002");
        AppHost.type(login, R.id.et_login_password, "wrong999");
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        AccountTest.dialogSaying("账号或密码错误").dismiss();

        AppHost.tap(login.getWindow().getDecorView(), "忘记密码");
        ForgetPasswordOneActivity one = (ForgetPasswordOneActivity) AppHost.next(login);
        AppHost.type(one, R.id.et_register_phone, "13800000002");
        AppHost.tap(one.getWindow().getDecorView(), "下一步");
        AppHost.waitUntil("the verification choice", () -> shadowOf(one).peekNextStartedActivity() != null);
        ChooseVerificationMethodActivity choose = (ChooseVerificationMethodActivity) AppHost.next(one);
        AppHost.tap(choose.getWindow().getDecorView(), "确认");
        ForgetPasswordThreeActivity three = (ForgetPasswordThreeActivity) AppHost.next(choose);

        // The picture's code, as the user reads it off the picture.
        AppHost.type(three, R.id.et_bing_phone_input_code, CodeUtils.getInstance().getCode());
        AppHost.tap(three.findViewById(R.id.btn_bing_send));
        AppHost.waitUntil("the SMS code", () -> server.smsCode("13800000002") != null);
        String code = server.smsCode("13800000002");
        AppHost.type(three, R.id.et_bing_phone_message_code, code.equals("000000") ? "111111" : "000000");
        AppHost.tap(three.findViewById(R.id.btn_bing_verify));
        AppHost.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.type(three, R.id.et_bing_phone_message_code, code);
        AppHost.tap(three.findViewById(R.id.btn_bing_verify));
        AppHost.waitUntil("the new-password screen", () -> shadowOf(three).peekNextStartedActivity() != null);
        FrogetPasswordForthActivity forth = (FrogetPasswordForthActivity) AppHost.next(three);

        AppHost.type(forth, R.id.et_forget_pw, "fresh2024");
        AppHost.type(forth, R.id.et_forget_confirm_pw, "fresh2025");
        AppHost.tap(forth.findViewById(R.id.btn_forget_forth_confirm));
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        AppHost.type(forth, R.id.et_forget_confirm_pw, "fresh2024");
        AppHost.tap(forth.findViewById(R.id.btn_forget_forth_confirm));
        AccountTest.press("重设密码成功，需要重新登陆", "确定");
        assertEquals("fresh2024", server.user("13800000002").getString("passWord"));

        LoginActivity again = (LoginActivity) AppHost.next(forth);
        AppHost.type(again, R.id.et_login_username, "13800000002");
        AppHost.type(again, R.id.et_login_password, "fresh2024");
        AppHost.tap(again.findViewById(R.id.btn_login_login));
        AppHost.waitUntil("the login", again::isFinishing);
        assertEquals(10001, shadowOf(again).getResultCode());
        assertEquals("13800000002", app().getMenberInfoBean().getMobilePhone());
    }

    /** Job 125: the older me tab's 个人中心 (its phone extra, request 10012): nickname, login password and a first pay password. */
    @Test
    public void personalCentre() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000001", "abc12345");
        JSONObject user = server.user("C10001");
        PersonalCenterActivity centre = (PersonalCenterActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("phone", "13800000001"));
        assertTrue(AppHost.texts(centre).contains("138****0001"));

        AppHost.tap(centre.getWindow().getDecorView(), "基本信息");
        BasicInfoActivity info = (BasicInfoActivity) AppHost.next(centre);
        AppHost.waitUntil("the nickname", () -> AppHost.texts(info).contains("张小满"));
        AppHost.tap(info.getWindow().getDecorView(), "昵称");
        BaseInputActivity nick = (BaseInputActivity) AppHost.next(info);
        AppHost.type(nick, R.id.et_personal_center_input, "");
        AppHost.tap(nick.getWindow().getDecorView(), "确定");
        assertEquals("昵称为空~", ShadowToast.getTextOfLatestToast());
        AppHost.type(nick, R.id.et_personal_center_input, "小满同学");
        AppHost.tap(nick.getWindow().getDecorView(), "确定");
        AccountTest.press("昵称修改成功", "确定");
        assertEquals("小满同学", user.getString("nickName"));
        AppHost.backTo(info, nick);
        AppHost.waitUntil("the new nickname", () -> AppHost.texts(info).contains("小满同学"));

        AppHost.tap(centre.getWindow().getDecorView(), "修改登录密码");
        UpdatePasswordActivity password = (UpdatePasswordActivity) AppHost.next(centre);
        AppHost.type(password, R.id.et_update_pw_current_pw, "abc");
        AppHost.tap(password.findViewById(R.id.btn_update_pw_pw_confirm));
        assertEquals("密码为6-16位", ShadowToast.getTextOfLatestToast());
        AppHost.type(password, R.id.et_update_pw_current_pw, "abc12345");
        AppHost.type(password, R.id.et_update_pw_new_pw, "new54321");
        AppHost.type(password, R.id.et_update_pw_confirm_new_pw, "new54321");
        AppHost.tap(password.findViewById(R.id.btn_update_pw_pw_confirm));
        AppHost.waitUntil("the new password", () -> "new54321".equals(user.getString("passWord")));
        AppHost.waitUntil("the log-in-again prompt", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("密码修改成功，请使用新密码重新登录"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());

        AppHost.tap(centre.getWindow().getDecorView(), "设定支付宝密码");
        SettingPayPasswordActivity pay = (SettingPayPasswordActivity) AppHost.next(centre);
        AppHost.type(pay, R.id.et_set_pay_pwd, "246810");
        AppHost.type(pay, R.id.et_set_pay_new_pwd, "246811");
        AppHost.tap(pay.findViewById(R.id.btn_set_pay_pwd_confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        AppHost.type(pay, R.id.et_set_pay_new_pwd, "246810");
        AppHost.tap(pay.findViewById(R.id.btn_set_pay_pwd_confirm));
        AccountTest.dialogSaying("密码设置成功");
        assertEquals("246810", user.getString("payPassWord"));
    }

    /** Job 129: a card's beans drawn with its number, password and the picture's code; a wrong password and a used card are refused. */
    @Test
    public void cardToBeans() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000002", "abc12345");
        CouponsActivity cards = (CouponsActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class));
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        AppHost.type(cards, R.id.et_tools_coupons_card_number, "K20240001");
        AppHost.type(cards, R.id.et_tools_coupons_pw, "000000");
        AppHost.type(cards, R.id.et_tools_coupons_code, CodeUtils.getInstance().getCode());
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        AccountTest.dialogSaying("卡号或密码错误").dismiss();

        AppHost.type(cards, R.id.et_tools_coupons_pw, "123456");
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        AppHost.waitUntil("the beans", () -> "提取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(300, server.user("C10002").getIntValue("converBeanAmount"));

        AppHost.type(cards, R.id.et_tools_coupons_card_number, "K20240001");
        AppHost.type(cards, R.id.et_tools_coupons_pw, "123456");
        AppHost.type(cards, R.id.et_tools_coupons_code, CodeUtils.getInstance().getCode());
        AppHost.tap(cards.findViewById(R.id.btn_tools_coupons_corfirm));
        AccountTest.dialogSaying("该卡已提取");
        assertEquals(300, server.user("C10002").getIntValue("converBeanAmount"));
    }

    /** Job 130: 金豆 to 转换豆 at 1.5, the preview rounded down; more than the balance is refused. */
    @Test
    public void convertBeans() throws Exception {
        ReplacementServer server = AppHost.startServer();
        logIn("13800000003", "pass6789");
        TurnTheBeansActivity turn = (TurnTheBeansActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TurnTheBeansActivity.class));
        AppHost.tap(turn.findViewById(R.id.btn_turn_beans_confirm));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        AppHost.type(turn, R.id.et_turn_beans_count, "12");
        AppHost.tap(turn.findViewById(R.id.btn_turn_beans_confirm));
        AccountTest.dialogSaying("豆子余额不足");
        AppHost.type(turn, R.id.et_turn_beans_count, "5");
        assertEquals("7", ((android.widget.EditText) turn.findViewById(R.id.et_turn_beans_show)).getText().toString());
        AppHost.tap(turn.findViewById(R.id.btn_turn_beans_confirm));
        AccountTest.dialogSaying("转换成功");
        JSONObject user = server.user("C10003");
        assertEquals(5, user.getIntValue("goldBeanAmount"));
        assertEquals(52, user.getIntValue("converBeanAmount"));
    }

    /** Job 122: the older me tab's 账户明细 lists the member's bean ledger, newest first (a conversion, then a card drawn). */
    @Test
    public void accountDetails() throws Exception {
        AppHost.startServer();
        logIn("13800000001", "abc12345");
        AccountDetailsActivity details = (AccountDetailsActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class));
        AppHost.waitUntil("the ledger", () -> AppHost.texts(details).contains("卡券提豆"));
        java.util.List<String> shown = AppHost.texts(details);
        assertTrue(shown.toString(), shown.indexOf("豆的互转") < shown.indexOf("卡券提豆"));
        assertTrue(shown.toString(), shown.contains("+500") && shown.contains("-150") && shown.contains("+100"));
    }
}
