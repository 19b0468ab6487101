package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.ui.area.AreaChooseActivity;
import io.dcloud.H591BDE87.ui.login.proxy.LoginProxyActivity;
import io.dcloud.H591BDE87.ui.register.proxy.ProxyRegisterOneActivity;
import io.dcloud.H591BDE87.ui.register.proxy.ProxyRegisterTwoActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.MoneyRechargeWayProxyActivity;

/**
 * Job 80: a city agent's online application and its fee. The agent login is started as the older
 * find tab's 城市服务商 starts it (a plain intent; nothing in the built tree opens it from the start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AgentApplyTest {

    @After
    public void stop() {
        // Cleared so the next test's Alipay payment is refused again unless that test sets the
        // flag itself.
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    /**
     * A ★★★ agent applies (the area left out first), sees the fee, finds WeChat missing, is refused by
     * Alipay, then pays: the application is paid and the applicant is an agent with the chosen password.
     */
    @Test
    public void appliesAndPaysTheFee() throws Exception {
        Activity login = Merchants.start(LoginProxyActivity.class);
        Merchants.tap(login, R.id.tv_choose_type);
        WaiterTest.press("★★★类型1");
        Merchants.tap(login, "代理在线申请");
        Activity one = Merchants.opened(login);
        assertTrue(one instanceof ProxyRegisterOneActivity);
        Merchants.shows(one, "★★★类型");
        Merchants.tap(one, "下一步");
        // With no area chosen, 下一步 stays on the first form and only shows this toast.
        Merchants.toast("请选择所属区域");

        Merchants.tap(one, R.id.et_proxy_area);
        Activity area = Merchants.opened(one);
        assertTrue(area instanceof AreaChooseActivity);
        Merchants.shows(area, "浙江省");
        Merchants.tap(area, "浙江省");
        Merchants.tap(area, "杭州市");
        Merchants.tap(area, "确定");
        // The picker's choice is handed back to the first form as an activity result; without this
        // the area field stays empty.
        Merchants.returnResult(one, area);
        Merchants.shows(one, "浙江省杭州市");
        Merchants.type(one, R.id.et_proxy_name, "周小川");
        Merchants.type(one, R.id.et_proxy_phone, "13900000777");
        Merchants.type(one, R.id.et_proxy_pw, "agent777");
        Merchants.tap(one, "下一步");
        Activity two = Merchants.opened(one);
        assertTrue(two instanceof ProxyRegisterTwoActivity);
        Merchants.shows(two, "￥1000赠1000粒转换豆");
        JSONObject apply = Merchants.record("agentApplies", "mobilePhone", "13900000777");
        // The picked 浙江省杭州市 is stored on the server as areaSysNo 330100.
        assertEquals("330100", apply.getString("areaSysNo"));
        assertEquals("4", apply.getString("type"));

        Merchants.tap(two, "提交");
        Activity pay = Merchants.opened(two);
        assertTrue(pay instanceof MoneyRechargeWayProxyActivity);
        Merchants.shows(pay, "¥1000");
        Merchants.tap(pay, "微信支付");
        Merchants.dialogSays("您未安装微信app，请先安装再进行支付");
        // The WeChat prepay is still requested before the missing-app dialog, keyed by "OA" plus
        // the application's tempId.
        assertEquals("1000", Merchants.record("wechatPrepays", "orderId", "OA" + apply.getString("tempId")).getString("money"));

        Merchants.tap(pay, "支付宝支付");
        Merchants.toast("支付失败");
        // A refused Alipay payment leaves the application unpaid and creates no organ user for the
        // phone.
        assertEquals("待支付", apply.getString("status"));
        assertNull(Merchants.record("organUsers", "MobilePhone", "13900000777"));
        // From here on, Alipay's answer is "paid".
        PayTask.setPaidForTest(true);
        Merchants.tap(pay, "支付宝支付");
        // The notice appears only once the server has answered, so the main looper is run until it
        // shows.
        AppHost.waitUntil("the paid notice", () -> {
            Dialog d = AppHost.shownDialog();
            return d != null && AppHost.texts(d.getWindow().getDecorView()).contains("您已成功支付1000元");
        });
        assertEquals("已支付", apply.getString("status"));
        JSONObject agent = Merchants.record("organUsers", "MobilePhone", "13900000777");
        assertEquals("agent777", agent.getString("Pwd"));
        assertTrue(AppHost.server().requests().contains("POST /v2/Member/CreateOrganRegInfo 200"));
        // The new organ user gets Type 3, although the application was recorded with type 4.
        assertEquals("3", agent.getString("Type"));
    }
}
