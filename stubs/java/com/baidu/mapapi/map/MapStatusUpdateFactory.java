// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (a map service not rebuilt here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    /** Fields the given status leaves unset keep their current value. */
    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                return new MapStatus(status.target != null ? status.target : current.target,
                        Float.isNaN(status.zoom) ? current.zoom : status.zoom);
            }
        };
    }

    /** Centres on the box, at the largest zoom level (3 to 21) whose view still spans it. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                double zoom = span <= 0 ? 21 : Math.log(360 / span) / Math.log(2) + 1;
                return new MapStatus(bounds.getCenter(), (float) Math.max(3, Math.min(21, Math.floor(zoom))));
            }
        };
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                return new MapStatus(current.target, Math.max(3, Math.min(21, current.zoom + amount)));
            }
        };
    }
}
