/*
 * Tests of the partner programme on the dashboard's value-added tab, for the seeded store that is
 * already a partner and for a second seeded store that is not. Both switch tabs and draw frames
 * with Merchants.frames so the pager settles, then follow each tap to the screen it starts. The
 * partner's share-code picture is checked through the fake server's request log rather than on
 * screen.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.merchant.MyBenefitActivity;
import com.seldenix.space.zh.ui.merchant.MyMerchantActivity;
import com.seldenix.space.zh.ui.zengzhi.HeHuoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;

/** Job 102: the value-added tab's partner programme, a partner's stores and profit report, and a store on its way to becoming one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantPartnerTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void aPartnerSeesTheStoresItBroughtAndItsShareOfTheirRecharges() throws Exception {
        MainMerchantActivity main = Merchants.dashboard();
        AppHost.tap(main.findViewById(R.id.tl_1), "增值服务");
        // Without drawn frames the pager's page change does not run, and the partner entry would
        // not be found.
        Merchants.frames(main);
        Merchants.shows(main, "我是合伙人");
        // The login leaves the store's organ number in the application singleton; 9001 is the
        // seeded store's value.
        assertEquals("9001", SwapSpaceApplication.getInstance().getOrganSysNo());
        Merchants.tap(main, "我是合伙人");
        Activity partner = Merchants.opened(main);
        assertTrue(partner instanceof HeHuoActivity);
        // An existing partner gets no progress block; the second test checks the opposite case.
        assertEquals(View.GONE, partner.findViewById(R.id.partner_top_progress).getVisibility());

        // 我的二维码: the partner's share code as a picture.
        AppHost.waitUntil("the share code", () -> ((TextView) partner.findViewById(R.id.tv_partner_money)).getText().length() > 0);
        Merchants.tap(partner, "我的二维码");
        // The request log holds entries as method, path and status, so this proves the picture was
        // fetched with a 200.
        AppHost.waitUntil("the code's picture", () -> AppHost.server().requests().contains("GET /UploadFiles/PartnerQCode/HH0501.png 200"));
        // The dialog is closed so later taps reach the partner screen rather than the dialog.
        AppHost.shownDialog().dismiss();

        Merchants.tap(partner, "我的商户");
        Activity stores = Merchants.opened(partner);
        assertTrue(stores instanceof MyMerchantActivity);
        Merchants.shows(stores, "商户名称：百味小厨");
        Merchants.shows(stores, "商户编号：S0502");
        Merchants.shows(stores, "活跃度：1200元");
        Merchants.shows(stores, "创建时间：2024-03-02 10:00:00");

        Merchants.tap(partner, "我的分享");
        Activity benefit = Merchants.opened(partner);
        assertTrue(benefit instanceof MyBenefitActivity);
        Merchants.shows(benefit, "充值分润报表");
        Merchants.shows(benefit, "百味小厨");
        Merchants.shows(benefit, "合伙收益：6元");
        Merchants.shows(benefit, "充值金额：1200元");
        Merchants.shows(benefit, "充值时间：2024-03-08 10:20:30");
        Merchants.shows(benefit, "获转换豆：60");
        Merchants.shows(benefit, "分润时间：2024-03-09");
    }

    @Test
    public void aStoreThatIsNotYetAPartnerSeesHowFarItHasCome() throws Exception {
        // Logs in a different seeded store by its user name, with the shared password.
        MainMerchantActivity main = Merchants.dashboard("bwx0502");
        AppHost.tap(main.findViewById(R.id.tl_1), "增值服务");
        Merchants.frames(main);
        Merchants.shows(main, "一键升为合伙人");
        Merchants.tap(main, "一键升为合伙人");
        Activity partner = Merchants.opened(main);
        assertTrue(partner instanceof HeHuoActivity);
        // Worked numbers: 1200 of the 3000 yuan threshold recharged leaves 1800, and 1200 / 3000
        // is 40 percent, the bar's progress checked below.
        Merchants.shows(partner, "已充值1200元，还差1800元，即可成为合伙人！");
        assertEquals(View.VISIBLE, partner.findViewById(R.id.partner_top_progress).getVisibility());
        assertEquals(40, ((ProgressBar) partner.findViewById(R.id.pb_pragress_mini)).getProgress());

        Merchants.tap(partner, "升级条件");
        AppHost.waitUntil("the conditions", () -> AppHost.shownDialog() != null
                && AppHost.textView(AppHost.shownDialog().getWindow().getDecorView(), "您累计充值满3000元现金") != null);
        assertNotNull(AppHost.textView(AppHost.shownDialog().getWindow().getDecorView(), "即可申请成为合伙人"));
        AppHost.shownDialog().dismiss();

        // Until then its stores and shares stay closed.
        assertTrue(!partner.findViewById(R.id.dct_hehuo_my_merchant).hasOnClickListeners());
        // With no click listener these entries are left inert rather than opening a screen.
        assertTrue(!partner.findViewById(R.id.dct_hehuo_my_shared).hasOnClickListeners());
    }
}
