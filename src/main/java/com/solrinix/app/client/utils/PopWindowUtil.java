package com.solrinix.app.client.utils;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a full-height popup under an anchor: the popup's height is cut to the room left below the
 * anchor, so it doesn't cover the anchor itself.
 */
public class PopWindowUtil {

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom - yoff;
        if (height > 0) {
            window.setHeight(height);
        }
        window.showAsDropDown(anchor, xoff, yoff);
    }
}
