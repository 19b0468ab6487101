/*
 * Robolectric tests that log in from the me tab and then drive the customer-service dialogs and
 * the help-centre web screens. Each screen is checked by the URL its first WebView last loaded,
 * read through page(). The page script's calls are imitated by js(), which invokes a method on the
 * WebView's "control" JavaScript interface by reflection and then idles the looper. The screen
 * that call starts is then taken with AppHost.next. After every test, stop() shuts down the server
 * that the login started.
 */
package io.dcloud.H591BDE87;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import io.dcloud.H591BDE87.ui.help.HelpCenterAccountActivity;
import io.dcloud.H591BDE87.ui.help.HelpCenterDetailActivity;
import io.dcloud.H591BDE87.ui.help.HelpCenterSecondActivity;
import io.dcloud.H591BDE87.ui.tools.myset.HelpCenterMeActivity;

/** Jobs: contact customer service from the me tab; the help centre and its second level and detail pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class HelpAndServiceTest {

    @After
    public void stop() {
        // Runs after every test, including failed ones, so the next test's login starts its own
        // server.
        AppHost.stopServer();
    }

    @Test
    public void contactCustomerServiceByWeChatOrPhone() throws Exception {
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.getWindow().getDecorView(), "联系客服");
        Dialog service = AppHost.shownDialog();

        // WeChat is not installed here: the SDK sends nothing, the dialog closes and no screen opens.
        AppHost.tap(service.getWindow().getDecorView(), "微信客服");
        assertFalse(service.isShowing());
        // peekNextStartedActivity leaves the queue alone; null means the WeChat choice started
        // nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());

        AppHost.tap(main.getWindow().getDecorView(), "联系客服");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "电话客服");
        AppHost.tap(AppHost.shownDialog().getWindow().getDecorView(), "呼叫");
        // The phone choice asks for CALL_PHONE before any intent is started, so no dial intent can
        // be queued yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Only once the permission is granted does the dial intent appear in the started-activity
        // queue read below.
        AppHost.allowPermissions(main);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the app's own data, so this pins the exact customer-service number
        // it dials.
        assertEquals("tel:400-0000000", dial.getDataString());
    }

    @Test
    public void helpCentreFromTheMeTabToADetailPage() throws Exception {
        Activity main = AppHost.loginFromMeTab("13800000001", "abc12345");
        AppHost.tap(main.getWindow().getDecorView(), "帮助中心");
        HelpCenterMeActivity help = (HelpCenterMeActivity) AppHost.next(main);
        // The help centre's page URL is built on the shop's static host.
        assertEquals("https://wsc.shop.example/appstaticIndex/helpCens.html", page(help));

        // The page calls the app through its "control" object.
        js(help, "showHelpLis", "account");
        HelpCenterSecondActivity second = (HelpCenterSecondActivity) AppHost.next(help);
        // The "account" argument given to showHelpLis ends up as the last path segment of the
        // second-level URL.
        assertEquals("https://wsc.shop.example/appstaticIndex/account", page(second));
        js(second, "showHelps", "12");
        HelpCenterDetailActivity detail = (HelpCenterDetailActivity) AppHost.next(second);
        // The id "12" passed to showHelps becomes the last path segment of the detail page's URL.
        assertEquals("http://help.example/HelpView/12", page(detail));
    }

    @Test
    public void accountHelpCentreInTheAgentWebStandIn() throws Exception {
        AppHost.loginFromMeTab("13800000001", "abc12345");
        // As the small shop's account centre opens it.
        Activity help = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HelpCenterAccountActivity.class));
        assertEquals("https://assets.example/SSLRes/help/help_center2.html", page(help));

        js(help, "showHelpLis", "7");
        // AppHost.next takes the second-level screen from the help screen's queue, so the next
        // started screen read from help is the detail page.
        HelpCenterSecondActivity second = (HelpCenterSecondActivity) AppHost.next(help);
        assertEquals("https://shop.example/appstaticIndex/7", page(second));
        // showHelps is called on the account screen's own control object, so the detail page opens
        // straight from it rather than from the second level.
        js(help, "showHelps", "8");
        assertEquals("http://help.example/HelpView/8", page(AppHost.next(help)));
    }

    /** The URL the screen's web view loaded. */
    private static String page(Activity screen) {
        // Only the first WebView found under the decor view counts; a screen with more than one
        // web view reports that first one.
        return shadowOf(AppHost.first(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /** What the page's script does: calls the screen's "control" object. */
    private static void js(Activity screen, String method, String id) throws Exception {
        WebView web = AppHost.first(screen.getWindow().getDecorView(), WebView.class);
        // Null here means no interface was added under the name "control", and the next line fails
        // on it.
        Object control = shadowOf(web).getJavascriptInterface("control");
        Method m = control.getClass().getMethod(method, String.class);
        // Invoking a public method reflectively still fails with IllegalAccessException when its
        // class is not public; setAccessible lifts that check.
        m.setAccessible(true);
        m.invoke(control, id);
        // Lets work the call posts to the main looper run, so the screen it starts is queued
        // before the caller looks for it.
        AppHost.idle();
    }
}
