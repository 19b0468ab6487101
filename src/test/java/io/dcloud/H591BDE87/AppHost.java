package io.dcloud.H591BDE87;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dx.mobile.captcha.DXCaptchaView;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import io.dcloud.H591BDE87.net.OkGo;
import server.ReplacementServer;

/**
 * Starts the app as Android does, against the replacement server, and acts as its user. Used by the
 * tests and by StartApp. Robolectric has already created the Application from the manifest.
 */
public final class AppHost {
    private static ReplacementServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static final Set<Object> answeredPrompts = new HashSet<>();
    private static final Set<Dialog> pressedDialogs = new HashSet<>();

    private AppHost() {
    }

    /** A fresh replacement server on a free port of 127.0.0.1; the app is pointed at it (mall.server). */
    public static ReplacementServer startServer() throws Exception {
        stopServer();
        server = new ReplacementServer(0).start();
        System.setProperty("mall.server", server.url());
        return server;
    }

    /**
     * Ends a run: the app's calls still on their way are answered (or cancelled) within it (the net stand-in's client
     * outlives the run, and a late answer would reach the next run's screens), the server stops, and Glide (a
     * process-wide singleton bound to this run's Application) is dropped, as a new process would.
     */
    public static void stopServer() {
        if (server != null) {
            settle();
            // A call still out after the wait (a loaded machine) is cancelled, and its failure is shown within this run.
            Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
            calls.cancelAll();
            long end = System.currentTimeMillis() + 2_000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) idleFor(20);
            idle();
        }
        Glide.tearDown();
        if (server != null) server.stop();
        server = null;
        // The run's windows close with it, as the process's would: a screen's own timer still ticking (an SMS countdown)
        // then lays out nothing in the next run's start.
        for (ActivityController<? extends Activity> controller : controllers.values()) {
            View decor = controller.get().getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) controller.get().getWindowManager().removeViewImmediate(decor);
        }
        controllers.clear();
        answeredPrompts.clear();
        pressedDialogs.clear();
    }

    public static ReplacementServer server() {
        return server;
    }

    /** Server, launcher, splash: the screen the splash opens (MainActivity). */
    public static Activity open() throws Exception {
        if (server == null) startServer();
        return throughSplash(launch());
    }

    /** The manifest's launcher, started from the package's launch intent. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("the manifest declares no launcher");
        return start(intent);
    }

    /**
     * Acts on the splash as a user: presses the button of its explanation dialog, allows each system
     * permission prompt, waits past its delay; returns the screen it opens.
     */
    public static Activity throughSplash(Activity splash) throws Exception {
        for (int step = 0; step < 40; step++) {
            idle();
            Intent started = shadowOf(splash).peekNextStartedActivity();
            if (started != null && started.getComponent() != null) return next(splash);
            if (pressDialogButton() || allowPermissions(splash)) continue;
            idleFor(250);
        }
        throw new AssertionError("the splash opened no screen; shown: " + texts(splash.getWindow().getDecorView()));
    }

    /** Logs in from the me tab by password as a user does; returns the MainActivity it opens, on the me tab. */
    public static Activity loginFromMeTab(String phone, String password) throws Exception {
        Activity main = open();
        Screens.selectTab(main, "我的");
        Activity login = next(main);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, password);
        ((CheckBox) login.findViewById(R.id.chec_login_sure)).setChecked(true);
        tap(login.findViewById(R.id.btn_login_login));
        slideCaptcha();
        waitUntil("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        main = next(login);
        Screens.selectTab(main, "我的");
        return main;
    }

    /** Slides the captcha of the dialog shown last, as the user does. */
    public static void slideCaptcha() {
        DXCaptchaView view = ShadowDialog.getLatestDialog().findViewById(R.id.dx_captcha_view);
        view.slide();
        idle();
    }

    /** Types into the activity's text field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The user is back on parent from child (which has finished): child's result, if parent asked
     * for one, is delivered, and parent resumes.
     */
    public static void backTo(Activity parent, Activity child) {
        try {
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result to deliver
        }
        resume(parent);
    }

    /** Starts an activity from its intent as the system would (create, start, resume, visible). */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * The activity that the given one started last, started in turn; null when it started none. A screen
     * often starts the next one when the server has answered: wait for that a while, as a user would.
     */
    public static Activity next(Activity from) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idleFor(50);
            Thread.sleep(20);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The user comes back to this activity from the screens it opened: it stops and starts again, as under them. */
    public static void resume(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /** The user leaves this activity for good: it pauses, stops and is destroyed. */
    public static void close(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /**
     * Answers the activity's latest permission prompt with "allow", as the platform does: the prompt
     * pauses the activity, the permissions are granted, the result is delivered (through the
     * framework's own dispatch, which also ends the pending request), the activity resumes.
     */
    public static boolean allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answeredPrompts.add(request)) return false;
        // The platform's prompt is itself an activity: take its intent off the started list.
        Intent prompt = shadowOf(activity).peekNextStartedActivity();
        if (prompt != null && prompt.getComponent() == null) shadowOf(activity).getNextStartedActivity();
        ActivityController<? extends Activity> controller = controllers.get(activity);
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        controller.resume();
        idle();
        return true;
    }

    /**
     * Answers with "allow" the permission prompt that a platform fragment of the activity started
     * for its result (as RxPermissions does): the permissions are granted and the prompt's result
     * goes back through the framework to that fragment.
     */
    public static boolean allowFragmentPermissions(Activity activity) {
        Intent prompt = shadowOf(activity).peekNextStartedActivity();
        if (prompt == null || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.getAction())) return false;
        shadowOf(activity).getNextStartedActivity();
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
        return true;
    }

    /** Presses the first button of the dialog on top, once; false when none is showing. */
    public static boolean pressDialogButton() {
        Dialog dialog = shownDialog();
        if (dialog == null || pressedDialogs.contains(dialog)) return false;
        View button = first(dialog.getWindow().getDecorView(), Button.class);
        if (button == null) return false;
        pressedDialogs.add(dialog);
        button.performClick();
        idle();
        return true;
    }

    /** The last shown dialog that is still showing, or null. */
    public static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Lets the app's calls on their way be answered and shown, as a user waits for a screen to load before acting on it. */
    public static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) idleFor(50);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (where network answers arrive) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idleFor(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** Texts of the text views shown on screen (not scrolled or paged out of sight), top to bottom. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first view of this type under root (depth first), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view under root whose text is this, or null. */
    public static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = textView(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text under root as a user would: its clickable ancestor, or its row in a list. */
    public static void tap(View root, String text) {
        settle();
        TextView view = textView(root, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not shown; shown: " + texts(root));
        tap(view);
    }

    public static void tap(View view) {
        settle();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                idle();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }

    /** Draws one frame of the window, as the display does (Robolectric lays out but draws nothing): scrolls in motion, a pager's slide among them, move on. */
    public static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        idle();
    }

    /**
     * Answers the activity's last picker request (the PictureSelector stand-in asks the system
     * picker) with a picture file, as a user picking one from the gallery.
     */
    public static void pickPicture(Activity activity, String name, int color) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if (picker == null || !Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction())) throw new AssertionError("no picker was opened");
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Draws the view (an activity's or a dialog's decor view) into target/screens/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        idle();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
