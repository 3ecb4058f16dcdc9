/*
 * Covers the after-sale and logistics screens one activity at a time against the server from
 * StandIn.start("logistics"), whose address and a token_id are stored in the preferences before
 * each test. Each test builds an activity with the extras it reads and waits with
 * StandIn.idleUntil until the server's answer shows in a list or a text. It then taps rows, check
 * marks or dialog buttons and asserts on the texts, the result code and intent, the next started
 * activity, or the requests the server received. Helpers lay lists out so their rows exist, and
 * callbacks added to shared registries are removed in finally blocks.
 */
package com.solrinix.app.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.MultipleLoadCarItemBean;
import com.solrinix.app.utils.SelectAnalysisAddressCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    /**
     * Started fresh in setUp and stopped in tearDown. receiptTabWhoseQueryFailsShowsNoStaleOrders
     * stops it early to make a query fail.
     */
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("logistics");
        app = RuntimeEnvironment.getApplication();
        // Set before any activity is built so that every screen's requests reach this server, with
        // tk as the stored token.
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
     * A RecyclerView binds view holders only once it is measured and laid out; without this,
     * findViewHolderForAdapterPosition returns null for the rows the tests tap.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 320, 1600);
        return list;
    }

    /**
     * Unwraps the ListView inside the pull-to-refresh view and lays it out so that getChildAt
     * finds rows. getCount reads the adapter and needs no layout.
     */
    private static ListView pullList(Activity a, int id) {
        ListView list = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 320, 1600);
        return list;
    }

    /**
     * Acts on the dialog shown most recently, so it must follow the tap that opened the dialog.
     */
    private static void clickDialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void weekTotalOpensTheLoginDetailListingItsClients() {
        ActivityController<AnalysisActivity1> analysis = Robolectric.buildActivity(AnalysisActivity1.class).setup();
        analysis.get().findViewById(R.id.weekTv).performClick();
        // The week tab is picked first, so the total row opens the detail with type WEEK.
        analysis.get().findViewById(R.id.ll_all).performClick();
        Intent intent = shadowOf(analysis.get()).getNextStartedActivity();
        analysis.pause().stop().destroy();
        assertEquals("WEEK", intent.getStringExtra("type"));
        Activity a = Robolectric.buildActivity(AnalysisActivity1Detail.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Two client rows come back from the server, and the head count shows the same 2.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("总人数: ", text(a, R.id.tv_sum_title));
        assertEquals("2", text(a, R.id.tv_sum));
        assertEquals("2024-05-01至2024-05-31", text(a, R.id.tv_date));
    }

    @Test
    public void dayAnalysisShowsTheTotalsAndOneBarGroupAHourAndWeekAsksTheWeeksMethod() {
        AnalysisActivity1 a = Robolectric.buildActivity(AnalysisActivity1.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> "12".equals(text(a, R.id.allPeopleTv)), 5000));
        assertEquals("客户登录分析", text(a, R.id.titleTv));
        com.github.mikephil.charting.data.BarData bars = ((com.github.mikephil.charting.charts.BarChart) a.findViewById(R.id.barChart)).getData();
        // Index 1 of the first bar set must read 16 from the day's data.
        assertEquals(16f, bars.getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        a.findViewById(R.id.weekTv).performClick();
        // Switching to the week tab makes the screen call a different server method, which shows
        // up in the recorded requests.
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=analyse4Week"), 5000));
    }

    @Test
    public void pickedProvincesGoBackToTheAnalysis() {
        List<String> picked = new ArrayList<>();
        // Collects the tag, ids and names that each pick reports. It is added to the shared
        // SelectAnalysisAddressCallBack list and removed in finally, so later tests do not receive
        // it.
        SelectAnalysisAddressCallBack.SelectAnalysisAddressCb cb = (ids, names, tag) -> picked.add(tag + ids + names);
        SelectAnalysisAddressCallBack.get().add(cb);
        try {
            Intent intent = new Intent(app, AnalysisSelectShengActivity.class).putExtra("tag", "1");
            Activity a = Robolectric.buildActivity(AnalysisSelectShengActivity.class, intent).setup().get();
            assertTrue(StandIn.idleUntil(() -> pullList(a, R.id.lv_clientinfo_query).getCount() == 3, 5000));
            // pullList runs again after the wait so the rows exist. The third row's item layout is
            // the tap target, not the row itself.
            pullList(a, R.id.lv_clientinfo_query).getChildAt(2).findViewById(R.id.itemLayout).performClick();
            a.findViewById(R.id.okTv).performClick();
            // The tag 1 from the intent comes back first, then the chosen ids and names as lists,
            // [p2] and [江苏]. The screen finishes after okTv is tapped.
            assertEquals("[1[p2][江苏]]", picked.toString());
            assertTrue(a.isFinishing());
        } finally {
            SelectAnalysisAddressCallBack.get().del(cb);
        }
    }

    @Test
    public void attachmentsShowAfterTheAddSlotAndOneIsDeleted() {
        Intent intent = new Intent(app, AnnexActivity.class).putExtra("id", "o1").putExtra("storeId", "s1");
        Activity a = Robolectric.buildActivity(AnnexActivity.class, intent).setup().get();
        android.widget.GridView grid = a.findViewById(R.id.gvPicture);
        // There are three grid cells: item 0 is null, the add slot, and the two attachments follow
        // it.
        assertTrue(StandIn.idleUntil(() -> grid.getAdapter().getCount() == 3, 5000));
        assertEquals(null, grid.getAdapter().getItem(0));

        // Grid cells exist only after layout, so the long press on child 2, the second attachment,
        // needs this first.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 1600);
        grid.getChildAt(2).performLongClick();
        clickDialogButton(R.id.btn_alert_ok);
        assertTrue(StandIn.idleUntil(() -> grid.getAdapter().getCount() == 2, 5000));
        // Confirming the dialog removes one cell and sends the deleted attachment's id, i2.
        assertTrue(server.requests().contains("imgId=i2"));
    }

    @Test
    public void chosenCycleGoesBackToTheTask() {
        Activity a = Robolectric.buildActivity(ChooseCycleActivity.class).setup().get();
        ListView list = pullList(a, R.id.lv_right_pop);
        assertTrue(StandIn.idleUntil(() -> list.getCount() == 3, 5000));
        // Clicking position 1 sets result code 1, with that cycle's id and name as extras.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("c1", shadowOf(a).getResultIntent().getStringExtra("cycleId"));
        assertEquals("五月", shadowOf(a).getResultIntent().getStringExtra("cycleName"));
    }

    @Test
    public void goodsSearchListsGoodsAndHandsOnThePickedOne() {
        Intent intent = new Intent(app, ClaimGoodsActivity.class).putExtra("TAG", 0);
        Activity a = Robolectric.buildActivity(ClaimGoodsActivity.class, intent).setup().get();
        ListView list = pullList(a, R.id.lv_add_goods);
        assertTrue(StandIn.idleUntil(() -> list.getCount() == 3, 5000));
        // Position 2 holds g2, whose id and name become the result extras.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("g2", result.getStringExtra("goodsId"));
        assertEquals("轮胎B", result.getStringExtra("goodsName"));
    }

    @Test
    public void twoPickedReceiptsAreConfirmedTogether() {
        Activity a = Robolectric.buildActivity(ConfirmReceiveAppActivity.class).setup().get();
        // Waits on a fresh lookup of the list until it holds five rows, and only then lays it out.
        assertTrue(StandIn.idleUntil(() -> ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 5, 5000));
        RecyclerView list = laidOut(a, R.id.mRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_check1).performClick();
        // The list is laid out again before reaching position 3, so the holder comes from the list
        // as it stands after the first tap. The two picked rows add up to 9.
        laidOut(a, R.id.mRecyclerView).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_check1).performClick();
        assertEquals("9", text(a, R.id.tv_sumNum));

        a.findViewById(R.id.tv_confirm).performClick();
        // The OK button of the confirm dialog sends both picked ids in one batchConfirmReceipt
        // request, z1 and z2 joined by a comma.
        clickDialogButton(R.id.btn_alert_ok);
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=batchConfirmReceipt"), 5000));
        assertTrue(server.requests().contains("id=z1,z2"));
    }

    @Test
    public void receiptTabWhoseQueryFailsShowsNoStaleOrders() {
        Activity a = Robolectric.buildActivity(ConfirmReceiveAppActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 5, 5000));
        RecyclerView list = laidOut(a, R.id.mRecyclerView);
        // With the server stopped, the query for the other tab fails. The wait ends when the
        // progress dialog closes, and the list must then hold no rows instead of the first tab's
        // orders.
        server.stop();
        a.findViewById(R.id.tv_sended).performClick();
        assertTrue(StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void receiptDetailShowsTheOrdersAndConfirmsReceipt() {
        Intent intent = new Intent(app, ConfirmReceiveAppDetailActivity.class).putExtra("id", "z1").putExtra("receiptSign", "未收货");
        Activity a = Robolectric.buildActivity(ConfirmReceiveAppDetailActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("ZC001", text(a, R.id.tv_number));

        a.findViewById(R.id.btn_confirm).performClick();
        assertTrue(StandIn.idleUntil(a::isFinishing, 5000));
        // Confirming ends the screen with result code 2 once the server has answered.
        assertEquals(2, shadowOf(a).getResultCode());
    }

    @Test
    public void sortedDeliveryOrderIsSaved() {
        Intent intent = new Intent(app, ConfirmReceiveAppDetailSortActivity.class).putExtra("id", "z1");
        Activity a = Robolectric.buildActivity(ConfirmReceiveAppDetailSortActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        a.findViewById(R.id.tv_ok).performClick();
        assertTrue(StandIn.idleUntil(a::isFinishing, 5000));
        // The detail ids and their order numbers are sent in list order, each followed by a comma.
        assertTrue(server.requests().contains("detailIds=x1,x2,, orderNum=1,2,"));
    }

    @Test
    public void carLoadingListsCarsWithTheirOrdersAndOpensAnOrdersGoods() {
        Activity a = Robolectric.buildActivity(LoadTheCarActivity.class).setup().get();
        // Three adapter items but two orders, so one item is not an order. Position 1 is the order
        // whose click starts the loading screen for a result, with the bean as detailData.
        assertTrue(StandIn.idleUntil(() -> ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 3, 5000));
        assertEquals("2", text(a, R.id.tv_outStoreOrderNum));
        laidOut(a, R.id.mRecyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        MultipleLoadCarItemBean detail = (MultipleLoadCarItemBean) next.intent.getSerializableExtra("detailData");
        assertEquals("dd1", detail.getDetailId());
    }

    @Test
    public void loadingAnOrderSendsTheTypedQuantities() {
        // The bean is serialized into the intent as detailData, the same way the car-loading list
        // hands an order on.
        MultipleLoadCarItemBean detail = new MultipleLoadCarItemBean(2, 1);
        detail.setMainId("m1");
        detail.setDetailId("dd1");
        detail.setSourceType("销售订单");
        Intent intent = new Intent(app, LoadCarMingXiActivity.class).putExtra("assignCarType", "1").putExtra("detailData", detail);
        Activity a = Robolectric.buildActivity(LoadCarMingXiActivity.class, intent).setup().get();
        assertTrue(StandIn.idleUntil(() -> "5".equals(text(a, R.id.tv_inputNum)), 5000));
        ((EditText) laidOut(a, R.id.rv_detail).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_inputNum)).setText("1");
        // The typed total starts at 5 and falls to 3 when the first goods row is set to 1. This
        // fits a total summed over the rows, with that row having held 3.
        assertEquals("3", text(a, R.id.tv_inputNum));

        a.findViewById(R.id.tv_into_car).performClick();
        assertTrue(StandIn.idleUntil(a::isFinishing, 5000));
        // Submitting the typed quantities ends the screen with result code 2 and calls
        // saveLoadCar4Goods.
        assertEquals(2, shadowOf(a).getResultCode());
        assertTrue(server.requests().contains("method=saveLoadCar4Goods"));
    }

    /**
     * Builds a picked order under main id m1 with the given detail id and unsent amount.
     */
    private static MultipleLoadCarItemBean order(String detailId, String unsendNum) {
        MultipleLoadCarItemBean bean = new MultipleLoadCarItemBean(2, 1);
        bean.setMainId("m1");
        bean.setDetailId(detailId);
        bean.setUnsendNum(unsendNum);
        return bean;
    }

    @Test
    public void batchLoadDropsADeletedOrderFromTheTotals() {
        ArrayList<MultipleLoadCarItemBean> picked = new ArrayList<>(java.util.Arrays.asList(order("", "9"), order("dd1", "3"), order("dd3", "2")));
        Intent intent = new Intent(app, LoadCarMingXiActivity.class).putExtra("assignCarType", "1").putExtra("selectDatas", picked);
        Activity a = Robolectric.buildActivity(LoadCarMingXiActivity.class, intent).setup().get();
        // The unsent total of 5 is 3 + 2; the order with an empty detail id and 9 unsent is not
        // counted.
        assertEquals("5", text(a, R.id.tv_main_unsendNum));
        laidOut(a, R.id.rv_main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        // After the first row is deleted, only 2 remains in the input total, and the batch save
        // follows.
        assertEquals("2", text(a, R.id.tv_main_inputNum));

        a.findViewById(R.id.tv_into_car).performClick();
        assertTrue(StandIn.idleUntil(a::isFinishing, 5000));
        assertTrue(server.requests().contains("method=saveLoadCar4Batch"));
    }

    @Test
    public void driverAlreadyMainCannotBeAssistant() {
        Intent intent = new Intent(app, QueryDriverActivity.class).putExtra("title", "选择副驾驶").putExtra("driverId", "d1");
        Activity a = Robolectric.buildActivity(QueryDriverActivity.class, intent).setup().get();
        ListView list = pullList(a, R.id.lv_clientinfo_query);
        assertTrue(StandIn.idleUntil(() -> list.getCount() == 2, 5000));
        list.performItemClick(list.getChildAt(1), 1, 0);
        // The screen stays open, so the pick at position 1 is refused when the driverId passed in
        // is d1.
        assertFalse(a.isFinishing());
    }

    @Test
    public void pickedLogisticsCompanyGoesBackToTheCaller() {
        List<String> picked = new ArrayList<>();
        // Added to the shared WLCallBack list and removed in finally. The pick reaches both this
        // callback and the result intent.
        WLCallBack.WlNotify notify = (id, name, tel) -> picked.add(id + name + tel);
        WLCallBack.get().add(notify);
        try {
            Activity a = Robolectric.buildActivity(QueryWLActivity.class).setup().get();
            ListView list = pullList(a, R.id.lv_clientinfo_query);
            assertTrue(StandIn.idleUntil(() -> list.getCount() == 3, 5000));
            list.performItemClick(list.getChildAt(2), 2, 0);
            assertEquals("[w2快达物流0571-2]", picked.toString());
            // The pick returns result code 100 with the company id w2.
            assertEquals(100, shadowOf(a).getResultCode());
            assertEquals("w2", shadowOf(a).getResultIntent().getStringExtra("id"));
        } finally {
            WLCallBack.get().del(notify);
        }
    }
}
