package com.solrinix.app.client;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.Screens;

/** Test base of the client part: its data, taps and pulls as a user makes them, and a goods detail. */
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

    /** The detail of quick order's first goods, opened as its row does. */
    protected ActivityController<GoodsDetailFragmentActivity> openDetail() {
        QuickOrderActivity screen = open(QuickOrderActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvGoodsList)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > 2);
        list.performItemClick(null, 1, 1);
        return Robolectric.buildActivity(GoodsDetailFragmentActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
    }
}
