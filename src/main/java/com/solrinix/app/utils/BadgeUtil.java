package com.solrinix.app.utils;

import android.content.Context;

/**
 * The count of unread messages the login answer gives; the "more" tab and the system-message row
 * show it as their badge.
 */
public class BadgeUtil {
    private static int count;

    /** Keeps the login's count; a negative count shows none. */
    public static void addBadgeCount(Context context, int badge) {
        count = Math.max(badge, 0);
    }

    public static int getCount() {
        return count;
    }
}
