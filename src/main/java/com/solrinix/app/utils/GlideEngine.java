package com.solrinix.app.utils;

import com.luck.picture.lib.engine.ImageEngine;

/** The picture selector's image engine; the selector's pictures load through Glide. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
