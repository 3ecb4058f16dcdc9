/*
 * Parses JSON into the given class with one Gson built on first use; any parse error is logged and
 * gives null, so callers must check.
 */
package com.solrinix.app.utils;

import android.util.Log;

import com.google.gson.Gson;

public class ParseUtils {
    private static Gson mGson;

    public static <T> T parseJson(String msg, Class<T> tClass) {
        if (mGson == null) {
            mGson = new Gson();
        }
        try {
            return mGson.fromJson(msg, tClass);
        } catch (Exception e) {
            Log.e("hel", "parseJson: "+e);
            return null;
        }

    }
}
