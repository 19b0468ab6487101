/*
 * Checks the small merchant's dashboard against the server's data. The first test reads the store
 * name, the bean and money totals, the notice lines, the share-out picture and the deposit button,
 * then follows a notice and the 库存 tab to their screens. The second disables the store on the
 * server before the dashboard opens, and expects a dialog, a return to the merchant login and a
 * cleared login flag. Both tests reach the dashboard through Merchants.smallDashboard.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.notice.NoticeSmallMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantStockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 106: the small merchant's dashboard after the merchant login (store type 5): its store, beans, money and notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmallMerchantDashboardTest {

    @After
    public void stop() {
        // JUnit runs this after every test, pass or fail, so a server one test started is stopped
        // before the next test runs.
        AppHost.stopServer();
    }

    @Test
    public void showsTheStoreItsBeansMoneyAndNotices() throws Exception {
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        Merchants.shows(main, "小王副食店");
        assertEquals("2000豆", text(main, R.id.tv_merchant_home_total_bean));
        assertEquals("86.5元", text(main, R.id.tv_small_merchant_money));
        // The newest notice first, its title under it; the share-out activity's picture, as the advert page has it on.
        assertEquals("分享小店赢取红包奖励", text(main, R.id.tv_merchant_home_msg1));
        assertEquals("瓜分红包", text(main, R.id.tv_merchant_home_msg1_time));
        assertEquals("每周二、周五统一配送补货", text(main, R.id.tv_merchant_home_msg2));
        // The picture's visibility is polled rather than checked once, so the test does not fail
        // while it is still hidden.
        AppHost.waitUntil("the share-out picture", () -> main.findViewById(R.id.img_partition_small_store).getVisibility() == View.VISIBLE);
        assertEquals("信用押金", text(main, R.id.btn_small_merchant_deposit_form));

        Merchants.tap(main, "分享小店赢取红包奖励");
        Activity notices = Merchants.opened(main);
        assertTrue(notices instanceof NoticeSmallMerchantActivity);
        Merchants.shows(notices, "每周二、周五统一配送补货");

        // The other bottom tabs open their screens.
        AppHost.tap(main.findViewById(R.id.tl_1), "库存");
        assertTrue(Merchants.opened(main) instanceof SmallMerchantStockActivity);
    }

    @Test
    public void aDisabledStoreIsSentBackToTheLogin() throws Exception {
        // Started here, ahead of the dashboard, so the store record already has Status 1 when the
        // dashboard is opened.
        AppHost.startServer();
        Merchants.store(Merchants.SMALL_STORE).put("Status", 1);
        MainSmallMerchantActivity main = Merchants.smallDashboard();
        Merchants.dialogSays("此用户或者商户已被禁用");
        assertTrue(Merchants.opened(main) instanceof LoginMerchantActivity);
        assertTrue(!io.dcloud.H591BDE87.app.SwapSpaceApplication.getInstance().getMerchantIsLogin());
    }

    /**
     * Other small-merchant tests share this helper. The cast throws ClassCastException if the id
     * is not a TextView, and a missing view gives a NullPointerException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
