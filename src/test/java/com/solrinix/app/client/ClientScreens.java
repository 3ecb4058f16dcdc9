package com.solrinix.app.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import testsupport.Screens;

/** Test base of the client part: its data, and taps and pulls as a user makes them. */
public abstract class ClientScreens extends Screens {

    protected ClientScreens() {
        super("client");
    }

    protected ClientScreens(String data) {
        super(data);
    }

    private static long lastClick;

    /**
     * Taps a view and lets the main looper run, at least 600 ms after the last tap, as a user
     * would (the screens ignore a second tap within 500 ms).
     */
    protected static void click(View view) {
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Pulls a refresh layout up at its end, as a user asking for the next page. */
    protected static void pullUp(SmartRefreshLayout layout) {
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
