// Stand-in for the Baidu map SDK's Overlay (a map service not rebuilt here): one thing on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
