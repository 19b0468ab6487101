/*
 * Robolectric tests that log the seeded store in and check its dashboard: the header data, the
 * notices and the notice list, the bottom tabs, and two store states that send the user elsewhere.
 * Merchants.dashboard starts the fake server when none is running. The two redirect tests start it
 * first so they can edit the store record before the login reads it.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.notice.NoticeBigMerchantActivity;
import com.seldenix.space.zh.ui.tools.merchant.MerchantRechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 94: the merchant dashboard: the store's name, beans and newest notices, all notices, the net-pay check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantDashboardTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void showsTheStoreItsBeansAndNotices() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        Merchants.shows(main, "满天星便利店");
        // This is read at once, without waiting, so it relies on the wait for the store name
        // having let the dashboard's data arrive.
        assertEquals("5000", ((TextView) main.findViewById(R.id.tv_merchant_home_total_bean)).getText().toString());
        // The newest notice first: its text, and its title under it.
        Merchants.shows(main, "本月充豆满3000送300");
        // Despite the id's name, this view holds the newest notice's title, while msg2 holds the
        // second notice's text.
        assertEquals("周年庆活动", ((TextView) main.findViewById(R.id.tv_merchant_home_msg1_time)).getText().toString());
        assertEquals("春节期间配送顺延三天", ((TextView) main.findViewById(R.id.tv_merchant_home_msg2)).getText().toString());

        Merchants.tap(main, "本月充豆满3000送300");
        Activity notices = Merchants.opened(main);
        assertTrue(notices instanceof NoticeBigMerchantActivity);
        Merchants.shows(notices, "豆妹提醒.活动通知");
        Merchants.shows(notices, "豆妹提醒.平台公告");

        // The bottom tabs switch the dashboard's pages.
        ViewPager pages = main.findViewById(R.id.vp_home);
        // AppHost.tap finds the tab by its text inside the tab layout; the operations tab is page
        // 3 of the pager and the home tab is page 0.
        AppHost.tap(main.findViewById(R.id.tl_1), "运营");
        assertEquals(3, pages.getCurrentItem());
        assertTrue(AppHost.textView(pages, "平台结算") != null);
        AppHost.tap(main.findViewById(R.id.tl_1), "首页");
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void aStoreWithoutBeansThatHasNotPaidInIsSentToRecharge() throws Exception {
        AppHost.startServer();
        // store() returns the server's own record, so these puts change what the login will load:
        // no beans and never charged is the state that brings up the recharge prompt.
        Merchants.store(Merchants.STORE).fluentPut("ConvertCurrency", 0).fluentPut("Charged", false);
        MainMerchantActivity main = Merchants.dashboard();
        AppHost.waitUntil("the recharge prompt", () -> AppHost.shownDialog() != null
                && AppHost.texts(AppHost.shownDialog().getWindow().getDecorView()).contains("转换豆余额为0，请充值后继续使用"));
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "充值");
        assertTrue(Merchants.opened(main) instanceof MerchantRechargeActivity);
    }

    @Test
    public void aDisabledStoreIsSentBackToTheLogin() throws Exception {
        AppHost.startServer();
        Merchants.store(Merchants.STORE).put("Status", 1);
        MainMerchantActivity main = Merchants.dashboard();
        // dialogSays presses the dialog's OK button; Merchants.opened then waits for the login
        // screen that follows.
        Merchants.dialogSays("此用户或者商户已被禁用");
        assertTrue(Merchants.opened(main) instanceof LoginMerchantActivity);
        assertTrue(!io.dcloud.H591BDE87.app.SwapSpaceApplication.getInstance().getMerchantIsLogin());
    }
}
