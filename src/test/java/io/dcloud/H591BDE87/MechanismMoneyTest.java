/*
 * Exercises an organ account's bean money flows: recharging beans, where the payment result
 * decides whether the server marks the order paid and credits the beans, and withdrawing beans,
 * which first needs a bound Alipay account and then goes for review. Each test starts from
 * Merchants.organDashboard(), follows screens through Merchants.opened and checks both the texts
 * shown and the server records read through Merchants.records and Merchants.organ. PayTask's paid
 * flag is a static switch that a test turns on partway through; @After turns it off and stops the
 * server, so each test starts unpaid.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.mechanism.MechanismRechargeAcitivivy;
import com.seldenix.space.zh.ui.merchant.MerchantMoneyRecordActivity;
import com.seldenix.space.zh.ui.merchant.OrgChooseBindingWayActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismRechargeRecordActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismRequestMoneyActivity;
import com.seldenix.space.zh.ui.tools.mechanism.RequestMoneyMechanismActivity;
import com.seldenix.space.zh.ui.tools.merchant.MoneyJiRechargeWayActivity;
import com.seldenix.space.zh.ui.tools.merchant.OrgBindAliPayActivity;
import com.seldenix.space.zh.ui.tools.merchant.ShowPayInfoActivity;
import com.seldenix.space.zh.ui.tools.merchant.ShowPaySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

/** Jobs 116 and 121: the organ recharges its beans (Alipay, WeChat) and withdraws them to the account it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MechanismMoneyTest {

    @After
    public void stop() {
        // Reset first so that a test which set paid leaves no paid state for the next one.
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
        // Tapping with an empty amount only raises this toast; no screen opens.
        Merchants.toast("请输入充值金额");

        // 300 yuan at the organ rate of the app config (3): 1000 beans.
        Merchants.type(recharge, R.id.et_merchant_recharge_amount, "300");
        // The bean field is filled in from the amount: 300 ÷ 3 × 10 = 1000.
        assertEquals("1000", ((EditText) recharge.findViewById(R.id.et_merchant_recharge_number)).getText().toString());
        Merchants.tap(recharge, "现金充豆");
        Activity way = Merchants.opened(recharge);
        assertTrue(way instanceof MoneyJiRechargeWayActivity);
        Merchants.shows(way, "￥300");

        // Alipay (the stand-in) answers not paid: the recharge waits, the beans stay as they were.
        Merchants.tap(way, "支付宝支付");
        Merchants.dialogSays("支付失败");
        // This same JSONObject is read again after the paid attempt, and the later checks expect
        // it to show the server's change of Status.
        JSONObject order = Merchants.records("organRecharges").get(0);
        assertEquals("待支付", order.getString("Status"));
        // 20000 is the organ's starting balance, left unchanged while the order is unpaid.
        assertEquals(20000, Merchants.organ().getIntValue("ConvertCurrency"));

        // WeChat, once installed: the payment request is built from the server's prepay of that recharge.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        // Installing a package named com.tencent.mm makes the app find WeChat on the device, so
        // the next tap goes on to the payment.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Merchants.tap(way, "微信支付");
        AppHost.waitUntil("the WeChat payment", () -> "300".equals(SwapSpaceApplication.getInstance().getWechatAmount()));
        // The organ recharge expects result type 3, against 1 for the store recharge in
        // MerchantBeansTest.
        assertEquals(3, SwapSpaceApplication.getInstance().getWechatResultType());
        // The prepay carries the pending order's Pid, so WeChat pays that same recharge rather
        // than a new one.
        assertEquals(order.getString("Pid"), Merchants.records("wechatPrepays").get(0).getString("orderId"));

        // Paid by Alipay: Alipay's notice gives the organ its beans, and the dashboard shows them.
        PayTask.setPaidForTest(true);
        Merchants.tap(way, "支付宝支付");
        Merchants.dialogSays("支付成功");
        assertTrue(way.isFinishing());
        assertEquals("已支付", order.getString("Status"));
        // 20000 + the 1000 beans of the paid order = 21000.
        assertEquals(21000, Merchants.organ().getIntValue("ConvertCurrency"));
        // The payment screen finished on success, so the test steps back to the recharge screen.
        AppHost.backTo(recharge, way);
        Merchants.tap(recharge, "充值记录");
        Activity records = Merchants.opened(recharge);
        assertTrue(records instanceof MechanismRechargeRecordActivity);
        Merchants.shows(records, "充值金额300元");
        Merchants.shows(records, "已支付");

        // The title's back button closes the recharge screen; the dashboard must then show the new
        // total of 21000.
        AppHost.tap(recharge.findViewById(R.id.ib_base_left));
        AppHost.backTo(main, recharge);
        Merchants.shows(main, "转换豆21000粒");
    }

    @Test
    public void bindsAnAlipayAccountAndWithdrawsBeansForReview() throws Exception {
        MainMechanismActivity main = Merchants.organDashboard();
        Merchants.tap(main, "申请提现");
        Activity request = Merchants.opened(main);
        assertTrue(request instanceof RequestMoneyMechanismActivity);
        // Confirming with no bean count gives only this toast.
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        Merchants.toast("请输入转换豆额");

        // 1000 beans at the organ's rates (3 yuan a 10 beans, 5% fee): 285 yuan.
        AppHost.waitUntil("the rates", () -> {
            // Typed again on each check because the money field is computed from rates fetched
            // from the server: 1000 beans × 3 ÷ 10 = 300 yuan, less 5 % (15) = 285.
            Merchants.type(request, R.id.et_give_bean_number, "1000");
            return "285".equals(((EditText) request.findViewById(R.id.et_give_bean_money)).getText().toString());
        });

        // No account bound yet: the organ binds an Alipay account first.
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        // With no account bound, confirming leads to the choice of a binding instead of a
        // withdrawal.
        Merchants.dialogSays("请完善收款人账号信息。");
        Activity choose = Merchants.opened(request);
        assertTrue(choose instanceof OrgChooseBindingWayActivity);
        Merchants.tap(choose, "绑定支付宝");
        Activity bind = Merchants.opened(choose);
        assertTrue(bind instanceof OrgBindAliPayActivity);
        Merchants.tap(bind, R.id.btn_send_bean_confirm);
        // An empty name is refused before anything is sent.
        Merchants.toast("请输入支付宝名称");
        Merchants.type(bind, R.id.et_bind_alipay_name, "周运营");
        Merchants.type(bind, R.id.et_bind_alipay_number, "xh31@organ.example");
        Merchants.tap(bind, R.id.btn_send_bean_confirm);
        Activity bound = Merchants.opened(bind);
        assertTrue(bound instanceof ShowPayInfoActivity);
        Merchants.shows(bound, "xh31@organ.example");
        JSONObject organ = Merchants.organ();
        assertEquals("xh31@organ.example", organ.getString("BankNo"));
        // BindType 1 is what the Alipay binding stores.
        assertEquals(1, organ.getIntValue("BindType"));
        // Leaving the bound account's details opens the withdrawal again.
        AppHost.tap(bound.findViewById(R.id.ib_base_left));
        assertTrue(Merchants.opened(bound) instanceof MechanismRequestMoneyActivity);

        // Back on the withdrawal: more beans than the organ has are refused before anything is sent.
        Merchants.type(request, R.id.et_give_bean_number, "30000");
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        Activity tooMany = Merchants.opened(request);
        assertTrue(tooMany instanceof ShowPayInfoActivity);
        // Reflection reads the screen's private balance; the test waits until it holds 20000, so
        // the confirm is checked against the loaded figure.
        java.lang.reflect.Field beans = ShowPayInfoActivity.class.getDeclaredField("convertCurrency");
        beans.setAccessible(true);
        AppHost.waitUntil("the organ's beans", () -> {
            try {
                return Integer.valueOf(20000).equals(beans.get(tooMany));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        Merchants.tap(tooMany, "确认提现");
        // The refusal stays on the confirm screen, and the request screen is still open for the
        // next amount.
        Merchants.toast("提现申请失败，余额不足！");

        // 1000 beans go for review to the bound account.
        Merchants.type(request, R.id.et_give_bean_number, "1000");
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        Activity confirm = Merchants.opened(request);
        Merchants.shows(confirm, "提现确认");
        AppHost.waitUntil("the organ's beans", () -> {
            try {
                return Integer.valueOf(20000).equals(beans.get(confirm));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        Merchants.tap(confirm, "确认提现");
        Activity done = Merchants.opened(confirm);
        assertTrue(done instanceof ShowPaySuccessActivity);
        Merchants.shows(done, "提现成功，请等待审核！");
        Merchants.shows(done, "￥285");
        // 20000 − 1000 = 19000; the organ object fetched after binding is read again here and must
        // follow the server's change.
        assertEquals(19000, organ.getIntValue("ConvertCurrency"));
        JSONObject cash = Merchants.records("organCash").get(0);
        // Money is the 285 yuan after the fee, not the 300 before it.
        assertEquals("285", cash.getString("Money"));
        assertEquals("审核中", cash.getString("Status"));

        // The withdrawal among the records (the title's more menu).
        AppHost.tap(((SkiActivity) request).getibRight());
        // The records entry sits in the popup menu behind the title's right button, so the latest
        // PopupWindow is taken after that tap.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(menu.getContentView(), "提现记录");
        Activity records = Merchants.opened(request);
        assertTrue(records instanceof MerchantMoneyRecordActivity);
        Merchants.shows(records, "提现金额：285元");
        Merchants.shows(records, "审核中");
    }
}
