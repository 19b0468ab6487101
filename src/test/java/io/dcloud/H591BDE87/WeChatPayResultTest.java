package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.wxapi.WXPayEntryActivity;

/** Issue 21: WeChat hands the pay result to the app's WXPayEntryActivity, which shows it and opens the screen its payment came from. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class WeChatPayResultTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void aCancelledBeanRechargeFailsAndAPaidOneReturnsToTheDashboard() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        Merchants.tap(main, "充值");
        Activity recharge = Merchants.opened(main);
        Merchants.type(recharge, R.id.et_merchant_recharge_amount, "300");
        Merchants.tap(recharge, "确认充值");
        Activity way = Merchants.opened(recharge);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // WeChat, signed with the certificate the SDK checks (the SDK's own copy), names its pay entry in its meta-data.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        // The user leaves WeChat's payment: the result screen says the recharge failed, and back closes it.
        Merchants.tap(way, "微信支付");
        WXPayEntryActivity result = wechatAnswers(way, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("充值结果", result.getTvTitle().getText().toString());
        Merchants.shows(result, "转换豆充值失败！");
        assertEquals(View.GONE, result.findViewById(R.id.ll_failed_bottom).getVisibility());
        AppHost.tap(result.getibLeft());
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());

        // Paid: the amount the app set aside is shown, and 完成 opens the merchant dashboard, which asks the server for the
        // store again. The result screen asks the server nothing: the recharge waits for WeChat's own notice to the server.
        Merchants.tap(way, "微信支付");
        result = wechatAnswers(way, BaseResp.ErrCode.ERR_OK);
        Merchants.shows(result, "¥300");
        Merchants.shows(result, "充值成功");
        int asked = AppHost.server().requests().size();
        Merchants.tap(result, "完成");
        Activity dashboard = Merchants.opened(result);
        assertTrue(dashboard instanceof MainMerchantActivity);
        Merchants.shows(dashboard, "5000");
        String loadStore = Uri.parse(UrlUtils.API_MERCHANT_LOADSTORE).getPath();
        assertTrue(AppHost.server().requests().subList(asked, AppHost.server().requests().size()).stream()
                .anyMatch(line -> line.contains(loadStore)));
        List<JSONObject> recharges = Merchants.records("storeRecharges");
        assertEquals("待支付", recharges.get(recharges.size() - 1).getString("Status"));
    }

    /**
     * WeChat reads the payment request the app sent it and answers with a pay response of that prepay, delivered through the
     * SDK's own channel to the app's .wxapi.WXPayEntryActivity; the result screen that opens.
     */
    private static WXPayEntryActivity wechatAnswers(Activity payer, int errCode) throws Exception {
        AppHost.waitUntil("the payment request to WeChat", () -> shadowOf(payer).peekNextStartedActivity() != null);
        PayReq req = new PayReq();
        req.fromBundle(shadowOf(payer).getNextStartedActivity().getExtras());
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The manifest declares it exported, so WeChat may start it.
        assertTrue(app.getPackageManager().resolveActivity(delivered, 0).activityInfo.exported);
        return (WXPayEntryActivity) AppHost.start(delivered);
    }
}
