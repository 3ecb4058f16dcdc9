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

/** Order summary. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryTest extends SupportScreens {

    @Test
    public void orderSummaryQueriesTheCurrentCycleAndShowsItsTotals() {
        OrderSummaryActivity screen = open(OrderSummaryActivity.class, new Intent());
        final TextView total = screen.findViewById(R.id.tvTotalNum);
        waitFor(() -> "60".equals(total.getText().toString()));
        assertEquals(1, count((PullToRefreshListView) screen.findViewById(R.id.lvSummary)));
        assertTrue(server.requests().contains("method=getSellOutStoreOrderCollectInfo1"));
        assertTrue(server.requests().contains("2024-01-01"));
    }
}
