/*
 * Drives the worker visit screen into its log tab and checks the log it loads, using the helpers
 * and server inherited from SupportScreens. Switching tab 1 must start VisitLogActivity. That
 * started intent is then opened, and the visit broadcast makes the log reload. The test waits for
 * one row, then checks the client name, the visit count of 2 and that a phoneQuery request was
 * recorded.
 */
package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.view.AddGoodsWindowYeWuYuan;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Visit log. */
@RunWith(RobolectricTestRunner.class)
public class VisitLogTest extends SupportScreens {

    @Test
    public void visitLogReloadsOnTheVisitScreensSignalAndShowsCounts() {
        open(WorkerVisitActivity.class, new Intent());
        // tabhost is reached through the class, not an instance, so the tab switch acts on
        // whatever WorkerVisitActivity last set it to.
        WorkerVisitActivity.tabhost.setCurrentTab(1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VisitLogActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = open(VisitLogActivity.class, started);
        // Sending the broadcast from the log screen itself is what makes it fetch rows; the wait
        // below depends on this reload.
        screen.sendBroadcast(new Intent("com.solrinix.workervisit"));
        final PullToRefreshListView list = screen.findViewById(R.id.pl_visit_log);
        waitFor(() -> count(list) == 1);
        assertEquals("张三轮胎店", ((TextView) row(list, 0).findViewById(R.id.tv_client_name)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_visitCount)).getText().toString());
        assertTrue(server.requests().contains("method=phoneQuery"));
    }
}
