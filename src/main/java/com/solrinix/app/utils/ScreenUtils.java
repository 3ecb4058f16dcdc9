package com.solrinix.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Where a popup of contentView opens: below anchor, or above it when there is no room below.
     * Gives {x, y} on the screen.
     */
    public static int[] calculatePopWindowPos(View anchor, View contentView) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        int screenHeight = getScreenHeight(anchor.getContext());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        boolean showUp = screenHeight - anchorLoc[1] - anchor.getHeight() < windowHeight;
        return new int[]{anchorLoc[0], showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchor.getHeight()};
    }
}
