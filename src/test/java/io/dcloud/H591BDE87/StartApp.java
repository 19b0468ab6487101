package io.dcloud.H591BDE87;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import io.dcloud.H591BDE87.ui.main.MainActivity;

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
    private int shots;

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
        if (explanation != null) show(explanation.getWindow().getDecorView(), "splash-permission-explanation");

        MainActivity main = (MainActivity) AppHost.throughSplash(splash);
        AppHost.waitUntil("the home tab", () -> Screens.homeTabs(main) > 1);
        AppHost.idleFor(1000);
        show(main.getWindow().getDecorView(), "main-home");
        Dialog dialog = AppHost.shownDialog();
        if (dialog != null) show(dialog.getWindow().getDecorView(), "main-home-dialog");

        Screens.selectTab(main, "分类");
        AppHost.waitUntil("the categories", () -> Screens.firstLevelCategories(main) > 0);
        show(main.getWindow().getDecorView(), "main-categories");
    }

    private void show(View root, String name) throws Exception {
        File file = AppHost.screenshot(root, String.format("%02d-%s", ++shots, name));
        System.out.println("\n== " + name + " (" + file.getPath() + ")");
        for (String text : AppHost.texts(root)) System.out.println("   " + text.replace('\n', ' '));
    }
}
