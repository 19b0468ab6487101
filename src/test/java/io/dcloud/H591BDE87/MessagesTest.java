/*
 * Drives the logged-in app under Robolectric against a ReplacementServer. One test opens the
 * service-message summary from the home tab, then reads the deal list and the promotion list. It
 * then reopens the summary from the me tab to check that the deal row's unread dot is gone. The
 * other test puts a popup on the user's server record before login and follows the card the
 * application starts. Each test starts its own server, and the @After hook stops it.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import io.dcloud.H591BDE87.ui.tools.newme.PreferentialDigPromotingActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ServiceMessageActivity;
import io.dcloud.H591BDE87.ui.tools.newme.TransactionNoticeActivity;
import io.dcloud.H591BDE87.ui.trips.MessageTripsActivity;
import server.ReplacementServer;

/** Job: read the service messages (home title and me tab), and the server's popup card after login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MessagesTest {

    /**
     * Runs after every test, passed or failed, so a server started in one test is not left running
     * into the next.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void readingADealMessageMarksItRead() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        Screens.selectTab(main, "首页");
        AppHost.tap(main.findViewById(R.id.ib_right_home_menu));
        ServiceMessageActivity messages = (ServiceMessageActivity) AppHost.next(main);
        AppHost.waitUntil("the summary", () -> AppHost.texts(messages).contains("您的订单已发货，请留意查收"));
        assertTrue(AppHost.texts(messages).contains("美味零食全场满99减20"));
        // The dot is expected here because the deal message is still unread; the same dot is
        // asserted GONE at the end, once the deal list has been opened.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.img_transaction_notice_dian).getVisibility());

        // The summary screen stays under the deal list, so its decor view can still be tapped to
        // open the next list without going back first.
        AppHost.tap(messages.getWindow().getDecorView(), "交易通知");
        TransactionNoticeActivity deals = (TransactionNoticeActivity) AppHost.next(messages);
        AppHost.waitUntil("the deal list", () -> AppHost.texts(deals).contains("订单已发货"));
        // Opening the deal list must set read to 1 on the server's third message record; the check
        // is polled rather than asserted once, so the update may land after the list appears.
        AppHost.waitUntil("read on the server", () -> server.list("messages").get(2).getIntValue("read") == 1);

        AppHost.tap(messages.getWindow().getDecorView(), "优惠促销");
        PreferentialDigPromotingActivity promotions = (PreferentialDigPromotingActivity) AppHost.next(messages);
        AppHost.waitUntil("the promotions", () -> AppHost.texts(promotions).contains("零食节"));

        // Opened again from the me tab, the deal row has no unread dot.
        Screens.selectTab(main, "我的");
        AppHost.tap(main.findViewById(R.id.tv_me_message));
        ServiceMessageActivity again = (ServiceMessageActivity) AppHost.next(main);
        AppHost.waitUntil("the summary", () -> AppHost.texts(again).contains("您的订单已发货，请留意查收"));
        assertEquals(View.GONE, again.findViewById(R.id.img_transaction_notice_dian).getVisibility());
    }

    @Test
    public void theServersPopupCardShowsAfterLogin() throws Exception {
        ReplacementServer server = AppHost.startServer();
        // The popup is stored before login so it is already on the record when the app logs in;
        // with jumpType "8", tapping the card is expected to start the screen asserted at the end.
        server.user("C10001").put("popup", new JSONObject().fluentPut("title", "春季上新").fluentPut("msg", "新品八折，快来看看")
                .fluentPut("jumpType", "8").fluentPut("detailList", new JSONArray()));
        AppHost.loginFromMeTab("13800000001", "abc12345");

        // The application opens the card from the home tab, outside any screen.
        AppHost.waitUntil("the popup card", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Robolectric only records the intents the application starts, so the card is taken off
        // that queue and launched by hand with AppHost.start before its texts can be read.
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageTripsActivity.class.getName(), card.getComponent().getClassName());
        Activity trips = AppHost.start(card);
        assertTrue(AppHost.texts(trips).containsAll(Arrays.asList("春季上新", "新品八折，快来看看")));

        AppHost.tap(trips.findViewById(R.id.root_rl));
        // The next intent is read from the card activity's own shadow, since the tap starts the
        // screen from it.
        assertEquals("io.dcloud.H591BDE87.ui.mall.SpikeActivity", shadowOf(trips).getNextStartedActivity().getComponent().getClassName());
    }
}
