// Stand-in for Baidu location's LocationClient (a location service not rebuilt here): reports the
// device's last known location from Android's LocationManager, or no fix when it has none.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static boolean agreePrivacy;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable report = this::report;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * The consent is only stored, and nothing in this stub checks it, whereas the SDK refuses to
     * create a LocationClient before setAgreePrivacy(true).
     */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private void report() {
        if (!started) return;
        BDLocation fix = lastKnown();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(report, option.scanSpan);
        } else {
            started = false;
        }
    }

    private BDLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager == null ? null : manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Android's coordinates go out unconverted, whatever coorType the option
                    // names, whereas the SDK returns them in that coordinate type.
                    return new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getBearing());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next one
            }
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, 0f);
    }
}
