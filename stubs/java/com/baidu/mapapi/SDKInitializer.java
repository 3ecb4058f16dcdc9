// Stand-in for the Baidu map SDK's SDKInitializer (a map service not rebuilt here): records the
// privacy consent and the start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static boolean agreed;
    public static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
