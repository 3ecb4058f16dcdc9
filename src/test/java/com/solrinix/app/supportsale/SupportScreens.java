package com.solrinix.app.supportsale;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.zhichengsoft.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.Screens;

/** Test base of the support part: its data, the double-tap pause, dialogs and pull-to-refresh rows. */
public abstract class SupportScreens extends Screens {

    protected SupportScreens() {
        super("support");
    }

    /** Lets the app's 500 ms double-tap guard (ZCUtils.isFastClick) pass the next tap. */
    protected static void pauseBetweenTaps() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The OK button of the alert dialog on screen (BaseActivity.showAlertDialog). */
    protected static View alertOk() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View ok = shown.get(i).findViewById(R.id.btn_alert_ok);
            if (ok != null && shown.get(i).isShowing()) {
                return ok;
            }
        }
        throw new AssertionError("no alert dialog shown");
    }

    /** Data rows a pull-to-refresh list holds, its header and footer left out. */
    protected static int count(PullToRefreshListView list) {
        ListView inner = list.getRefreshableView();
        return inner.getAdapter() == null ? 0
                : inner.getAdapter().getCount() - inner.getHeaderViewsCount() - inner.getFooterViewsCount();
    }

    /** The laid-out view of a pull-to-refresh list's data row. */
    /** Pulls the list up at its end, laid out first so that the pull reaches it. */
    protected static void pullUp(PullToRefreshListView list) {
        row(list, 0);
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    protected static View row(PullToRefreshListView list, int position) {
        ListView inner = list.getRefreshableView();
        inner.measure(0, 0);
        inner.layout(0, 0, 480, 4000);
        return inner.getChildAt(inner.getHeaderViewsCount() + position - inner.getFirstVisiblePosition());
    }
}
