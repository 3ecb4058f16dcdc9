// Stand-in for the Baidu map SDK's BitmapDescriptor (a map service not rebuilt here): the drawable
// resource or view a marker or info window shows.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
