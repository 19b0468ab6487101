/*
 * Exercises the bean-transfer screens with four tests: sending by phone, confirming incoming beans
 * on the newer and the older screens, and listing friends who borrowed beans. Each test starts the
 * replacement server, and @After stops it. The sending test seeds a pay password and membership
 * for the sender. It then rejects a short number and an unregistered one, picks a number through
 * the Contacts provider, and enters amounts with payPassword, which opens the pad and taps one
 * digit at a time. The receiving tests log in as the second phone number, whose server data holds
 * a waiting 20-bean transfer.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H591BDE87.ui.tools.BeansNumberActivity;
import io.dcloud.H591BDE87.ui.tools.IWantBeansActivity;
import io.dcloud.H591BDE87.ui.tools.LaiBeansActivity;
import io.dcloud.H591BDE87.ui.tools.LaiBeansContineActivity;
import io.dcloud.H591BDE87.ui.tools.newme.BorrowBeansFriendsActivity;
import server.ReplacementServer;

/** Jobs 33-35: transfer beans by phone, receive incoming beans, the friends who borrowed beans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BeansTransferTest {

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** Job 33: 转豆 checks the phone, shows the receiver's picture, asks the pay password; the beans wait for the receiver. */
    @Test
    public void transferBeansByPhone() throws Exception {
        ReplacementServer server = AppHost.startServer();
        JSONObject sender = server.user("C10001");
        sender.put("payPassWord", "135790");
        sender.put("isVip", 1); // 转豆 is shown to members only
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity phone = Wallet.open(me, "转豆");
        assertTrue(phone instanceof IWantBeansActivity);

        // Seven digits is too short, so the screen toasts before asking the server anything.
        AppHost.type(phone, R.id.et_i_wan_beans_phone, "1380000");
        AppHost.tap(phone.getWindow().getDecorView(), "下一步");
        assertEquals("手机号码长度不够", ShadowToast.getTextOfLatestToast());
        // This number is well formed, so the check reaches the server, which reports it as not a
        // member.
        AppHost.type(phone, R.id.et_i_wan_beans_phone, "13900000009");
        AppHost.tap(phone.getWindow().getDecorView(), "下一步");
        Wallet.dialogSays("该手机号未注册会员");

        // The phone comes from the contacts: the picker lists them, the chosen number fills the field.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The Contacts provider has to be registered under the contacts authority before the
        // picker opens, or the picker's query would not reach it.
        Activity contacts = Wallet.open(phone, phone.findViewById(R.id.img_look_contact));
        // The picker is granted its permissions so that it can query the contacts.
        AppHost.allowPermissions(contacts);
        Wallet.shows(contacts, "王晓晓");
        AppHost.tap(contacts.getWindow().getDecorView(), "王晓晓");
        assertTrue(contacts.isFinishing());
        AppHost.backTo(phone, contacts);
        // The provider returns "+86 138 0000 0003", and the field ends up holding "13800000003",
        // so the picker strips the country prefix and the spaces.
        assertEquals("13800000003", ((EditText) phone.findViewById(R.id.et_i_wan_beans_phone)).getText().toString());
        AppHost.tap(phone.getWindow().getDecorView(), "下一步");
        // The amount screen starts only after the number has been checked asynchronously, hence
        // the wait on the next started activity.
        AppHost.waitUntil("the amount screen", () -> shadowOf(phone).peekNextStartedActivity() != null);
        Activity amount = AppHost.next(phone);
        assertTrue(amount instanceof BeansNumberActivity);
        assertTrue(AppHost.texts(amount).contains("13800000003"));

        // More than the balance: the server refuses, nothing moves.
        AppHost.type(amount, R.id.et_i_want_to_beans_amount, "5000");
        payPassword(amount, "135790");
        Wallet.dialogSays("转换豆余额不足");
        AppHost.type(amount, R.id.et_i_want_to_beans_amount, "50");
        // With a valid amount of 50, a wrong password is the only reason left for a refusal.
        payPassword(amount, "111111");
        Wallet.dialogSays("支付密码错误");
        payPassword(amount, "135790");
        Wallet.dialogSays("转豆成功");
        // 1200 minus 50 leaves 1150 with the sender.
        assertEquals(1150.0, sender.getDoubleValue("converBeanAmount"), 0);
        JSONObject receiver = server.user("C10003");
        // The receiver's balance reads 45 while the 50 sent sit in noGetBeanNum, so the beans wait
        // for confirmation instead of arriving at once.
        assertEquals(45.0, receiver.getDoubleValue("converBeanAmount"), 0);
        assertEquals(50, receiver.getIntValue("noGetBeanNum"));
    }

    /** Job 34: 来豆啦 shows the waiting transfer; confirming it moves the beans in, once. */
    @Test
    public void receiveIncomingBeans() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity me = AppHost.loginFromMeTab("13800000002", "abc12345");
        // This screen is reached through the laidoula view rather than through a text label.
        Activity incoming = Wallet.open(me, me.findViewById(R.id.laidoula));
        assertTrue(incoming instanceof LaiBeansActivity);
        Wallet.shows(incoming, "转换豆：20粒");
        assertTrue(AppHost.texts(incoming).contains("还你的豆"));
        AppHost.tap(incoming.getWindow().getDecorView(), "确认收豆");
        Wallet.dialogSays("收豆成功");
        JSONObject user = server.user("C10002");
        // The 20 waiting beans move into the balance, and the waiting count drops to 0.
        assertEquals(20.0, user.getDoubleValue("converBeanAmount"), 0);
        assertEquals(0, user.getIntValue("noGetBeanNum"));
        // Confirming changes the stored transfer's state to "2".
        assertEquals("2", server.list("transfers").get(0).getString("state"));
        Wallet.shows(incoming, "转换豆：0粒");
        // With nothing left waiting, the confirm button is disabled, which blocks a second
        // receipt.
        assertTrue(!incoming.findViewById(R.id.btn_confirm_bean).isEnabled());
    }

    /** Job 34, the older confirm screen, started as the older 来豆 screen starts it for a list of transfers. */
    @Test
    public void receiveIncomingBeansOneByOne() throws Exception {
        ReplacementServer server = AppHost.startServer();
        Activity me = AppHost.loginFromMeTab("13800000002", "abc12345");
        // The screen is given transfer number 1 under both keys, once as a string and once as an
        // array, together with a refund detail id of 0 and an industry code of 4.
        Intent intent = new Intent(me, LaiBeansContineActivity.class).putExtra("mtransferSysNos", "1")
                .putExtra("mTransferSysNos", new String[]{"1"}).putExtra("refunds_detail_ids", 0).putExtra("industry_code", 4);
        Activity confirm = AppHost.start(intent);
        Wallet.shows(confirm, "转换豆：20粒");
        assertTrue(AppHost.texts(confirm).contains("待确认收豆"));
        AppHost.tap(confirm.findViewById(R.id.btn_confirm_bean3));
        Wallet.dialogSays("收豆成功");
        assertEquals(20.0, server.user("C10002").getDoubleValue("converBeanAmount"), 0);
        // After confirming, the screen starts another instance of itself.
        assertTrue(AppHost.next(confirm) instanceof LaiBeansContineActivity); // the single transfer's record
        // The list is done: a second tap sends nothing.
        AppHost.tap(confirm.findViewById(R.id.btn_confirm_bean3));
        // Exactly one GETTRANSFERBEAN request exists across the whole test, so the second tap
        // reached no server.
        assertEquals(1, server.requests().stream().filter(q -> q.contains("GETTRANSFERBEAN")).count());
    }

    /** Job 35: 借豆 lists the friends who borrowed beans, with how many. */
    @Test
    public void friendsWhoBorrowedBeans() throws Exception {
        AppHost.startServer();
        Activity me = AppHost.loginFromMeTab("13800000001", "abc12345");
        Activity friends = Wallet.open(me, "借豆");
        assertTrue(friends instanceof BorrowBeansFriendsActivity);
        Wallet.shows(friends, "王晓晓");
        // Borrowed amounts are shown with a leading plus, and fractions are kept, as in +12.5.
        assertTrue(AppHost.texts(friends).toString(), AppHost.texts(friends).contains("+30"));
        assertTrue(AppHost.texts(friends).contains("+12.5"));
    }

    /** The phone's contacts: one entry per number (name, number, no photo). */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so the four values land in the requested
            // columns by position only. The selection is ignored, so every query returns this same
            // single row.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{"王晓晓", "+86 138 0000 0003", 0, 3});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries: it reports no type, and inserts, deletes and
            // updates return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Confirms the amount and types the six digits on the pay-password pad that pops up. */
    private static void payPassword(Activity amount, String digits) {
        AppHost.tap(amount.getWindow().getDecorView(), "确认转豆");
        // The most recently shown popup is taken to be the password pad opened by the tap above.
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pad.isShowing());
        View keys = pad.getContentView();
        // Each digit is tapped by finding the key whose label is that digit.
        for (char c : digits.toCharArray()) AppHost.tap(keys, String.valueOf(c));
    }
}
