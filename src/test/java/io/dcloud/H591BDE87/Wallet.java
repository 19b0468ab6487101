package io.dcloud.H591BDE87;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;


/** How the beans tests open the screens the me tab leads to and read their dialogs. */
final class Wallet {
    private Wallet() {
    }

    /** Taps the view (a text when it has one) and starts the screen it opens. */
    static Activity open(Activity from, View view) throws Exception {
        AppHost.tap(view);
        Activity next = AppHost.next(from);
        assertTrue("nothing opened from " + from, next != null);
        return next;
    }

    static Activity open(Activity from, String text) throws Exception {
        AppHost.tap(from.getWindow().getDecorView(), text);
        Activity next = AppHost.next(from);
        assertTrue(text + " opened nothing", next != null);
        return next;
    }

    /** Waits for the shown texts to hold this one. */
    static void shows(Activity activity, String text) {
        AppHost.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> AppHost.texts(activity).contains(text));
    }

    /** Waits for a shown dialog holding this text (a part of one of its texts) and returns it. */
    static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        AppHost.waitUntil("a dialog saying " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && String.join("", AppHost.texts(d.getWindow().getDecorView())).contains(text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for a shown dialog that shows the view with this id (a picture, a word-less button) and returns it. */
    static Dialog dialogWithView(int id) {
        Dialog[] found = new Dialog[1];
        AppHost.waitUntil("a dialog showing view " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View v = d.isShowing() ? d.findViewById(id) : null;
                if (v != null && v.isShown()) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for a dialog (MessageDialog) holding this text, then closes it. */
    static void dialogSays(String text) {
        dialogWith(text).dismiss();
        AppHost.idle();
    }
}
