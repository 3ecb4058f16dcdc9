package com.solrinix.app.position.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * One point of a route on the map, with the label shown for it.
 */
public class MapCovering {
    private LatLng point;
    private String time;

    public LatLng getPoint() {
        return point;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
