// Stand-in for the Baidu map SDK's UiSettings (a map service not rebuilt here).
package com.baidu.mapapi.map;

public class UiSettings {
    boolean rotateGestures = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }
}
