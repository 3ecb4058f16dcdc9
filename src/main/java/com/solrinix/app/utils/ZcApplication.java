package com.solrinix.app.utils;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

public class ZcApplication extends Application {
    private static ZcApplication instance;
    private String oaid;

    public static ZcApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /** Whether GPS or network location is switched on. */
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
