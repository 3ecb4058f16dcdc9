package com.solrinix.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import testsupport.Screens;

/** Test base of the office part: its data, and taps and pulls as a user makes them. */
public abstract class OfficeScreens extends Screens {

    protected OfficeScreens() {
        super("office");
    }

    private static long lastClick;

    /**
     * Taps a view and lets the main looper run, as between two taps of a user; taps come at
     * least 500 ms apart, since the app drops quicker ones.
     */
    protected static void click(View view) {
        long wait = lastClick + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a refresh layout up at its end, as a user asking for the next page. */
    protected static void pullUp(SmartRefreshLayout layout) {
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
