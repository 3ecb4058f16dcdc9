/*
 * Filters a BaiduMap's overlays down to those that are Marker instances, keeping their order;
 * other overlay types are skipped.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the markers a map stand-in holds. */
public final class MapOverlays {
    private MapOverlays() {
    }

    public static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }
}
