// Stand-in for the Baidu map SDK's BaiduMapRoutePlan (it hands the route to the Baidu Map app,
// which this host does not have): opening a route fails as it does where the app is missing.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        throw new IllegalStateException("no Baidu Map app to plan the route from "
                + option.startPoint + " to " + (option.endPoint != null ? option.endPoint : option.endName));
    }

    public static void finish(Context context) {
    }
}
