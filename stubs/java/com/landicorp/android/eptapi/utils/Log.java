/*
 * Stand-in for the Landi EPT SDK's logger (com.landicorp.android.eptapi.utils.Log): hands on to
 * android.util.Log.
 */
package com.landicorp.android.eptapi.utils;

public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
