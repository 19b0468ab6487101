package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.mechanism.MechanismRechargeAcitivivy;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismRechargeRecordActivity;
import com.seldenix.space.zh.ui.tools.merchant.MoneyJiRechargeWayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;

/** Jobs 116 and 121: the organ recharges its beans (Alipay, WeChat) and withdraws them to the account it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MechanismMoneyTest {

    @After
    public void stop() {
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void rechargesBeansByAlipayOnceItIsPaid() throws Exception {
        MainMechanismActivity main = Merchants.organDashboard();
        Merchants.tap(main, "机构充豆");
        Activity recharge = Merchants.opened(main);
        assertTrue(recharge instanceof MechanismRechargeAcitivivy);
        Merchants.tap(recharge, "现金充豆");
        Merchants.toast("请输入充值金额");

        // 300 yuan at the organ rate of the app config (3): 1000 beans.
        Merchants.type(recharge, R.id.et_merchant_recharge_amount, "300");
        assertEquals("1000", ((EditText) recharge.findViewById(R.id.et_merchant_recharge_number)).getText().toString());
        Merchants.tap(recharge, "现金充豆");
        Activity way = Merchants.opened(recharge);
        assertTrue(way instanceof MoneyJiRechargeWayActivity);
        Merchants.shows(way, "￥300");

        // Alipay (the stand-in) answers not paid: the recharge waits, the beans stay as they were.
        Merchants.tap(way, "支付宝支付");
        Merchants.dialogSays("支付失败");
        JSONObject order = Merchants.records("organRecharges").get(0);
        assertEquals("待支付", order.getString("Status"));
        assertEquals(20000, Merchants.organ().getIntValue("ConvertCurrency"));

        // WeChat, once installed: the payment request is built from the server's prepay of that recharge.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Merchants.tap(way, "微信支付");
        AppHost.waitUntil("the WeChat payment", () -> "300".equals(SwapSpaceApplication.getInstance().getWechatAmount()));
        assertEquals(3, SwapSpaceApplication.getInstance().getWechatResultType());
        assertEquals(order.getString("Pid"), Merchants.records("wechatPrepays").get(0).getString("orderId"));

        // Paid by Alipay: Alipay's notice gives the organ its beans, and the dashboard shows them.
        PayTask.setPaidForTest(true);
        Merchants.tap(way, "支付宝支付");
        Merchants.dialogSays("支付成功");
        assertTrue(way.isFinishing());
        assertEquals("已支付", order.getString("Status"));
        assertEquals(21000, Merchants.organ().getIntValue("ConvertCurrency"));
        AppHost.backTo(recharge, way);
        Merchants.tap(recharge, "充值记录");
        Activity records = Merchants.opened(recharge);
        assertTrue(records instanceof MechanismRechargeRecordActivity);
        Merchants.shows(records, "充值金额300元");
        Merchants.shows(records, "已支付");

        AppHost.tap(recharge.findViewById(R.id.ib_base_left));
        AppHost.backTo(main, recharge);
        Merchants.shows(main, "转换豆21000粒");
    }
}
