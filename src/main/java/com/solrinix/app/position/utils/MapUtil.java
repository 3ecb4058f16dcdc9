package com.solrinix.app.position.utils;

import android.content.Context;

import com.baidu.mapapi.map.MapView;

/**
 * The map of a route screen and the context it runs in.
 */
public class MapUtil {
    private final Context context;
    private final MapView mapView;

    public MapUtil(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }
}
