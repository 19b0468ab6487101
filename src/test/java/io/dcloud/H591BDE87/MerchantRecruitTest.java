/*
 * Tests of two value-added screens, opened by a plain intent after a store login. One buys the
 * recruitment service at the price the server configures and is refused when beans fall short; the
 * other lists the waiter jobs. Merchants.dashboard is called only for the logged-in state it
 * leaves behind.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.seldenix.space.zh.ui.zengzhi.WaiterAllJobListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.ui.zengzhi.WaiterDirectemploymentActivity;
import io.dcloud.H591BDE87.ui.zengzhi.WaiterRecruitBuyActivity;

/**
 * Job 103: the store buys the waiter-recruitment service with its beans, and sees the jobs on
 * offer. Nothing opens these screens in either tree: they are started as a plain intent would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MerchantRecruitTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void buysTheServiceAtTheConfiguredPriceOnlyWithEnoughBeans() throws Exception {
        Merchants.dashboard();
        Activity service = Merchants.start(WaiterDirectemploymentActivity.class);
        // A completed picture request in the fake server's log marks the screen as having loaded
        // its content.
        AppHost.waitUntil("the service's pictures", () -> AppHost.server().requests().contains("GET /wximg/nRecruit_06.jpg 200"));
        Merchants.tap(service, "立即购买");
        Activity buy = Merchants.opened(service);
        assertTrue(buy instanceof WaiterRecruitBuyActivity);
        EditText price = buy.findViewById(R.id.et_merchant_recharge_number);
        // The price field is filled from the server's configuration, 300 beans here.
        AppHost.waitUntil("the configured price", () -> "300".equals(price.getText().toString()));

        // Too few beans: refused, nothing taken.
        Merchants.store(Merchants.STORE).put("ConvertCurrency", 200);
        // 200 beans is below the 300 price, so the purchase is refused and the balance on the
        // server stays 200.
        Merchants.tap(buy, "购买");
        Merchants.dialogSays("转换豆不足!");
        assertEquals(200, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));

        Merchants.store(Merchants.STORE).put("ConvertCurrency", 5000);
        Merchants.tap(buy, "购买");
        AppHost.waitUntil("the purchase", () -> Merchants.store(Merchants.STORE).getBooleanValue("BuyRecruit"));
        // 5000 - 300 = 4700 beans are left after the purchase.
        assertEquals(4700, Merchants.store(Merchants.STORE).getIntValue("ConvertCurrency"));
    }

    @Test
    public void listsTheWaiterJobsOnOffer() throws Exception {
        Merchants.dashboard();
        Activity jobs = Merchants.start(WaiterAllJobListActivity.class);
        // The listing shows each job's category, pay, experience and education from the server's
        // seed.
        Merchants.shows(jobs, "零售");
        Merchants.shows(jobs, "【20-25元/时】");
        Merchants.shows(jobs, "餐饮");
        Merchants.shows(jobs, "【4000-5000】");
        Merchants.shows(jobs, "1年以上");
        Merchants.shows(jobs, "高中");
    }
}
