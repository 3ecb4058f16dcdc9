package com.solrinix.app.utils;

import android.content.Context;
import android.provider.Settings;

/** The device's identifier the login sends as szImei: the Android id of this app's install. */
public class InvokeUtils {
    public static String getSerialNumber(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
