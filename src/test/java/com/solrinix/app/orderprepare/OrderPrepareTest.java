/*
 * Checks the order preparation list and an order's plan screen against a server started from the
 * logistics directory. The base URL and token tk are seeded in SpUtils before each test, and the
 * server is stopped after it. Preparing an order sends its lines and then reloads the list. The
 * plan lists a header row before its pickers.
 */
package com.solrinix.app.orderprepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class OrderPrepareTest {
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("logistics");
        app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void preparingAnOrderSendsItsLinesAndReloads() {
        OrderPrepareActivity a = Robolectric.buildActivity(OrderPrepareActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        // Measuring and laying out the list gives it view holders. The prepare button inside row 0
        // is clicked, not the row itself.
        list.measure(0, 0);
        list.layout(0, 0, 320, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_prepare).performClick();
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=choiceStart"), 5000));
        // detailId lists each line id followed by a comma, so two lines give "d1,d2,".
        assertTrue(server.requests(), server.requests().contains("id=p1, detailId=d1,d2,"));
        // Splitting on the list method name gives three pieces once it has appeared twice: the
        // first load and the reload after preparing.
        assertTrue(StandIn.idleUntil(() -> server.requests().split("makePageQuery4Choice").length == 3, 5000));
    }

    @Test
    public void planOfAnOrderListsItsHeaderThenItsPickers() {
        Intent intent = new Intent(app, OrderPreparePlanActivity.class).putExtra("id", "p1").putExtra("type", 1);
        OrderPreparePlanActivity a = Robolectric.buildActivity(OrderPreparePlanActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Three rows: the order header, then one per picker.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000));
        list.measure(0, 0);
        list.layout(0, 0, 320, 800);
        assertEquals("DD001", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("张三", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_choiceOperator)).getText().toString());
    }
}
