// Stand-in for the Baidu map SDK's OverlayOptions (a map service not rebuilt here): what
// BaiduMap.addOverlay turns into an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create();
}
