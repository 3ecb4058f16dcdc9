package com.solrinix.app.utils;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.work.Configuration;

/**
 * The application. It gives WorkManager its configuration on demand (the library's own start-up
 * provider is not in this app's manifest), so the login can schedule and cancel its location work.
 */
public class ZcApplication extends Application implements Configuration.Provider {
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

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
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
