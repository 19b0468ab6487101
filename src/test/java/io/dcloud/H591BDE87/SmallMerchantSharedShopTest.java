/*
 * Robolectric tests for the small merchant's shared shop, driven mostly through the Merchants
 * helpers. Each test reaches the dashboard's share bar through shareBar, opens one screen after
 * another, and checks their texts. The withdrawal checks read the server's shopWithdrawals records
 * and keep only shop 502's, using withdrawals. One test adds fifteen withdrawal records before any
 * screen loads, so the list has to fetch a second page. The @After method stops the server after
 * every test.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.AccountCenterActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.DistributeRecordActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.PutForwardActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.RequestMoneySmallMerchantSharedActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.UmulativeIncomeActivity;

import io.dcloud.H591BDE87.ui.share.SharingForwardActivity;
import io.dcloud.H591BDE87.ui.share.WayForwardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 113: the small merchant's shared shop (小店): its account centre, income, withdrawal, share records and ways to share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantSharedShopTest {

    @After
    public void stop() {
        // Runs even when a test fails, so each test's server stops with it.
        AppHost.stopServer();
    }

    @Test
    public void theAccountCentreItsIncomeAndAWithdrawal() throws Exception {
        MainSmallMerchantActivity main = shareBar();
        Merchants.tap(main, "账户中心");
        AccountCenterActivity centre = (AccountCenterActivity) Merchants.opened(main);
        Merchants.shows(centre, "小王的小店");
        Merchants.shows(centre, "6.45");

        Merchants.tap(centre, "累积收入");
        Activity income = Merchants.opened(centre);
        assertTrue(income instanceof UmulativeIncomeActivity);
        Merchants.shows(income, "不粘炒锅 32cm");
        AppHost.backTo(centre, income);

        Merchants.tap(centre, "申请提现");
        RequestMoneySmallMerchantSharedActivity withdraw = (RequestMoneySmallMerchantSharedActivity) Merchants.opened(centre);
        Merchants.shows(withdraw, "可提现金额6.45元");
        Merchants.shows(withdraw, "王小二");
        Merchants.tap(withdraw, "提现");
        // An empty amount is refused by a toast before anything is sent.
        Merchants.toast("请输入提现金额");
        Merchants.type(withdraw, R.id.et_request_alipay_money, "10");
        Merchants.tap(withdraw, "提现");
        // 10 is more than the 6.45 available, so a dialog refuses it.
        Merchants.dialogSays("提现金额超过可提现金额6.45元");
        // No record is stored for the refused amount.
        assertEquals(0, withdrawals().size());

        Merchants.type(withdraw, R.id.et_request_alipay_money, "5");
        Merchants.tap(withdraw, "提现");
        // The dialog's texts are joined into one string because the message can be split over
        // several views.
        AppHost.waitUntil("the withdrawal's answer", () -> AppHost.shownDialog() != null
                && String.join("", AppHost.texts(AppHost.shownDialog().getWindow().getDecorView())).contains("提现申请已提交，提现5.00元到支付宝13900000503"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "返回");
        // Leaving through the dialog gives the opener result code 10038.
        assertEquals(10038, shadowOf(withdraw).getResultCode());
        // The first record for shop 502 holds the 5.00 that was accepted.
        assertEquals(5.0, withdrawals().get(0).getDoubleValue("amount"), 0.001);
    }

    @Test
    public void pagesThroughItsWithdrawals() throws Exception {
        MainSmallMerchantActivity main = shareBar();
        // Days 1 to 15 give serials ending 101 to 115, and %02d pads the day, so day 5 becomes
        // "-05".
        for (int day = 1; day <= 15; day++) {
            Merchants.records("shopWithdrawals").add(JSONObject.parseObject("{shopId: 502, amount: 1.0, status: 1, withState: '已到账', failMsg: ''}")
                    .fluentPut("serialNumber", "W2024040" + (100 + day)).fluentPut("withdrawTime", String.format("2024-04-%02d 09:00:00", day)));
        }
        Merchants.tap(main, "账户中心");
        Activity centre = Merchants.opened(main);
        Merchants.tap(centre, R.id.ll_acount_center_already_put_forward);
        Activity records = Merchants.opened(centre);
        assertTrue(records instanceof PutForwardActivity);
        // Day 15, the latest, shows on the first page.
        Merchants.shows(records, "2024-04-15 09:00:00");
        // Scrolled to the end, the second page brings the five earliest.
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Each poll scrolls further down, so the condition keeps pushing the list until the next
        // load brings day 1.
        AppHost.waitUntil("the earliest withdrawal", () -> {
            list.scrollBy(0, 400);
            return AppHost.texts(records).contains("2024-04-01 09:00:00");
        });
    }

    @Test
    public void sharesAgainFromItsShopAndSeesWhatItCanShare() throws Exception {
        MainSmallMerchantActivity main = shareBar();
        Merchants.tap(main, "我的店铺");
        DistributeRecordActivity shop = (DistributeRecordActivity) Merchants.opened(main);
        Merchants.shows(shop, "小王的小店");
        // The shared activity must appear as a row in the shop's list before sharing it again.
        Merchants.row(shop.findViewById(R.id.swipe_target), "不粘炒锅直降70元");
        Merchants.tap(shop, "再次分享");
        Activity way = Merchants.opened(shop);
        assertTrue(way instanceof WayForwardActivity);
        Merchants.shows(way, "不粘炒锅直降70元");
        Merchants.shows(way, "厨房焕新");
        // Returning to the dashboard finishes the shop screen, so the next tap acts on the
        // dashboard.
        AppHost.backTo(main, shop);

        Merchants.tap(main, "传递");
        Activity acts = Merchants.opened(main);
        assertTrue(acts instanceof SharingForwardActivity);
        Merchants.shows(acts, "传递，得朋友购买额5%的奖励！");
        Merchants.shows(acts, "坚果节 全场八折");
    }

    /** The dashboard's 分享: the store's shop is looked up by its phone and the share bar shows. */
    static MainSmallMerchantActivity shareBar() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        // The bean total is waited on as the sign that the dashboard has loaded before 分享 is
        // tapped.
        Merchants.shows(main, "2000豆");
        Merchants.tap(main, "分享");
        // The bar's visibility is the only signal that the lookup finished.
        AppHost.waitUntil("the share bar", () -> main.findViewById(R.id.ll_share_bottom).getVisibility() == android.view.View.VISIBLE);
        return main;
    }

    private static List<JSONObject> withdrawals() {
        List<JSONObject> mine = new java.util.ArrayList<>();
        // Only shop 502's records are kept, so withdrawals made by other shops do not count.
        for (JSONObject w : Merchants.records("shopWithdrawals")) if (w.getIntValue("shopId") == 502) mine.add(w);
        return mine;
    }
}
