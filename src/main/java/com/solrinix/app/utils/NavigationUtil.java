package com.solrinix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands a destination on to an installed map app for navigation.
 */
public class NavigationUtil {
    private Context mContext;

    private NavigationUtil(Context context) {
        this.mContext = context;
    }

    public static NavigationUtil getNavigationUtil(Context context) {
        return new NavigationUtil(context);
    }

    /**
     * True when the app with this package name is installed.
     */
    public boolean isInstallByread(String packageName) {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the Gaode map app's navigation to lat/lon (Gaode coordinates).
     */
    public void openGaoDeMap(String packageName, String poiName, String lat, String lon, String dev, String style) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + mContext.getPackageName() + "&poiname=" + Uri.encode(poiName) + "&lat=" + lat + "&lon=" + lon
                + "&dev=" + dev + "&style=" + style));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
