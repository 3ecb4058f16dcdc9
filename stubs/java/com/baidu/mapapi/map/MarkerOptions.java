// Stand-in for the Baidu map SDK's MarkerOptions (a map service not rebuilt here).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private final Marker marker = new Marker();

    /**
     * Accepts null here, where the SDK throws IllegalArgumentException for a null position.
     */
    public MarkerOptions position(LatLng position) {
        marker.position = position;
        return this;
    }

    /**
     * Accepts null here as well, where the SDK throws IllegalArgumentException for a null icon.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        marker.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        marker.zIndex = zIndex;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        marker.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions title(String title) {
        marker.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        marker.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return marker.position;
    }

    @Override
    Overlay create() {
        Marker made = new Marker();
        made.position = marker.position;
        made.icon = marker.icon;
        made.zIndex = marker.zIndex;
        made.extraInfo = marker.extraInfo;
        made.draggable = marker.draggable;
        made.title = marker.title;
        return made;
    }
}
