package io.dcloud.H591BDE87;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;


/**
 * The start program (README: Start): the replacement server on 127.0.0.1, then the app as Android
 * starts it (Application, then the manifest's launcher), through the splash into MainActivity and
 * its first tabs. Saves a screenshot of each screen it reaches under target/screens/ and prints
 * their texts. Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    /**
     * Numbers the screenshots in the order they are taken, so the files sort that way: the first
     * is "01-splash".
     */
    private int shots;

    /**
     * JUnit runs this even when the test fails midway, so the server never outlives its run.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    @Test
    public void start() throws Exception {
        System.out.println("server: " + AppHost.startServer().url());

        Activity splash = AppHost.launch();
        show(splash.getWindow().getDecorView(), "splash");
        Dialog explanation = AppHost.shownDialog();
        // The permission explanation does not always show; without it there is nothing to capture.
        if (explanation != null) show(explanation.getWindow().getDecorView(), "splash-permission-explanation");

        Activity main = AppHost.throughSplash(splash);
        // Waits for more than one home tab and then a further second, so content that loads late
        // is in the shot.
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);
        AppHost.idleFor(1000);
        show(main.getWindow().getDecorView(), "main-home");
        Dialog envelope = AppHost.shownDialog();
        if (envelope != null) {
            // A guest is offered the day's red envelope; the user closes it.
            show(envelope.getWindow().getDecorView(), "main-home-envelope");
            AppHost.tap(envelope.findViewById(R.id.iv_dialog_closed));
            // Closing the envelope may start an advertisement screen or none; null means none.
            Activity advert = AppHost.next(main);
            if (advert != null) {
                show(advert.getWindow().getDecorView(), "advertisement");
                advert.finish();
            }
        }

        // The user scrolls the home list down to the activity goods and the floors.
        RecyclerView list = main.findViewById(R.id.swipe_target);
        // Scrolls two thirds of the list's height, in integer pixels: a 1000 px list moves 666 px.
        // Two such scrolls reach the floors.
        list.scrollBy(0, list.getHeight() * 2 / 3);
        AppHost.idleFor(1000);
        show(main.getWindow().getDecorView(), "main-home-scrolled");
        list.scrollBy(0, list.getHeight() * 2 / 3);
        AppHost.idleFor(1000);
        show(main.getWindow().getDecorView(), "main-home-floors");

        Screens.selectTab(main, "分类");
        AppHost.waitUntil("the categories", () -> Screens.firstLevelCategories(main) > 0);
        show(main.getWindow().getDecorView(), "main-categories");
    }

    private void show(View root, String name) throws Exception {
        // shots is incremented before it is formatted, so numbering starts at 01. %02d pads to two
        // digits, which keeps names in order up to 99.
        File file = AppHost.screenshot(root, String.format("%02d-%s", ++shots, name));
        System.out.println("\n== " + name + " (" + file.getPath() + ")");
        // Line breaks inside a text become spaces, so each view's text prints on one line.
        for (String text : AppHost.texts(root)) System.out.println("   " + text.replace('\n', ' '));
    }
}
