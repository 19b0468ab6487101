package io.dcloud.H591BDE87.app;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picture selector (one shared instance).
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Built on the first call; later calls return that same instance.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
