package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import testsupport.StandIn;

/** Order summary. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryTest extends SupportScreens {

    @Test
    public void orderSummaryQueriesTheCurrentCycleAndShowsItsTotals() {
        // No extras are passed, so the screen chooses the date range itself.
        OrderSummaryActivity screen = open(OrderSummaryActivity.class, new Intent());
        final TextView total = screen.findViewById(R.id.tvTotalNum);
        // The total quantity is set once the response arrives.
        waitFor(() -> "60".equals(total.getText().toString()));
        assertEquals(1, count((PullToRefreshListView) screen.findViewById(R.id.lvSummary)));
        assertTrue(server.requests().contains("method=getSellOutStoreOrderCollectInfo1"));
        // The recorded request must contain this date.
        assertTrue(server.requests().contains("2024-01-01"));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAddedBelowTheFirst() {
        OrderSummaryActivity screen = open(OrderSummaryActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lvSummary);
        waitFor(() -> count(list) == 1);
        // page 2 of 2 is refused, then asked for again once the server is back
        int port = server.port();
        server.stop();
        pullUp(list);
        // With the server down, the pull ends in the toast asking to check whether the server is
        // running.
        waitFor(() -> "检查服务器是否开启".equals(ShadowToast.getTextOfLatestToast()));
        // Restarts the server with the support data on the same port.
        server = StandIn.start(Paths.get("src/test/resources/support"), port);
        pullUp(list);
        waitFor(() -> count(list) == 2);
        // Prints all recorded requests if page 2 was never asked for.
        assertTrue(server.requests(), server.requests().contains("pageNo=2,"));
    }
}
