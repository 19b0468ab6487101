/*
 * Drives the bean-packet flow against the replacement server. It logs in from the me tab and opens
 * the grant screen. It then checks the screen's per-packet cap, a send the server refuses for lack
 * of balance, and a send that succeeds, and follows the new packet into its record and detail
 * screens. Between attempts the test writes the balance straight into the server's user object, so
 * each attempt sees whatever value was set just before it. The @After hook stops the server, so
 * every test begins with a freshly seeded one.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.sendbeans.BeanDetailActivity;
import io.dcloud.H591BDE87.ui.sendbeans.BeanRecordActivity;
import io.dcloud.H591BDE87.ui.sendbeans.GrantBeansActivity;
import server.ReplacementServer;

/** Job 36: send a bean packet from the me tab (limits, check, create), then its record and detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BeanPacketsTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void sendABeanPacketAndSeeItsRecord() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject user = server.user("C10001");
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity grant = Wallet.open(me, "送豆");
        assertTrue(grant instanceof GrantBeansActivity);
        // Nothing is typed until the limits request has returned 200, so the 600-bean cap checked
        // next has already come from the server.
        AppHost.waitUntil("the limits", () -> server.requests().contains("GET /mall/API_CUSENVELOPE_ENVELOPELIMIT 200"));

        AppHost.type(grant, R.id.et_bean_total_num, "4");
        AppHost.type(grant, R.id.et_bean_total_amount, "700");
        // 700 is over the 600.0 cap, so the screen toasts and keeps the send button disabled.
        assertEquals("单笔豆包不可超过600.0粒豆，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(!grant.findViewById(R.id.tv_grant_beans).isEnabled());

        // More than the balance passes the screen's limits; the server's check refuses it.
        user.put("converBeanAmount", 10);
        AppHost.type(grant, R.id.et_bean_total_amount, "20");
        AppHost.tap(grant.getWindow().getDecorView(), "发豆包");
        Wallet.dialogSays("转换豆余额不足");
        // The balance goes back to 1200 so the next attempt can pass the server's check.
        user.put("converBeanAmount", 1200);
        AppHost.idleFor(2000); // a second tap at once counts as a double click

        AppHost.tap(grant.getWindow().getDecorView(), "发豆包");
        AppHost.tap(Wallet.dialogWith("发送给微信好友").getWindow().getDecorView(), "发送给微信好友");
        // 1200 minus the 20-bean packet leaves 1180, so this wait ends only once the server has
        // debited the sender.
        AppHost.waitUntil("the packet", () -> user.getDoubleValue("converBeanAmount") == 1180);
        List<JSONObject> packets = server.list("envelopes");
        // The packet just created is the last entry in the envelopes list.
        JSONObject packet = packets.get(packets.size() - 1);
        assertEquals("C10001", packet.getString("customerCode"));
        assertEquals(4, packet.getIntValue("envelopNum"));
        // Once the send completes, the form resets and a "0" appears among the screen's texts.
        AppHost.waitUntil("the form cleared", () -> AppHost.texts(grant).contains("0"));

        Activity records = Wallet.open(grant, "豆包记录");
        assertTrue(records instanceof BeanRecordActivity);
        Wallet.shows(records, "拼手气豆包");
        assertTrue(AppHost.texts(records).containsAll(List.of("20.0粒", "4个")));
        Activity detail = Wallet.open(records, "查看详情");
        assertTrue(detail instanceof BeanDetailActivity);
        Wallet.shows(detail, "20.0粒");
        // "0人" means nobody has claimed any of the 4 shares yet.
        assertTrue(AppHost.texts(detail).containsAll(List.of("拼手气豆包", "4个", "0人")));
    }
}
