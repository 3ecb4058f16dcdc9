// Stand-in for the Baidu map SDK's BaiduMapOptions (a map service not rebuilt here).
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    boolean rotateGestures = true;
    boolean zoomControls = true;
    boolean scaleControl = true;

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControl = enabled;
        return this;
    }
}
