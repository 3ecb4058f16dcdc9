// Stand-in for the Baidu map SDK's Marker (a map service not rebuilt here): an icon at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    boolean draggable;
    String title;

    public LatLng getPosition() {
        return position;
    }
}
