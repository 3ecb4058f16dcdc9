/*
 * Checks the order acceptance screens against a server started from the logistics directory. The
 * base URL and token tk are set in SpUtils before each test, and the server is stopped after it.
 * The list test opens an order's detail, the detail test submits it and reads the line parameters
 * sent, and the storage picker test reads its result intent. The receipt test needs no server
 * data: it builds detail lines with line(), passes them in the intent, and checks the
 * per-warehouse rows and the sums.
 */
package com.solrinix.app.orderaccept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrderAcceptTest {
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

    /**
     * Robolectric gives a RecyclerView no view holders until it is measured and laid out. A 320 by
     * 800 layout makes the row's holder exist so it can be clicked; a row placed beyond that
     * height would still have none.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 320, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void ordersToAcceptShowWithTotalsAndOpenTheirDetail() {
        OrderAcceptActivity a = Robolectric.buildActivity(OrderAcceptActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("3600", ((TextView) a.findViewById(R.id.tv_totalMoney)).getText().toString());

        clickRow(list, 1);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(OrderAcceptDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("o2", next.intent.getStringExtra("id"));
        // The detail is started for a result, with the order id and its endSign as strings.
        assertEquals("1", next.intent.getStringExtra("endSign"));
    }

    @Test
    public void acceptedOrderIsBuiltFromItsPricedLines() {
        Intent intent = new Intent(app, OrderAcceptDetailActivity.class).putExtra("id", "o1").putExtra("endSign", "0");
        Activity a = Robolectric.buildActivity(OrderAcceptDetailActivity.class, intent).setup().get();
        // The countFavourable2 request is awaited before the order's fields are read.
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=countFavourable2"), 5000));
        assertEquals("DD001", ((TextView) a.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        // tv_operate submits the order; the test then polls until the screen has set code 2 and
        // finished.
        a.findViewById(R.id.tv_operate).performClick();
        assertTrue(StandIn.idleUntil(a::isFinishing, 5000));
        assertEquals(2, shadowOf(a).getResultCode());
        // Lines go out as numbered parameters (id_1, num_1, priceOrder_1) counted from 1. The
        // requests text doubles as the failure message.
        assertTrue(server.requests(), server.requests().contains("id_1=l1"));
        assertTrue(server.requests().contains("num_1=2"));
        // each line goes out with its order price
        assertTrue(server.requests().contains("priceOrder_1=300"));
        assertTrue(server.requests().contains("comDepartmentId=dep1"));
    }

    @Test
    public void pickedStorageGoesBackToTheRowThatAsked() {
        Intent intent = new Intent(app, SelectStorageActivity.class).putExtra("goodsId", "g1")
                .putExtra("parentPosition", 2).putExtra("currentPosition", 1);
        SelectStorageActivity a = Robolectric.buildActivity(SelectStorageActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));

        clickRow(list, 0);
        assertEquals(2, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("s1", result.getStringExtra("id"));
        // canUseNum comes back as a string, not a number.
        assertEquals("20", result.getStringExtra("canUseNum"));
        assertEquals(2, result.getIntExtra("parentPosition", 0));
        assertTrue(server.requests().contains("goodsId=g1"));
    }

    /**
     * Builds a detail line for goods g1, using one string as both warehouse id and name. The
     * amounts are decimal strings, and cancelled sets the cancel flag.
     */
    private static OrderAcceptDetailBean.DetailsBean line(String warehouse, String num, String money, String favourable, String total, boolean cancelled) {
        OrderAcceptDetailBean.DetailsBean bean = new OrderAcceptDetailBean.DetailsBean();
        bean.setGoodsId("g1");
        bean.setGoodsName("轮胎A");
        bean.setComWarehouseId(warehouse);
        bean.setComWarehouseName(warehouse);
        bean.setRemainNum(num);
        bean.setMoney(money);
        bean.setFavourable(favourable);
        bean.setTotal(total);
        bean.setCancelCheck(cancelled);
        return bean;
    }

    @Test
    public void receiptDetailSumsTheKeptLinesOfEachWarehouse() {
        OrderAcceptDetailTitleBean goods = new OrderAcceptDetailTitleBean();
        // Worked sums over the kept lines: numbers 2+3+1=6, money 200+300+100=600, favourable
        // 20+30+0=50, totals 180+270+100=550. The cancelled w1 line of 9 adds nothing, and w1 and
        // w2 give two rows.
        goods.setDetails(new ArrayList<>(Arrays.asList(line("w1", "2", "200", "20", "180", false),
                line("w1", "3", "300", "30", "270", false), line("w1", "9", "900", "90", "810", true),
                line("w2", "1", "100", "0", "100", false))));
        Intent intent = new Intent(app, OrderAcceptMingxiActivity.class).putExtra("retailStoreList", new ArrayList<>(Arrays.asList(goods)));
        Activity a = Robolectric.buildActivity(OrderAcceptMingxiActivity.class, intent).setup().get();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals("6", ((TextView) a.findViewById(R.id.tv_sumNum)).getText().toString());
        assertEquals("600", ((TextView) a.findViewById(R.id.tv_sumMoney)).getText().toString());
        assertEquals("50", ((TextView) a.findViewById(R.id.tv_sumDivMoney)).getText().toString());
        assertEquals("550", ((TextView) a.findViewById(R.id.tv_sumJsMoney)).getText().toString());
    }
}
