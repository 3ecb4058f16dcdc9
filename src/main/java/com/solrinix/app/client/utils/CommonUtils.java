package com.solrinix.app.client.utils;

import android.content.Context;

import com.solrinix.app.utils.NetUtil;

/**
 * Small checks the client screens share.
 */
public class CommonUtils {

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.isNetConnected(context);
    }
}
