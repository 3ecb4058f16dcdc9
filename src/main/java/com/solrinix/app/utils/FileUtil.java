package com.solrinix.app.utils;

/**
 * File name helpers.
 */
public class FileUtil {

    /** The extension of the url's path, before any query: "http://h/a/v.mp4?x=1" gives "mp4". */
    public static String getFileExtensionFromUrl(String url) {
        String path = url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
