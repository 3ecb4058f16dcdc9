package com.solrinix.app.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Loads pictures into image views, showing a placeholder while loading and on failure. */
public class GlideLoader {
    private static final GlideLoader instance = new GlideLoader();

    public static GlideLoader getInstance() {
        return instance;
    }

    public void loadImage(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Like loadImage, but always fetched anew: for pictures that may change under the same address. */
    public void loadImage2(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }
}
