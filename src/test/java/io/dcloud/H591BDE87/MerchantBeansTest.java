/*
 * Covers a store account's bean flows from Merchants.dashboard(): sending beans to a registered
 * phone or as a QR code that is later cancelled, buying beans by Alipay and WeChat, and buying
 * pick-up vouchers whose order total must reach 3000 yuan. Each step checks the screen and then
 * the server's records and balances, where the store starts at 5000 beans. In the payment tests
 * PayTask's paid switch is turned on partway, so the first attempt leaves an unpaid order and the
 * second a paid one. @After turns the switch off and stops the server.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.merchant.Recharge.MechantTicketRecordActivity;
import com.seldenix.space.zh.ui.tools.merchant.MerchantRechargeActivity;
import com.seldenix.space.zh.ui.tools.merchant.MoneyRechargeResultMerchantActivity;
import com.seldenix.space.zh.ui.tools.merchant.MoneyRechargeWayBuyingMerchantActivity;
import com.seldenix.space.zh.ui.tools.merchant.MoneyRechargeWayMerchantActivity;
import com.seldenix.space.zh.ui.tools.merchant.SendBeansActivity;
import com.seldenix.space.zh.ui.tools.merchant.SendBeansRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

/** Jobs 97-99: sending beans (to a phone, by a QR code, cancelled), buying beans and buying pick-up vouchers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantBeansTest {

    @After
    public void stop() {
        PayTask.setPaidForTest(false);
        AppHost.stopServer();
    }

    @Test
    public void sendsBeansToAPhoneAndByACodeThatIsThenCancelled() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        // The user object is read again after the send, and its balance is expected to reflect the
        // change.
        JSONObject user = AppHost.server().user("13800000001");
        double before = user.getDoubleValue("converBeanAmount");
        Merchants.tap(main, "赠豆");
        Activity send = Merchants.opened(main);
        assertTrue(send instanceof SendBeansActivity);
        Merchants.type(send, R.id.et_give_bean_number, "0");
        Merchants.tap(send, R.id.btn_send_bean_confirm);
        // Zero beans are refused with a toast before the phone is looked at.
        Merchants.toast("豆额不能小于0");

        Merchants.type(send, R.id.et_give_bean_number, "50");
        Merchants.type(send, R.id.et_give_bean_phone_number, "13800000099");
        Merchants.tap(send, R.id.btn_send_bean_confirm);
        // 13800000099 is not registered on the server, so the send stops at this dialog.
        Merchants.dialogSays("该手机号未注册");
        Merchants.type(send, R.id.et_give_bean_phone_number, "13800000001");
        Merchants.tap(send, R.id.btn_send_bean_confirm);
        Activity records = Merchants.opened(send);
        assertTrue(records instanceof SendBeansRecordActivity);
        Merchants.shows(records, "手机号：13800000001");
        Merchants.shows(records, "转换豆：50粒");
        // 5000 − 50 = 4950 for the store, while the user gains exactly the 50 beans.
        assertEquals(4950, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));
        assertEquals(before + 50, user.getDoubleValue("converBeanAmount"), 0);

        // A code worth 30 beans: drawn as a QR code, its beans set aside.
        Merchants.type(send, R.id.et_give_bean_number, "30");
        Merchants.tap(send, "生成赠豆码");
        // Waits until the dialog shows the amount 30, which appears once the code has been
        // created.
        AppHost.waitUntil("the code", () -> AppHost.shownDialog() != null
                && AppHost.textView(AppHost.shownDialog().getWindow().getDecorView(), "30") != null);
        Dialog code = AppHost.shownDialog();
        assertNotNull(AppHost.first(code.getWindow().getDecorView(), ImageView.class).getDrawable());
        code.dismiss();
        // Creating the code already takes its beans: 4950 − 30 = 4920, before anyone claims it.
        assertEquals(4920, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));

        // Nobody took it: the store cancels it from the records, and gets the beans back.
        AppHost.tap(((SkiActivity) send).getRightTv());
        Activity again = Merchants.opened(send);
        Merchants.shows(again, "取消");
        Merchants.tap(again, "取消");
        Merchants.dialogSays("确定要取消该赠豆吗？");
        Merchants.toast("已取消赠豆");
        // Cancelling returns the 30 beans: 4920 + 30 = 4950.
        assertEquals(4950, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));
    }

    @Test
    public void buysBeansByAlipayAndBuildsTheWechatPayment() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        Merchants.tap(main, "充值");
        Activity recharge = Merchants.opened(main);
        assertTrue(recharge instanceof MerchantRechargeActivity);
        Merchants.shows(recharge, "单次单笔充值，最低金额不能少于100元");
        Merchants.type(recharge, R.id.et_merchant_recharge_amount, "50");
        Merchants.tap(recharge, "确认充值");
        // 50 is below the 100 minimum, so no payment screen opens.
        Merchants.toast("单次单笔充值，最低金额不能少于100元");
        Merchants.type(recharge, R.id.et_merchant_recharge_amount, "300");
        // For the store the bean count equals the amount: 300 yuan gives 300 beans.
        assertEquals("300", ((EditText) recharge.findViewById(R.id.et_merchant_recharge_number)).getText().toString());
        Merchants.tap(recharge, "确认充值");
        Activity way = Merchants.opened(recharge);
        assertTrue(way instanceof MoneyRechargeWayMerchantActivity);
        Merchants.shows(way, "¥300");

        // Alipay (the stand-in) answers not paid: the order waits, the beans stay as they were.
        Merchants.tap(way, "支付宝支付");
        // The store flow opens a result screen for the outcome, where the organ flow shows a
        // dialog.
        Activity result = Merchants.opened(way);
        assertTrue(result instanceof MoneyRechargeResultMerchantActivity);
        Merchants.shows(result, "充值失败");
        JSONObject order = Merchants.records("storeRecharges").get(0);
        assertEquals("300", order.getString("Money"));
        assertEquals("待支付", order.getString("Status"));
        assertEquals(5000, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));

        // Paid: Alipay's notice marks that new order paid and brings its 300 beans; the first still waits.
        PayTask.setPaidForTest(true);
        Merchants.tap(way, "支付宝支付");
        Merchants.shows(Merchants.opened(way), "充值成功");
        // Each tap makes a new order: the paid one is the second record, at index 1, while the
        // first, held in order, stays pending.
        assertEquals("已支付", Merchants.records("storeRecharges").get(1).getString("Status"));
        assertEquals("待支付", order.getString("Status"));
        // 5000 + 300 = 5300.
        assertEquals(5300, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));

        // WeChat: without the app the user is told to install it; with it, the payment request is built from the server's prepay.
        Merchants.tap(way, "微信支付");
        // Before the package is installed, only this prompt appears.
        Merchants.dialogSays("您未安装微信app，请先安装再进行支付");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Merchants.tap(way, "微信支付");
        AppHost.waitUntil("the WeChat payment", () -> "300".equals(SwapSpaceApplication.getInstance().getWechatAmount()));
        assertEquals(1, SwapSpaceApplication.getInstance().getWechatResultType());
        // Takes the last prepay record, the one this tap created, and checks that its order id
        // begins with R.
        assertTrue(Merchants.records("wechatPrepays").get(Merchants.records("wechatPrepays").size() - 1)
                .getString("orderId").startsWith("R"));
    }

    @Test
    public void buysPickUpVouchersOfAtLeast3000Yuan() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        Merchants.tap(main, "充值");
        Activity recharge = Merchants.opened(main);
        AppHost.tap(recharge.findViewById(R.id.tl_2), "我要购券");
        Merchants.frames(recharge);
        RecyclerView tiers = recharge.findViewById(R.id.rcv_search);
        // Four tiers are expected, and the settle tap waits until they are listed.
        AppHost.waitUntil("the voucher tiers", () -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() == 4);
        AppHost.tap(recharge.findViewById(R.id.tv_shopping_cart_settlement));
        // Settling with no tier checked gives only a toast.
        Merchants.toast("请选择充值券");

        // The 1000-bean voucher costs 1000 x the scale 0.5 = 500 yuan.
        View thousand = row(tiers, 3);
        Merchants.shows(recharge, "面值为1000粒转换豆的提货券");
        AppHost.tap(AppHost.first(thousand, CheckBox.class));
        Merchants.type(recharge, R.id.et_merchant_receiver_aadr, "幸福路8号");
        Merchants.type(recharge, R.id.et_merchant_receiver_contact, "陈满天");
        Merchants.type(recharge, R.id.et_merchant_receiver_phone, Merchants.PHONE);
        AppHost.tap(recharge.findViewById(R.id.tv_shopping_cart_settlement));
        // A single voucher is 500 yuan, short of the 3000 minimum, so the order is refused here.
        Merchants.dialogSays("单笔订单金额需大于3000元");

        ((EditText) AppHost.first(thousand.findViewById(R.id.add_sub_buying), EditText.class)).setText("6");
        Merchants.shows(recharge, "去结算（6件）");
        AppHost.tap(recharge.findViewById(R.id.tv_shopping_cart_settlement));
        Activity way = Merchants.opened(recharge);
        assertTrue(way instanceof MoneyRechargeWayBuyingMerchantActivity);
        Merchants.shows(way, "¥3000.0");
        // Cut to whole seconds because the record's time is shown only to the second; otherwise a
        // time in that same second could parse below it.
        long ordered = System.currentTimeMillis() / 1000 * 1000;
        Merchants.tap(way, "支付宝支付");
        Merchants.dialogSays("购券失败");
        JSONObject ticket = Merchants.records("storeTickets").get(0);
        assertEquals(6, ticket.getIntValue("Count"));
        assertEquals(1000, ticket.getIntValue("BeanAmount"));
        // Status 0 marks the unpaid attempt; the paid order below has 1.
        assertEquals(0, ticket.getIntValue("Status"));

        // Paid, the next order's lines are marked paid.
        PayTask.setPaidForTest(true);
        // The cart still holds the 6 vouchers, so settling again opens a new payment screen for a
        // second order.
        AppHost.tap(recharge.findViewById(R.id.tv_shopping_cart_settlement));
        Merchants.tap(Merchants.opened(recharge), "支付宝支付");
        Merchants.dialogSays("购券成功");
        assertEquals(1, Merchants.records("storeTickets").get(1).getIntValue("Status"));
        assertEquals(0, ticket.getIntValue("Status"));

        // The orders, the first waiting, the second paid, among the voucher records (the title's more menu).
        AppHost.tap(((SkiActivity) recharge).getibRight());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(menu.getContentView(), "购券记录");
        Activity tickets = Merchants.opened(recharge);
        assertTrue(tickets instanceof MechantTicketRecordActivity);
        Merchants.shows(tickets, "面值为1000粒转换豆的提货券");
        Merchants.shows(tickets, "购买数量：6份");
        Merchants.shows(tickets, "待支付");
        Merchants.shows(tickets, "已支付");
        // Its time is the server's own clock time of the order.
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(((TextView) tickets.findViewById(R.id.tv_receivable_time)).getText().toString()).getTime();
        // The shown time must lie between the tap and now, which holds when it comes from the
        // server's clock at order time.
        assertTrue(shown + " at " + ordered, shown >= ordered && shown <= System.currentTimeMillis());
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once the list has laid out that row, hence the wait.
        AppHost.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
