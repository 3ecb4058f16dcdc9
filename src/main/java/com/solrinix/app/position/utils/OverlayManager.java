/*
 * Keeps the overlay options given by setOverlayOptions, adds them to the map with addToMap2, and
 * holds on to the overlays the map returns. Those kept overlays are what removeFromMap takes off
 * again and what the marker-click filter checks. drawMyRoute only records the route's points.
 * zoomToSpan fits the map around those points and every kept Marker. removeFromMap empties both
 * lists, so a later zoomToSpan covers only what was added after it.
 */
package com.solrinix.app.position.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.solrinix.app.position.bean.MapCovering;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a set of markers (and a route's points) on a map, removes them again, zooms the map to
 * span them and reports taps on its own markers.
 */
public class OverlayManager {

    private final BaiduMap mBaiduMap;
    /**
     * setOverlayOptions replaces this list as a whole, and addToMap2 reads whichever list is held
     * when it runs.
     */
    private List<OverlayOptions> mOverlayOptions = new ArrayList<>();
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final List<LatLng> mRoute = new ArrayList<>();

    public interface OnItemMarkerClick {
        void onMarkerClick(Marker marker);
    }

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setOverlayOptions(List<OverlayOptions> overlayOptions) {
        mOverlayOptions = overlayOptions;
    }

    public void addToMap2() {
        // Each call appends what the map returns, so calling it twice without removeFromMap adds
        // the same options a second time and keeps both sets.
        mOverlays.addAll(mBaiduMap.addOverlays(mOverlayOptions));
    }

    public void drawMyRoute(List<MapCovering> route) {
        for (MapCovering covering : route) {
            // The points are stored only for zoomToSpan; nothing is drawn on the map here.
            mRoute.add(covering.getPoint());
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
        mRoute.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // When there are no markers and no route points, the map status is left unchanged.
        boolean any = false;
        for (Overlay overlay : mOverlays) {
            // Only Marker overlays give a position, so any other overlay kind added through the
            // options does not count toward the span.
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                any = true;
            }
        }
        for (LatLng point : mRoute) {
            builder.include(point);
            any = true;
        }
        if (any) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    public void setOnItemMarkerClick(final OnItemMarkerClick onItemMarkerClick) {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A tap on a marker this manager did not add returns false and never reaches the
                // callback.
                if (!mOverlays.contains(marker)) return false;
                onItemMarkerClick.onMarkerClick(marker);
                return true;
            }
        });
    }
}
