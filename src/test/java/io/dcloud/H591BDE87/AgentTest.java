package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.ui.login.proxy.LoginProxyActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyActivity;
import io.dcloud.H591BDE87.ui.order.OrderSuccesActivity;
import io.dcloud.H591BDE87.ui.order.proxy.ProxyOrderConfirmAcitivyt;
import io.dcloud.H591BDE87.ui.tools.proxy.MyMerchantActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.Proxy2UpdatePasswordActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyMyBenefitActivity;
import server.ReplacementServer;

/**
 * Jobs 81-83, the city agent (城市服务商): its home after the agent login that the golden host's find tab opens, its
 * merchants and profit share, its password change; and the agent's order for a customer, which nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AgentTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** Job 81: a type-2 agent (the partner organ of a store) logs in from 发现 → 城市服务商 and sees the merchants it brought, with what each has recharged. */
    @Test
    public void theAgentSeesItsMerchants() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity golden = GoldenHostsTest.openGolden();
        Activity home = logIn(agentLogin(golden), "agent123");
        assertTrue(AppHost.texts(home).containsAll(List.of("★★ 登级", "我的商户", "我的好处", "我的分润", "修改信息")));

        AppHost.tap(home.getWindow().getDecorView(), "我的商户");
        Activity merchants = AppHost.next(home);
        assertTrue(merchants instanceof MyMerchantActivity);
        GoldenHostsTest.waitShown(merchants, "the merchants", "商户名称：百味小厨", "李百味", "商户编号：S0502",
                "创建时间：2024-03-02 10:00:00", "活跃度：1200元");
        AppHost.backTo(home, merchants);

        // A merchant recharges meanwhile: the profit share shows its new total.
        WaiterTest.record(server, "merchantStores", "StoreSysNo", "502").put("RechargeAmt", 1500);
        AppHost.tap(home.getWindow().getDecorView(), "我的分润");
        Activity benefit = AppHost.next(home);
        assertTrue(benefit instanceof ProxyMyBenefitActivity);
        GoldenHostsTest.waitShown(benefit, "the profit share", "商户名称：百味小厨", "活跃度：1500元");
    }

    /**
     * Job 82: 修改信息 changes the agent's password. Two different new passwords are refused on the form, a wrong current
     * one by the server; after the change and 退出 the old password is refused at the login and the new one enters.
     */
    @Test
    public void theAgentChangesItsPassword() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity golden = GoldenHostsTest.openGolden();
        Activity home = logIn(agentLogin(golden), "agent123");
        AppHost.tap(home.getWindow().getDecorView(), "修改信息");
        Activity change = AppHost.next(home);
        assertTrue(change instanceof Proxy2UpdatePasswordActivity);

        AppHost.type(change, R.id.et_update_pw_current_pw, "agent123");
        AppHost.type(change, R.id.et_update_pw_new_pw, "agent456");
        AppHost.type(change, R.id.et_update_pw_confirm_new_pw, "agent465");
        AppHost.tap(change.findViewById(R.id.btn_update_pw_pw_confirm));
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());

        AppHost.type(change, R.id.et_update_pw_current_pw, "wrong000");
        AppHost.type(change, R.id.et_update_pw_confirm_new_pw, "agent456");
        AppHost.tap(change.findViewById(R.id.btn_update_pw_pw_confirm));
        AccountTest.dialogSaying("修改失败").dismiss();
        assertEquals("agent123", agent(server).getString("Pwd"));

        AppHost.type(change, R.id.et_update_pw_current_pw, "agent123");
        AppHost.tap(change.findViewById(R.id.btn_update_pw_pw_confirm));
        AccountTest.dialogSaying("修改成功").dismiss();
        assertEquals("agent456", agent(server).getString("Pwd"));
        assertEquals(2, Collections.frequency(server.requests(), "POST /v2/Merchant/ResetOrganUserPwd 200"));

        change.finish();
        AppHost.backTo(home, change);
        AppHost.tap(home.getWindow().getDecorView(), "退出");
        AccountTest.press("您是否要退出系统？", "是");
        assertTrue(home.isFinishing());

        Activity login = agentLogin(golden);
        AppHost.type(login, R.id.et_login_username, "13900000901");
        AppHost.type(login, R.id.et_login_password, "agent123");
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        AccountTest.dialogSaying("账号或密码错误").dismiss();
        logIn(login, "agent456");
        assertTrue(server.requests().contains("POST /v2/Member/OrganUserLogin 200"));
    }

    /**
     * Job 83: the agent's confirm screen, started as a goods detail starts a checkout, for a customer logged in at the
     * golden host. Goods exchanged for golden beans (priced here), which the customer lacks: the screen offers to turn
     * conversion beans into golden beans, then orders; the beans move on the server and the success screen shows what
     * was paid.
     */
    @Test
    public void theAgentOrdersForACustomer() throws Exception {
        ReplacementServer server = CheckoutTest.shopperWithAnAddress();
        server.list("exchangePrices").add(new JSONObject().fluentPut("productId", 1002).fluentPut("payType", 2).fluentPut("price", 80));
        Activity golden = GoldenHostsTest.openGolden();
        Screens.selectTab(golden, "兑换箱");
        GoldenHostsTest.logInFrom(golden, "13800000001", "abc12345");

        ProdeceAllInfoBean nuts = new ProdeceAllInfoBean();
        nuts.setProductSysNo(1002);
        nuts.setQty(2);
        nuts.setPayType("2");
        nuts.setPrice_CurrentGolden("80");
        nuts.setProductName("每日坚果 30袋");
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("produceOtherInfoBeanArrayList", new ArrayList<>(List.of(nuts)));
        Activity confirm = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ProxyOrderConfirmAcitivyt.class).putExtras(extras));
        AppHost.waitUntil("the address", () -> AppHost.texts(confirm).containsAll(List.of("张小满", "13800000001", "50转换豆")));

        AppHost.tap(confirm.findViewById(R.id.btn_order_pay));
        AccountTest.press("是否确认兑换?", "确认");
        AccountTest.press("您所兑换的产品在金豆专区，是否同意将240粒转换豆转成160粒金豆", "确定");
        AppHost.waitUntil("the success screen", () -> org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        Activity success = AppHost.next(confirm);
        assertTrue(success instanceof OrderSuccesActivity);
        AppHost.waitUntil("the paid beans", () -> AppHost.texts(success).contains("您已成功支付转换豆50粒金豆160粒"));

        assertEquals(1200 - 240 - 50, server.user("C10001").getIntValue("converBeanAmount"));
        assertEquals(0, server.user("C10001").getIntValue("goldBeanAmount"));
        assertEquals(160, CheckoutTest.newestOrder(server).getIntValue("goldBeanAmount"));
        assertEquals(40 - 2, server.goods(1002).getIntValue("stockNum"));
    }

    /** 发现 → 城市服务商 on the golden host, the agent's type 类型2 chosen: the agent login. */
    static Activity agentLogin(Activity golden) throws Exception {
        Screens.selectTab(golden, "发现");
        GoldenHostsTest.waitShown(golden, "the roles", "城市服务商");
        AppHost.tap(golden.getWindow().getDecorView(), "城市服务商");
        Activity login = AppHost.next(golden);
        assertTrue(login instanceof LoginProxyActivity);
        AppHost.tap(login.findViewById(R.id.tv_choose_type));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "★★类型2");
        assertEquals("类型2", ((android.widget.TextView) login.findViewById(R.id.tv_choose_type)).getText().toString());
        return login;
    }

    /** The agent's phone and this password: the agent home. */
    static Activity logIn(Activity login, String password) throws Exception {
        AppHost.type(login, R.id.et_login_username, "13900000901");
        AppHost.type(login, R.id.et_login_password, password);
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        Activity home = AppHost.next(login);
        assertTrue(home instanceof MainProxyActivity);
        return home;
    }

    static JSONObject agent(ReplacementServer server) {
        return server.list("organUsers").get(0);
    }
}
