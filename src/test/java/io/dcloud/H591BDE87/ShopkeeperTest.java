package io.dcloud.H591BDE87;

import static io.dcloud.H591BDE87.WaiterTest.dialogShows;
import static io.dcloud.H591BDE87.WaiterTest.press;
import static io.dcloud.H591BDE87.WaiterTest.record;
import static io.dcloud.H591BDE87.WaiterTest.text;
import static io.dcloud.H591BDE87.WaiterTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ResidentApplyAgreementActivity;
import io.dcloud.H591BDE87.view.ShopkeeperApplyDialog;
import server.ReplacementServer;

/** Jobs 70-75: the shopkeeper and shop assistant (店掌柜 / 店小二) from the waiter workspace's grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ShopkeeperTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * Job 70: a waiter of a store not joined yet has the assistant's workspace (店小二, nothing earned); the
     * store's invitation opens the application, which wants the agreement ticked; agreeing joins the store.
     */
    @Test
    public void applyAsShopkeeper() throws Exception {
        ReplacementServer server = AppHost.startServer();
        MainProxyServiceActivity work = WaiterTest.enterWorkspace("13800000003", "pass6789");
        AppHost.waitUntil("the invitation", () -> AppHost.shownDialog() instanceof ShopkeeperApplyDialog);
        AppHost.tap(AppHost.shownDialog().findViewById(R.id.btn_shopkeeper_apply_close));
        Activity assistant = grid(work, "店小二");
        AppHost.waitUntil("the figures", () -> "0.00".equals(text(assistant, R.id.tv_can_withdrawal)));
        assertEquals("店小二", text(assistant, R.id.tv_base_title));
        assertEquals("0 (粒)", text(assistant, R.id.tv_bean_wait_settle));
        assistant.finish();
        AppHost.resume(work);

        AppHost.waitUntil("the invitation again", () -> AppHost.shownDialog() instanceof ShopkeeperApplyDialog);
        AppHost.tap(AppHost.shownDialog().findViewById(R.id.img_adv1));
        Activity apply = AppHost.next(work);
        waitShown(apply, "悦来茶馆");
        assertTrue(AppHost.texts(apply).containsAll(java.util.Arrays.asList("王晓晓", "女", "13800000003", "领班", "长乐街6号")));
        AppHost.tap(apply.findViewById(R.id.tv_agree));
        assertEquals("请勾选店掌柜服务协议", ShadowToast.getTextOfLatestToast());
        AppHost.tap(apply.findViewById(R.id.tv_xieyi));
        assertTrue(AppHost.next(apply) instanceof ResidentApplyAgreementActivity);
        apply.findViewById(R.id.cb_smart_order).performClick();
        AppHost.tap(apply.findViewById(R.id.tv_agree));
        AppHost.waitUntil("the answer", () -> dialogShows("申请已提交，等待审核。"));
        press("知道了");
        assertTrue(apply.isFinishing());
        JSONObject invitation = record(server, "storeJoinApplies", "personId", "P805");
        assertEquals(4, invitation.getIntValue("state"));
        assertTrue(record(server, "stores", "id", "302").getBooleanValue("isJoin"));

        AppHost.backTo(work, apply);
        waitShown(work, "店掌柜");
        AppHost.settle();
        assertTrue(!(AppHost.shownDialog() instanceof ShopkeeperApplyDialog));
    }

    /** Job 71: the shopkeeper's workspace shows the figures of the store's person; the voice notice is turned on. */
    @Test
    public void shopkeeperWorkspace() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity shop = grid(WaiterTest.enterWorkspace("13800000001", "abc12345"), "店掌柜");
        AppHost.waitUntil("the figures", () -> "128.50".equals(text(shop, R.id.tv_can_withdrawal)));
        assertEquals("店掌柜", text(shop, R.id.tv_base_title));
        assertEquals("20.50", text(shop, R.id.tv_cash_wait_settle));
        assertEquals("300 (粒)", text(shop, R.id.tv_bean_wait_settle));
        assertEquals("200 (粒)", text(shop, R.id.tv_bean_already_withdrawal));
        assertEquals("今日进度", text(shop, R.id.tv_pro_sate));
        assertEquals("20笔", text(shop, R.id.tv_pro_end));

        AppHost.tap(shop.findViewById(R.id.settingLayout));
        Activity setting = AppHost.next(shop);
        AppHost.settle();
        AppHost.tap(setting.findViewById(R.id.switchIv));
        AppHost.waitUntil("the setting", () -> record(server, "storeJoinPersons", "personId", "P801").getIntValue("isOpenVoiceRemind") == 1);
    }

    // ---------------------------------------------------------------- acting as the user

    /** The workspace grid's tile with this name: the screen it opens. */
    static Activity grid(MainProxyServiceActivity work, String name) throws Exception {
        waitShown(work, name);
        AppHost.tap(work.getWindow().getDecorView(), name);
        return AppHost.next(work);
    }
}
