// Stand-in for the MSA device-id library (a device service not rebuilt here): loads nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
