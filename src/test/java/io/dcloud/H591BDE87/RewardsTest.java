/*
 * Robolectric tests for a waiter's reward centre, reached through the workspace grid. The tests
 * open each reward kind's screen. They check the cash-exchange figures, items and withdrawal, and
 * the retail commission figures, items, export and withdrawal. They also bind a payout card from
 * photos. After the screens act, the tests read the server's records, mostly through WaiterTest's
 * record, text, waitShown, type and press helpers. photograph makes each certificate photo a QR
 * code of the certificate's text, so the server's reader can take the fields from the uploaded
 * picture.
 */
package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.record;
import static io.dcloud.H591BDE87.WaiterTest.text;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import io.dcloud.H591BDE87.ui.cashexchange.CashExchangeRewardActivity;
import io.dcloud.H591BDE87.ui.collectioninfo.PersonalCollectionInfoDetailActivity;
import io.dcloud.H591BDE87.ui.order.ExchangeOrderDetailsActivity;
import io.dcloud.H591BDE87.ui.order.OnLineOrderDetailActivity;
import io.dcloud.H591BDE87.ui.retail.RetailIncomeActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.AddFriendsRewardActivity;
import server.ReplacementServer;

/** Jobs 76-79: the waiter workspace's reward centre (奖励中心) and what it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class RewardsTest {

    @After
    public void stop() {
        // Stops the server after every test.
        AppHost.stopServer();
    }

    /** Job 76: each kind of reward opens its own screen; 提现账号 shows the card already registered. */
    @Test
    public void rewardCentre() throws Exception {
        AppHost.startServer();
        Activity centre = rewardCentre("13800000001", "abc12345");
        assertTrue(AppHost.texts(centre).containsAll(Arrays.asList("现金现兑奖励", "加好友奖励", "零售分润收入", "提现账号")));
        // opened only reads the started intent's class name; the screens of these three kinds are
        // not created.
        assertEquals(CashExchangeRewardActivity.class.getName(), opened(centre, "现金现兑奖励"));
        assertEquals(AddFriendsRewardActivity.class.getName(), opened(centre, "加好友奖励"));
        assertEquals(RetailIncomeActivity.class.getName(), opened(centre, "零售分润收入"));
        // The withdrawal account screen, unlike the three before it, is actually started and read.
        AppHost.tap(centre.getWindow().getDecorView(), "提现账号");
        Activity card = AppHost.next(centre);
        assertTrue(card instanceof PersonalCollectionInfoDetailActivity);
        // The registered card's holder name fills in only after the server answers, so the test
        // waits for it.
        AppHost.waitUntil("the card", () -> "张小满".equals(text(card, R.id.account_name_et)));
        assertEquals("中国工商银行广州天河支行", text(card, R.id.settle_bank_name_et));
    }

    /**
     * Job 77: the cash-exchange rewards: the account's figures, the items not settled yet with their store
     * order and refund, the withdrawals; a withdrawal to the bank card wants the ID number, then empties
     * the balance.
     */
    @Test
    public void cashExchangeRewards() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity centre = rewardCentre("13800000001", "abc12345");
        AppHost.tap(centre.getWindow().getDecorView(), "现金现兑奖励");
        Activity cash = AppHost.next(centre);
        // 66.80 can be withdrawn, 9.40 waits to be given out and 20.00 has been withdrawn.
        AppHost.waitUntil("the figures", () -> "66.80".equals(text(cash, R.id.tv_can_withdrawal_amount)));
        assertEquals("9.40", text(cash, R.id.tv_wait_giveout));
        assertEquals("20.00", text(cash, R.id.tv_total_withdrawal_amount));

        AppHost.tap(cash.findViewById(R.id.layout_wait_giveout));
        Activity items = AppHost.next(cash);
        waitShown(items, "大店订单佣金");
        assertTrue(AppHost.texts(items).containsAll(Arrays.asList("¥12.60", "大店退款扣减", "¥-3.20")));
        // The order screen stays open, so the next tap is made on the items screen's view and
        // next(items) then yields the refund screen.
        AppHost.tap(items.getWindow().getDecorView(), "大店订单佣金");
        Activity order = AppHost.next(items);
        waitShown(order, "BS20250603001");
        assertTrue(AppHost.texts(order).containsAll(Arrays.asList("邻里鲜生超市", "1200豆", "￥12.60", "压榨花生油 5L", "X2")));
        AppHost.tap(items.getWindow().getDecorView(), "大店退款扣减");
        Activity refund = AppHost.next(items);
        waitShown(refund, "BS20250601007");
        assertTrue(AppHost.texts(refund).containsAll(Arrays.asList("300豆", "￥32.00", "￥3.20")));

        AppHost.tap(cash.findViewById(R.id.layout_total_withdrawal_amount));
        Activity withdrawals = AppHost.next(cash);
        waitShown(withdrawals, "银行卡账号:6222020200112233445");
        assertTrue(AppHost.texts(withdrawals).containsAll(Arrays.asList("¥20.00", "已到账")));

        AppHost.tap(cash.findViewById(R.id.tv_goto_withdrawal));
        Activity withdraw = AppHost.next(cash);
        // The withdrawal screen arrives filled in with the whole balance and the registered card
        // number.
        AppHost.waitUntil("the withdrawal", () -> "66.80".equals(text(withdraw, R.id.tv_withdrawal_amount))
                && "6222020200112233445".equals(text(withdraw, R.id.et_accountNo)));
        // Typing an empty ID number makes the submit refuse with a toast.
        WaiterTest.type(withdraw, R.id.et_idcard, "");
        AppHost.tap(withdraw.findViewById(R.id.tv_withdrawal));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        WaiterTest.type(withdraw, R.id.et_idcard, "440106199001011234");
        AppHost.tap(withdraw.findViewById(R.id.tv_withdrawal));
        AppHost.waitUntil("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // compareTo ignores scale, so a stored amount of 0.00 still equals zero; the record is the
        // joinAccounts entry of accountType "4", and get throws if there is none.
        assertEquals(0, BigDecimal.ZERO.compareTo(server.list("joinAccounts").stream()
                .filter(a -> "4".equals(a.getString("accountType"))).findFirst().get().getBigDecimal("amount")));
        // Resuming the cash screen makes it show the new figures: nothing left, and 20.00 + 66.80
        // = 86.80 withdrawn.
        AppHost.resume(cash);
        AppHost.waitUntil("the new figures", () -> "0.00".equals(text(cash, R.id.tv_can_withdrawal_amount))
                && "86.80".equals(text(cash, R.id.tv_total_withdrawal_amount)));
    }

    /**
     * Job 78: the retail commission account: its figures, the pending and settled items (each opens its
     * order), the settled ones exported to a sheet, the balance withdrawn to the registered card.
     */
    @Test
    public void retailCommission() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // The account is opened after the server started: the seed's, under a new number.
        for (String list : new String[]{"xlsAccounts", "retailSettles"}) server.list(list).forEach(o -> o.put("xlsAccountId", "X901"));
        Activity centre = rewardCentre("13800000001", "abc12345");
        AppHost.tap(centre.getWindow().getDecorView(), "零售分润收入");
        Activity retail = AppHost.next(centre);
        AppHost.waitUntil("the figures", () -> "45.60".equals(text(retail, R.id.account_balance_tv)));
        assertEquals("3.95", text(retail, R.id.unSettle_profit_tv));
        assertEquals("45.60", text(retail, R.id.settled_profit_tv));
        // The tip comes as text from the server's answer and is compared word for word.
        assertEquals("每天最多可提现3次，每天累计提现最高5000元，每次提现金额不低于10元", text(retail, R.id.tv_withdraw_tip));

        AppHost.tap(retail.findViewById(R.id.profit_detail_ll));
        Activity detail = AppHost.next(retail);
        waitShown(detail, "每日坚果 30袋");
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("¥3.95", "线上商城")));
        AppHost.tap(detail.getWindow().getDecorView(), "每日坚果 30袋");
        // getNextStartedActivity takes the intent without starting the screen, so its target and
        // orderGroupId can be read.
        Intent online = shadowOf(detail).getNextStartedActivity();
        assertEquals(OnLineOrderDetailActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("G20250604001", online.getStringExtra("orderGroupId"));
        AppHost.tap(detail.getWindow().getDecorView(), "已结算");
        SlidingTabLayout tabs = detail.findViewById(R.id.tl_tb);
        // Tapping the tab only starts the pager's slide, so frames are drawn until the tab bar
        // reports tab 1 as current.
        AppHost.waitUntil("the settled tab", () -> {
            AppHost.frame(detail);
            return tabs.getCurrentTab() == 1;
        });
        waitShown(detail, "压榨花生油 5L");
        AppHost.tap(detail.getWindow().getDecorView(), "压榨花生油 5L");
        Activity order = AppHost.next(detail);
        assertTrue(order instanceof ExchangeOrderDetailsActivity);
        // The settled item opens the exchange order under its order code.
        assertEquals("BS20250603001", order.getIntent().getStringExtra("orderCode"));
        AppHost.tap(detail.findViewById(R.id.top_export_tv));
        // The export lands under the app's external files folder, in a file named after the
        // account id.
        File sheet = new File(detail.getExternalFilesDir(null), "分润报表/X901-1-settle.xls");
        AppHost.waitUntil("the sheet", () -> sheet.length() > 0);
        // The sheet is read as UTF-8 text with tab-separated columns; it holds the settled
        // exchange line and not the pending online one.
        String rows = new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8);
        assertTrue(rows.contains("门店兑换\t压榨花生油 5L\t2\t138.00\t45.60"));
        assertTrue(!rows.contains("每日坚果"));

        AppHost.tap(retail.findViewById(R.id.tv_apply_withdraw));
        // The confirmation dialog repeats the amount and the registered card before anything is
        // sent.
        AppHost.waitUntil("the withdrawal", () -> WaiterTest.dialogShows("确认提现"));
        assertTrue(AppHost.texts(AppHost.shownDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("45.60", "张小满", "中国工商银行广州天河支行", "6222020200112233445")));
        WaiterTest.press("确认提现");
        // After confirming, the whole 45.60 moves from the balance to the withdrawn figure.
        AppHost.waitUntil("the new balance", () -> "0.00".equals(text(retail, R.id.account_balance_tv))
                && "45.60".equals(text(retail, R.id.withdrawal_amount_tv)));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BigDecimal.ZERO.compareTo(record(server, "xlsAccounts", "xlsAccountId", "X901").getBigDecimal("accountBalance")));
        AppHost.tap(retail.findViewById(R.id.withdrawal_detail_ll));
        Activity withdrawals = AppHost.next(retail);
        // The withdrawals list masks the card number down to its last four digits.
        waitShown(withdrawals, "**** **** **** 3445");
        assertTrue(AppHost.texts(withdrawals).containsAll(Arrays.asList("¥45.60", "审核中")));
    }

    /**
     * Job 79: a waiter with no payout card binds one: the ID card's two sides and the bank card read by the
     * server from the uploaded pictures, the branch's number looked up, the phone given (no name refused
     * first); the card is then shown.
     */
    @Test
    public void bindPayoutCard() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // This waiter has no payout card yet, so the same entry opens the empty form.
        Activity centre = rewardCentre("13800000003", "pass6789");
        AppHost.tap(centre.getWindow().getDecorView(), "提现账号");
        Activity form = AppHost.next(centre);
        AppHost.settle();
        // Submitting the empty form is refused first for the missing name.
        AppHost.tap(form.findViewById(R.id.btn_submit_collection));
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());

        // The first tap on a picture slot asks for the camera and storage permissions; photograph
        // then repeats the tap once they are granted.
        AppHost.tap(form.findViewById(R.id.card_positive_rl));
        WaiterTest.press("从相册选择");
        assertTrue("camera and storage asked", AppHost.allowPermissions(form));
        // The front side carries the name and ID number, and the back side the validity range,
        // which the form shows as 2020-03-15 至 2040-03-15.
        photograph(form, R.id.card_positive_rl, "王晓晓 110101199203154321");
        photograph(form, R.id.card_side_rl, "20200315-20400315");
        AppHost.waitUntil("the ID card read", () -> "110101199203154321".equals(text(form, R.id.personal_card_number_et)));
        assertEquals("王晓晓", text(form, R.id.account_name_et));
        assertEquals("2020-03-15 至 2040-03-15", text(form, R.id.personal_card_validity_date_et));
        photograph(form, R.id.upload_bank_card_iv, "6222020200556677889");
        AppHost.waitUntil("the bank card read", () -> "6222020200556677889".equals(text(form, R.id.bank_card_et)));

        // The branch search screen finds the branch by the bank's name and then by the branch's
        // name.
        AppHost.tap(form.findViewById(R.id.tv_queryHanghao));
        Activity search = AppHost.next(form);
        WaiterTest.type(search, R.id.select_bank_name_tv, "工商");
        waitShown(search, "工商银行");
        AppHost.tap(search.getWindow().getDecorView(), "工商银行");
        WaiterTest.type(search, R.id.et_zhihangName, "天河");
        waitShown(search, "中国工商银行广州天河支行");
        AppHost.tap(search.getWindow().getDecorView(), "中国工商银行广州天河支行");
        // Choosing a branch closes the search, and the form receives the branch number.
        assertTrue(search.isFinishing());
        AppHost.backTo(form, search);
        assertEquals("102581000123", text(form, R.id.bank_hang_no_et));
        WaiterTest.type(form, R.id.personal_phone_number_et, "13800000003");
        AppHost.tap(form.findViewById(R.id.btn_submit_collection));
        WaiterTest.press("确认");
        // Submitting starts the card screen; peekNextStartedActivity leaves it for AppHost.next
        // below.
        AppHost.waitUntil("the card", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("收款信息提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject card = record(server, "payChannelRegistrations", "customerCode", "C10003");
        assertEquals("6222020200556677889", card.getString("accountCardNo"));
        // endDate is the end of the validity range read from the ID card's back side.
        assertEquals("20400315", card.getString("endDate"));
        Activity shown = AppHost.next(form);
        assertTrue(shown instanceof PersonalCollectionInfoDetailActivity);
        AppHost.waitUntil("the card shown", () -> "王晓晓".equals(text(shown, R.id.account_name_et)));
    }

    // ---------------------------------------------------------------- acting as the user

    /** A waiter's workspace grid: 奖励中心. */
    static Activity rewardCentre(String phone, String password) throws Exception {
        // Enters the waiter workspace with this account and taps the grid's reward centre.
        return ShopkeeperTest.grid(WaiterTest.enterWorkspace(phone, password), "奖励中心");
    }

    /** Taps the reward kind: the screen it opens (not started here). */
    static String opened(Activity centre, String kind) {
        AppHost.tap(centre.getWindow().getDecorView(), kind);
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own tap started.
        Intent next = shadowOf(centre).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /**
     * Photographs a certificate for this picture slot: the slot's menu, 从相册选择, and a picture that
     * shows the certificate's text (printed as a code the server's reader takes) picked in the gallery.
     */
    static void photograph(Activity form, int slot, String text) throws Exception {
        AppHost.tap(form.findViewById(slot));
        WaiterTest.press("从相册选择");
        // The pending gallery request, answered below as the gallery would.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // A 300 by 300 QR code with UTF-8 set, so Chinese text in the certificate survives the
        // encoding.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap picture = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // Each module becomes an opaque black or white pixel.
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) picture.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // The slot id is part of the file name, so each slot's picture has its own file.
        File file = new File(form.getCacheDir(), "certificate-" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picture's file URI as the picker's result, which the form then uploads for
        // the server to read.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle();
    }
}
