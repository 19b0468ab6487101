/*
 * Tests of the platform settlement, reached from the dashboard's operations tab, where beans
 * become a withdrawal to a bound account. The first test binds an Alipay account, confirms the
 * withdrawal and reads it back among the records, checking the server's store and storeCash lists
 * along the way. The second binds a bank card beforehand and asks for more beans than the store
 * holds.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;


import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.merchant.ChooseBindingWayActivity;
import com.seldenix.space.zh.ui.merchant.MerchantMoneyRecordActivity;
import com.seldenix.space.zh.ui.tools.merchant.BindAliPayActivity;
import com.seldenix.space.zh.ui.tools.merchant.RequestMoneyMerchantActivity;
import com.seldenix.space.zh.ui.tools.merchant.ShowPayInfoMerchantActivity;
import com.seldenix.space.zh.ui.tools.merchant.ShowPaySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.base.activity.SkiActivity;

/** Job 100: the platform settlement, the store's beans withdrawn as money to the account it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantSettlementTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void bindsAnAlipayAccountAndWithdrawsBeansForReview() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "运营");
        Merchants.tap(main, "平台结算");
        Activity request = Merchants.opened(main);
        assertTrue(request instanceof RequestMoneyMerchantActivity);

        // Confirming with the bean field empty only brings a toast.
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        Merchants.toast("请输入转换豆额");

        // 1000 beans at the platform's rates (1 yuan a 10 beans, 0.6% fee): 99 yuan.
        AppHost.waitUntil("the rates", () -> {
            // Typing is repeated on each poll so the money is recomputed once the rates are in:
            // 1000 beans at 10 a yuan is 100 yuan, less the 0.6 yuan fee is 99.4, shown as 99.
            Merchants.type(request, R.id.et_give_bean_number, "1000");
            return "99".equals(((EditText) request.findViewById(R.id.et_give_bean_money)).getText().toString());
        });

        // No account bound yet: the store is sent to bind one, an Alipay account here.
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        // Pressing the dialog's OK button is what opens the choice of binding way.
        Merchants.dialogSays("请完善收款人账号信息。");
        Activity choose = Merchants.opened(request);
        assertTrue(choose instanceof ChooseBindingWayActivity);
        Merchants.tap(choose, "绑定支付宝");
        Activity bind = Merchants.opened(choose);
        assertTrue(bind instanceof BindAliPayActivity);
        // Submitting with empty fields is refused with a toast asking for the name.
        Merchants.tap(bind, R.id.btn_send_bean_confirm);
        Merchants.toast("请输入支付宝名称");
        Merchants.type(bind, R.id.et_bind_alipay_name, "陈满天");
        Merchants.type(bind, R.id.et_bind_alipay_number, "mtx@shop.example");
        Merchants.tap(bind, R.id.btn_send_bean_confirm);
        Merchants.dialogSays("绑定成功");
        Activity bound = Merchants.opened(bind);
        assertTrue(bound instanceof ShowPayInfoMerchantActivity);
        Merchants.shows(bound, "mtx@shop.example");
        Merchants.shows(bound, "账号：");
        JSONObject store = Merchants.store(Merchants.STORE);
        assertEquals("mtx@shop.example", store.getString("BankNo"));
        // BindType 1 marks an Alipay binding; the second test seeds a bank card with BindType 0.
        assertEquals(1, store.getIntValue("BindType"));

        // Back to the settlement: the withdrawal is confirmed to the bound account and waits for review.
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        // The settlement screen is still under the bound-info screen, so its button can be tapped
        // again, now with an account bound.
        Activity confirm = Merchants.opened(request);
        assertTrue(confirm instanceof ShowPayInfoMerchantActivity);
        Merchants.shows(confirm, "陈满天");
        Merchants.shows(confirm, "确认提现");
        Merchants.tap(confirm, "确认提现");
        Activity done = Merchants.opened(confirm);
        assertTrue(done instanceof ShowPaySuccessActivity);
        Merchants.shows(done, "提现成功，请等待审核！");
        Merchants.shows(done, "￥99");
        // The store object was fetched before the withdrawal yet reads the new balance, since it
        // is the server's own record: 5000 - 1000 = 4000.
        assertEquals(4000, store.getIntValue("ConvertCurrency"));
        JSONObject cash = Merchants.records("storeCash").get(Merchants.records("storeCash").size() - 1);
        assertEquals("99", cash.getString("Money"));
        assertEquals("审核中", cash.getString("Status"));

        // The withdrawal among the records (the title's more menu).
        AppHost.tap(((SkiActivity) request).getibRight());
        // The more menu is a PopupWindow, which Robolectric exposes as the application's latest
        // popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(menu.getContentView(), "提现记录");
        Activity records = Merchants.opened(request);
        assertTrue(records instanceof MerchantMoneyRecordActivity);
        Merchants.shows(records, "转换豆:1000");
        Merchants.shows(records, "提现金额：99元");
        Merchants.shows(records, "审核中");
    }

    @Test
    public void moreBeansThanTheStoreHasAreRefused() throws Exception {
        AppHost.startServer();
        // A bank card is bound on the server record before login, so the request goes straight to
        // the confirm screen.
        Merchants.store(Merchants.STORE).fluentPut("BankNo", "6222020000000000501").fluentPut("BankOwnerName", "陈满天")
                .fluentPut("BankName", "工商银行").fluentPut("BindType", 0);
        MainMerchantActivity main = Merchants.dashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "运营");
        Merchants.tap(main, "平台结算");
        Activity request = Merchants.opened(main);
        // 6000 beans is more than the seeded 5000.
        Merchants.type(request, R.id.et_give_bean_number, "6000");
        Merchants.tap(request, R.id.btn_give_bean_confirm);
        Activity confirm = Merchants.opened(request);
        Merchants.shows(confirm, "6222020000000000501");
        // The confirm screen keeps the balance in a private field; reading it by reflection lets
        // the test wait until the screen has loaded 5000 before confirming.
        java.lang.reflect.Field beans = ShowPayInfoMerchantActivity.class.getDeclaredField("convertCurrency");
        beans.setAccessible(true);
        AppHost.waitUntil("the store's beans", () -> {
            try {
                return Integer.valueOf(5000).equals(beans.get(confirm));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        Merchants.tap(confirm, "确认提现");
        Merchants.toast("提现申请失败，余额不足！");
        // The refusal leaves the balance unchanged and adds no storeCash record.
        assertEquals(5000, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));
        assertTrue(Merchants.records("storeCash").isEmpty());
    }
}
