package io.dcloud.H591BDE87;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.ui.login.mechanism.LoginMechanismActivity;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.dcloud.H591BDE87.utils.CodeUtils;

/** How the merchant tests reach the merchant screens and read them, as a store's user would. */
final class Merchants {
    /** The seeded store (满天星便利店) and its login. */
    static final String STORE = "501";
    static final String USER = "mtx0501";
    static final String PASSWORD = "abc12345";
    static final String PHONE = "13900000501";
    /** The seeded small merchant (store type 5) and its login. */
    static final String SMALL_STORE = "503";
    static final String SMALL_USER = "xwd0503";

    /** The seeded organ (西湖区运营中心) and its login. */
    static final String ORGAN_ID = "3101";
    static final String ORGAN_USER = "xh31";
    static final String ORGAN_PASSWORD = "org12345";
    static final String ORGAN_PHONE = "13900000031";

    private Merchants() {
    }

    /** An older-tree screen started as its caller starts it: a plain intent (goToActivity). */
    static Activity start(Class<? extends Activity> screen) throws Exception {
        // The server is only started when none runs, so records a test has already added stay in
        // place.
        if (AppHost.server() == null) AppHost.startServer();
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The merchant login, as the discover tab's 商家 opens it while no store is logged in. */
    static LoginMerchantActivity loginScreen() throws Exception {
        return (LoginMerchantActivity) start(LoginMerchantActivity.class);
    }

    /** Logs the seeded store in with its password and picture code; the dashboard it opens. */
    static MainMerchantActivity dashboard() throws Exception {
        return dashboard(USER);
    }

    /** Logs a seeded store in by its user name (all seeded stores have the same password). */
    static MainMerchantActivity dashboard(String user) throws Exception {
        Activity main = login(user);
        assertTrue("opened " + main, main instanceof MainMerchantActivity);
        return (MainMerchantActivity) main;
    }

    /** The seeded small merchant (store type 5, 小王副食店) logs in; its dashboard. */
    static MainSmallMerchantActivity smallDashboard() throws Exception {
        Activity main = login(SMALL_USER);
        assertTrue("opened " + main, main instanceof MainSmallMerchantActivity);
        return (MainSmallMerchantActivity) main;
    }

    /** Logs a seeded store in by its user name with its password and picture code; the screen the login opens. */
    static Activity login(String user) throws Exception {
        LoginMerchantActivity login = loginScreen();
        type(login, R.id.et_login_username, user);
        type(login, R.id.et_login_password, PASSWORD);
        // The picture code is read from the same CodeUtils instance that drew it, so it matches
        // the one on screen.
        type(login, R.id.et_login_merchant_pic_code, CodeUtils.getInstance().getCode());
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        // The screen opened depends on the store. The callers check for a store's or a small
        // merchant's dashboard.
        return opened(login);
    }

    /** Logs the seeded organ in from its login screen (which the discover tab's 运营中心 opens); the dashboard it opens. */
    static MainMechanismActivity organDashboard() throws Exception {
        Activity login = start(LoginMechanismActivity.class);
        type(login, R.id.et_login_id, ORGAN_ID);
        type(login, R.id.et_login_username, ORGAN_USER);
        type(login, R.id.et_login_password, ORGAN_PASSWORD);
        type(login, R.id.et_login_merchant_pic_code, CodeUtils.getInstance().getCode());
        AppHost.tap(login.findViewById(R.id.btn_login_login));
        Activity main = opened(login);
        assertTrue("opened " + main, main instanceof MainMechanismActivity);
        return (MainMechanismActivity) main;
    }

    /** The seeded organ's record on the server. */
    static JSONObject organ() {
        for (JSONObject o : AppHost.server().list("organs")) {
            if (ORGAN_ID.equals(o.getString("organid"))) return o;
        }
        // Null when the seeded organ is not in the list.
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, String text) {
        AppHost.tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(Activity activity, int id) {
        AppHost.tap(activity.findViewById(id));
    }

    /** Waits for the screen this one starts, and starts it. */
    static Activity opened(Activity from) throws Exception {
        // Only starts made from this activity are seen, not those from the application.
        // AppHost.next then creates the screen that was requested.
        AppHost.waitUntil("a screen opened from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppHost.next(from);
    }

    /** Draws the screen for half a second of frames, as the display does, so animations driven by drawing (drawers, pagers) run. */
    static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, which a decor not yet laid out has. 30
        // frames of 16 ms make about half a second.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            decor.draw(new Canvas(bitmap));
            AppHost.idleFor(16);
        }
    }

    /** Waits until the screen shows this text. */
    static void shows(Activity activity, String text) {
        AppHost.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> AppHost.texts(activity).contains(text));
    }

    /** Waits for a dialog that says this (among its texts), and answers it with its OK button. */
    static void dialogSays(String text) {
        AppHost.waitUntil("a dialog saying " + text, () -> {
            Dialog d = AppHost.shownDialog();
            // The text is matched within all of the dialog's texts joined by line breaks, not
            // within one view's text.
            return d != null && String.join("\n", AppHost.texts(d.getWindow().getDecorView())).contains(text);
        });
        Dialog d = AppHost.shownDialog();
        // An AlertDialog's positive button is clicked directly. Other dialogs go through
        // AppHost.pressDialogButton.
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle();
        } else {
            AppHost.pressDialogButton();
        }
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    static void returnResult(Activity caller, Activity finished) {
        // This takes the caller's next start for a result, so that start must be the one the
        // finished screen answers.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.idle();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        // Only the latest toast is compared, so a later toast hides an earlier one with this text.
        AppHost.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JSONObject store(String storeSysNo) {
        // Matched as a string. Null when no store has this number.
        for (JSONObject st : AppHost.server().list("merchantStores")) {
            if (storeSysNo.equals(st.getString("StoreSysNo"))) return st;
        }
        return null;
    }

    static List<JSONObject> records(String list) {
        return AppHost.server().list(list);
    }

    /** The record of the list whose key has this value, or null. */
    static JSONObject record(String list, String key, Object value) {
        for (JSONObject o : records(list)) {
            // Both sides are compared as strings, so an int value matches a numeric or a string
            // field.
            if (String.valueOf(value).equals(o.getString(key))) return o;
        }
        return null;
    }

    /** The row of a list (a recycler or adapter view) that shows this text. */
    static View row(View list, String text) {
        AppHost.waitUntil("\"" + text + "\" in the list", () -> AppHost.textView(list, text) != null);
        // The loop climbs to the list's direct child. The text must be inside the list, or the
        // climb runs off the top.
        View v = AppHost.textView(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
