/*
 * Runs the front-warehouse list and detail screens against a StandIn server started per test, with
 * base_url and token_id set in SpUtils before each activity is built. loaded waits until a
 * RecyclerView holds an expected number of rows, row forces a layout so a view holder exists for a
 * position, and pullUp sends a raw upward drag to the SmartRefresh layout to ask for the next
 * page. The tests check totals, which rows open a detail, the parameters a detail sends, paging
 * (including a retry after the server went away) and that a destroyed screen ignores a later
 * callback.
 */
package com.solrinix.app.qianzhicang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.aftersale.SelectCallBack;
import com.solrinix.app.qianzhicang.allocationoutstore.AllcationOutstoreDetailActivity;
import com.solrinix.app.qianzhicang.allocationoutstore.AllocationOutstoreActivity;
import com.solrinix.app.qianzhicang.instoreconfirm.InstoreConfirmActivity;
import com.solrinix.app.qianzhicang.instoreconfirm.InstoreConfirmDetailActivity;
import com.solrinix.app.qianzhicang.servicecost.ServiceCostActivity;
import com.solrinix.app.qianzhicang.storagesize.StorageSizeActivity;
import com.solrinix.app.qianzhicang.storesearch.StoreSearchActivity;
import com.solrinix.app.qianzhicang.storesearch.StoreSearchDetailActivity;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class QzcListScreensTest {
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("qzc");
        app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Asserts instead of returning false, so a list that never reaches the row count fails here;
     * it only finds a list with the id mRecyclerView, so screens using another id wait on their
     * own.
     */
    private static RecyclerView loaded(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == rows, 10000));
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 480 x 2000 pixels first, so that view holders exist
        // for the positions that fit in that height; a position beyond them has no holder, and the
        // itemView read fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the list's refresh layout up, as the user asks for the next page. */
    private static void pullUp(View refreshLayout) {
        // Both events share one down time; the pointer goes from y 400 to y 100 within 50 ms, an
        // upward drag of 300 pixels with no move events in between.
        long t = SystemClock.uptimeMillis();
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void serviceCostShowsRowsAndTotalsThenAppendsTheNextPage() {
        ServiceCostActivity a = Robolectric.buildActivity(ServiceCostActivity.class).setup().get();
        RecyclerView list = loaded(a, 2);
        // Both totals are shown with two decimals, as they come with the first page.
        assertEquals("120.00", text(a, R.id.tv_ruku));
        assertEquals("200.00", text(a, R.id.tv_all));
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_money)).getText().toString().equals("60.00"));

        // The pull asks for page 2, whose rows are added to the list: it grows from 2 to 4 rows
        // instead of being replaced.
        pullUp(a.findViewById(R.id.sSmartRefreshLayout));
        loaded(a, 4);
        assertTrue(server.requests(), server.requests().contains("pageNo=2"));
        // Page 2 of 2: a further pull asks for nothing.
        pullUp(a.findViewById(R.id.sSmartRefreshLayout));
        // A fixed wait, since nothing is supposed to happen and so there is no event to wait for.
        StandIn.idleUntil(() -> false, 700);
        assertTrue(!server.requests().contains("pageNo=3"));
    }

    @Test
    public void storageSizeAsksTheModeThenListsByLocation() {
        StorageSizeActivity a = Robolectric.buildActivity(StorageSizeActivity.class).setup().get();
        RecyclerView list = loaded(a, 1);
        // The screen asks getSet how storage is grouped first; the answer selects 货位 as the
        // condition title, and the rows are labelled the same way.
        assertEquals("货位", text(a, R.id.tv_select_condition_title));
        assertEquals("货位:A-01", ((TextView) row(list, 0).findViewById(R.id.tv_storage)).getText().toString());
        // Comparing positions in the request log shows that getSet went out before listStorage.
        assertTrue(server.requests().indexOf("method=getSet") < server.requests().indexOf("method=listStorage"));
    }

    @Test
    public void storeSearchShowsStockSumsAndOpensAGoodsDetail() {
        StoreSearchActivity a = Robolectric.buildActivity(StoreSearchActivity.class).setup().get();
        RecyclerView list = loaded(a, 2);
        // The stock sums above the list are read once the rows are in, since they come with the
        // same answer.
        assertEquals("30", text(a, R.id.tv_sumNum1));
        assertEquals("6", text(a, R.id.tv_sumOnRoadNum));
        // Tapping the second row starts the goods detail with that row's goodsId.
        row(list, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreSearchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra("goodsId"));
    }

    @Test
    public void inStoreConfirmOpensOnlyUnreceivedRecordsAndTheirConfirmAnswersTwo() {
        InstoreConfirmActivity a = Robolectric.buildActivity(InstoreConfirmActivity.class).setup().get();
        RecyclerView list = loaded(a, 2);
        row(list, 1).performClick();
        // Row 1 is a record that has already been received, so its tap starts nothing and there is
        // no next started intent.
        assertNull(shadowOf(a).getNextStartedActivity());
        row(list, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("m1", next.getStringExtra("mainId"));

        // The detail is built from the very intent the list started, so it gets mainId m1.
        InstoreConfirmDetailActivity d = Robolectric.buildActivity(InstoreConfirmDetailActivity.class, next).setup().get();
        // The title bar's operate button sends confirmInStore; the screen closes with result code
        // 2 once that succeeds.
        d.findViewById(R.id.tv_baseactivity_operate).performClick();
        assertTrue(StandIn.idleUntil(d::isFinishing, 10000));
        assertEquals(2, shadowOf(d).getResultCode());
        // source=1 goes alongside mainId, and shopComId is empty in this setup.
        assertTrue(server.requests().contains("method=confirmInStore, tokenId=tk, shopComId=, mainId=m1, source=1"));
    }

    @Test
    public void inStoreConfirmPullingUpAsksForTheNextPage() {
        InstoreConfirmActivity a = Robolectric.buildActivity(InstoreConfirmActivity.class).setup().get();
        row(loaded(a, 2), 0); // lays the list out, so that a pull reaches its end
        // What is awaited is the request for page 2, not new rows.
        pullUp(a.findViewById(R.id.sSmartRefreshLayout));
        assertTrue(server.requests(), StandIn.idleUntil(() -> server.requests().contains("pageNo=2"), 10000));
    }

    @Test
    public void allotOutListOpensOnlyOpenBills() {
        AllocationOutstoreActivity a = Robolectric.buildActivity(AllocationOutstoreActivity.class).setup().get();
        RecyclerView list = loaded(a, 2);
        // The total is read after the rows are in, since it comes with the same answer.
        assertEquals("9", text(a, R.id.tv_totalCount));
        row(list, 1).performClick();
        // Row 1 is a bill that is no longer open, so its tap starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        row(list, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The open bill's id goes to the detail screen as the id extra.
        assertEquals("31", next.getStringExtra("id"));
    }

    @Test
    public void allotOutPullingUpLoadsTheNextPageAgainAfterItFailed() {
        AllocationOutstoreActivity a = Robolectric.buildActivity(AllocationOutstoreActivity.class).setup().get();
        row(loaded(a, 2), 0);
        // page 2 of 2 is refused, then asked for again once the server is back
        int port = server.port();
        server.stop();
        pullUp(a.findViewById(R.id.sSmartRefreshLayout));
        // With the server stopped the pull fails and the screen shows its toast; the page counter
        // must stay put, since the retry below still asks for pageNo=2.
        assertTrue(StandIn.idleUntil(() -> "检查服务器是否开启".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // This is a new StandIn instance on the same port, so the pageNo=2 found in its requests
        // comes from the retry.
        server = StandIn.start(Paths.get("src/test/resources/qzc"), port);
        pullUp(a.findViewById(R.id.sSmartRefreshLayout));
        loaded(a, 4);
        // The trailing comma keeps a longer number such as pageNo=20 from matching.
        assertTrue(server.requests(), server.requests().contains("pageNo=2,"));
    }

    @Test
    public void allotOutDetailSendsEachRowsStorageBatchAndCount() {
        // remainNum 6 is the figure tv_num_this_total is expected to show below.
        Intent intent = new Intent(app, AllcationOutstoreDetailActivity.class).putExtra("id", "31").putExtra("type", "0").putExtra("remainNum", "6");
        AllcationOutstoreDetailActivity a = Robolectric.buildActivity(AllcationOutstoreDetailActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        assertEquals("6", text(a, R.id.tv_num_this_total));
        assertEquals("加急", text(a, R.id.tv_remark));

        a.findViewById(R.id.tv_operate).performClick();
        assertTrue(StandIn.idleUntil(a::isFinishing, 10000));
        // Each row goes into details as one underscore-joined entry followed by a comma; only the
        // first row's entry is checked by its exact text.
        assertTrue(server.requests(), server.requests().contains("details=301_5_7_6,"));
        assertEquals(2, shadowOf(a).getResultCode());
    }

    @Test
    public void aClosedAllotOutDetailTakesNoLaterCarChoice() {
        Intent intent = new Intent(app, AllcationOutstoreDetailActivity.class).putExtra("id", "31").putExtra("type", "0").putExtra("remainNum", "6");
        // The controller is kept so that the screen can be taken through its lifecycle by hand.
        ActivityController<AllcationOutstoreDetailActivity> controller = Robolectric.buildActivity(AllcationOutstoreDetailActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerview);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        // The car text view of row 2 is held past the screen's life, to see whether a later
        // callback still writes to it.
        TextView car = row(list, 2).findViewById(R.id.carTv);
        // After pause, stop and destroy, a SelectCallBack notification must leave the row
        // untouched.
        controller.pause().stop().destroy();
        SelectCallBack.get().nofity1("c9", "桂A12345", "d9", "李四", "13900000000");
        // The held view keeps its empty text, so the car choice reached no destroyed screen.
        assertEquals("", car.getText().toString());
    }
}
