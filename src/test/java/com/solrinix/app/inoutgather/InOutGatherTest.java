/*
 * Tests the in/out summary list and the per-goods detail against a StandIn server over the
 * "logistics" data. setUp stores the base URL, token and company id in SpUtils before any activity
 * is built, and tearDown stops the server. openGoodsDetail is shared by both tests. It checks the
 * list, the 110 total and that comId=c1 was sent, then taps the first goods and returns the intent
 * that starts its detail. The second test replays that intent.
 */
package com.solrinix.app.inoutgather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class InOutGatherTest {
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("logistics");
        app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
        SpUtils.getInstance(app).putString("company_id", "c1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Intent openGoodsDetail() {
        InOutGatherActivity a = Robolectric.buildActivity(InOutGatherActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // assertTrue fails the test if the two rows have not appeared within 5000 ms.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("110", text(a, R.id.tv_finalNumberCount));
        assertTrue(server.requests().contains("comId=c1"));

        // RecyclerView binds rows only during layout. Without measure and layout,
        // findViewHolderForAdapterPosition would find no holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void totalsAndGoodsShowAndAGoodsOpensItsDetail() {
        Intent next = openGoodsDetail();
        assertEquals(InOutGatherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test
    public void detailShowsTheGoodsMovementsAndTheirSums() {
        Intent intent = openGoodsDetail();
        // Building the detail from the captured intent carries goodsId g1. Its sums are 10 added
        // and 5 taken off.
        InOutGatherDetailActivity a = Robolectric.buildActivity(InOutGatherDetailActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("10", text(a, R.id.tv_sum_add));
        assertEquals("5", text(a, R.id.tv_sum_sub));
        assertTrue(server.requests().contains("goodsId=g1"));
    }
}
