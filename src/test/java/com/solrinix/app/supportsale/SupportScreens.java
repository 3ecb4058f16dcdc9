package com.solrinix.app.supportsale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import testsupport.StandIn;

/**
 * Test base of the support part: serves src/test/resources/support through the server stand-in,
 * stores its address where the login keeps it, and opens screens with the intent their callers
 * build.
 */
public abstract class SupportScreens {
    protected StandIn server;

    @Before
    public void startServer() {
        server = StandIn.start("support");
        SpUtils sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.putString("base_url", server.baseUrl());
        sp.putString("token_id", "token1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, its clock moving on too, until done says so (at most 8 s). */
    protected void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; the stand-in saw:\n" + server.requests(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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

    /** Waits until the stand-in has answered a request whose log line holds every part. */
    protected void waitForRequest(final String... parts) {
        waitFor(() -> {
            for (String line : server.requests().split("\n")) {
                boolean all = true;
                for (String part : parts) {
                    all &= line.contains(part);
                }
                if (all) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Data rows a pull-to-refresh list holds, its header and footer left out. */
    protected static int count(PullToRefreshListView list) {
        ListView inner = list.getRefreshableView();
        return inner.getAdapter() == null ? 0
                : inner.getAdapter().getCount() - inner.getHeaderViewsCount() - inner.getFooterViewsCount();
    }

    /** The laid-out view of a pull-to-refresh list's data row. */
    protected static View row(PullToRefreshListView list, int position) {
        ListView inner = list.getRefreshableView();
        inner.measure(0, 0);
        inner.layout(0, 0, 480, 4000);
        return inner.getChildAt(inner.getHeaderViewsCount() + position - inner.getFirstVisiblePosition());
    }

    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
