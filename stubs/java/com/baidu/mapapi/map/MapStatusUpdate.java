// Stand-in for the Baidu map SDK's MapStatusUpdate (a map service not rebuilt here): a change
// that BaiduMap applies to its current status.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {

    abstract MapStatus apply(MapStatus current);
}
