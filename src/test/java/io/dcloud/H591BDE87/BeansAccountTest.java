package io.dcloud.H591BDE87;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H591BDE87.ui.account.NewAccountDetailsActivity;

/** Job 31: the me tab's bean count opens the account details, the bean ledger and the cash red envelopes, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BeansAccountTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void beanLedgerFilterAndCashEnvelopes() throws Exception {
        AppHost.startServer();
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        // 1200.0 is the starting balance of user C10001, the same one the other tests start from.
        Wallet.shows(me, "1200.0");
        Activity details = Wallet.open(me, me.findViewById(R.id.lin_me_bean_count));
        assertTrue(details instanceof NewAccountDetailsActivity);
        Wallet.shows(details, "领豆包");
        List<String> shown = AppHost.texts(details);
        // The message lists everything on screen, so a failure shows which rows were missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("充值", "+1000", "兑换", "-100", "+300")));

        // The filter drawer: 充值 keeps only the recharge rows.
        AppHost.tap(details.getWindow().getDecorView(), "筛选");
        AppHost.tap(details.findViewById(R.id.rb_choose_recharge));
        Wallet.shows(details, "充值明细");
        // Both conditions are needed: the recharge row stays and the 领豆包 row goes once the
        // filtered list has loaded.
        AppHost.waitUntil("only the recharge", () -> AppHost.texts(details).contains("+1000") && !AppHost.texts(details).contains("领豆包"));

        // The second tab: the cash red envelopes.
        AppHost.tap(details.getWindow().getDecorView(), "现金红包");
        Wallet.shows(details, "邀请好友奖励");
        assertTrue(AppHost.texts(details).contains("签到红包"));
        // The cash tab lists other rows, so the ledger's +1000 must be gone.
        assertFalse(AppHost.texts(details).contains("+1000"));
    }
}
