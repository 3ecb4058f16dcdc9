// Stand-in for the Baidu map SDK's MapView (a map engine not rebuilt here): a plain view holding
// one BaiduMap; it draws no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean zoomControls = true;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xD8));
    }

    public MapView(Context context, BaiduMapOptions options) {
        this(context);
        zoomControls = options.zoomControls;
        map.getUiSettings().setRotateGesturesEnabled(options.rotateGestures);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public int getMapLevel() {
        return (int) map.getMapStatus().zoom;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
