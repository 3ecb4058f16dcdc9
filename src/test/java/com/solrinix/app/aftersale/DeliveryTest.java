/*
 * Tests the warehouse delivery, freight payment, car selection and scan-out screens through the
 * Screens base set up with "logistics", which opens activities, waits for conditions and exposes
 * the server's received requests. Each test opens a screen with the extras it reads and waits for
 * the server's data. It then taps, types, or feeds callback and activity-result values, and checks
 * the shown totals, the next started activity, the result intent or the requests sent. pullList
 * waits for the expected row count and lays the list out so rows can be found by index.
 */
package com.solrinix.app.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.ScanNumberActivity2;
import com.solrinix.app.home.DeliveryDetailsActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;

/** The warehouse delivery, freight and scan-out screens against the stand-in's answers. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest extends Screens {
    public DeliveryTest() {
        super("logistics");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The laid-out list of a pull-to-refresh view, once it holds n rows (its header row aside). */
    private ListView pullList(Activity a, int id, int n) {
        ListView list = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        // So n = 2 waits for a count of 3. The adapter is null until data arrives, so it is
        // checked before getCount.
        waitFor(() -> list.getAdapter() != null && list.getCount() == n + 1);
        // Rows exist only after measure and layout, and the getChildAt lookups in the tests need
        // them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void warehouseListOpensThePickedOrdersDetailElseTheScanOut() {
        Activity a = open(WareHouseDeliveryActivity.class, new Intent());
        ListView list = pullList(a, R.id.mListView, 2);
        // With nothing picked, confirming opens the scan-out screen instead of a detail.
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        assertEquals(ScanOutActivity.class.getName(), next(a).getComponent().getClassName());

        // Child 1 is the first order row after the header. Picking it shows its 6 pieces, and
        // confirming then opens that order's detail with id 51.
        list.getChildAt(1).findViewById(R.id.selectLayout).performClick();
        assertEquals("6", text(a, R.id.fahuoNum));
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        Intent detail = next(a);
        assertEquals(WareHouseDeliveryMingXiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("51", detail.getStringExtra("id"));
    }

    @Test
    public void warehouseDetailPricesFreightByCompanyAndNetworkAndSavesNoAllZeroDelivery() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity a = open(WareHouseDeliveryMingXiActivity.class, new Intent().putExtra("id", "51"));
        waitFor(() -> "单号：XS001".equals(text(a, R.id.orderIdTv)));
        assertEquals("6", text(a, R.id.tv_this_num));
        // The freight is 18 before any company is chosen.
        assertEquals("18", text(a, R.id.txt_yinfuyunfei));

        ((WareHouseDeliveryMingXiActivity) a).wlNotify("w1", "顺路物流", "0571-1");
        // Calling wlNotify directly acts as the company pick. The freight is re-priced to 22, and
        // the company's arrival phone fills daohuoEt.
        waitFor(() -> "22".equals(text(a, R.id.txt_yinfuyunfei)));
        assertEquals("0571-8800", text(a, R.id.daohuoEt));
        a.findViewById(R.id.wdEt).performClick();
        // The network pick comes back as result code 2 with Id and Name extras. The new price, 20,
        // is requested with freightNetworkId n1.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 2,
                new Intent().putExtra("Id", "n1").putExtra("Name", "城东网点"));
        waitFor(() -> "20".equals(text(a, R.id.txt_yinfuyunfei)));
        assertTrue(server.requests().contains("freightNetworkId=n1"));

        ListView list = a.findViewById(R.id.mListView);
        // Laid out 4000 tall so that both rows' quantity fields exist.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        ((EditText) list.getChildAt(0).findViewById(R.id.numEt)).setText("0");
        ((EditText) list.getChildAt(1).findViewById(R.id.numEt)).setText("0");
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        // Zero in every row is refused with a toast. After one row is set to 2, the submit goes
        // through and the screen finishes.
        assertEquals("实发不能全部为0", ShadowToast.getTextOfLatestToast());
        ((EditText) list.getChildAt(1).findViewById(R.id.numEt)).setText("2");
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        waitFor(a::isFinishing);
        // The submit request carries tokenId token1.
        assertTrue(server.requests().contains("method=sumitDataForWhd, tokenId=token1"));
    }

    @Test
    public void pickedCarGoesBackAndIsListedFirstNextTime() {
        List<String> picked = new ArrayList<>();
        // Both callback methods record what they receive: QueryCarActivity reports through
        // carNotify, and QueryCarActivity1 reports through carNotify1 with driver fields.
        SelectCallBack.SelectNotify notify = new SelectCallBack.SelectNotify() {
            public void carNotify(String carNo, String carName) { picked.add(carNo + carName); }
            public void carNotify1(String carId, String cardNo, String id, String name, String tel) { picked.add(carId + name + tel); }
        };
        SelectCallBack.get().add(notify);
        try {
            Activity a = open(QueryCarActivity.class, new Intent());
            // A null view is enough for performItemClick here. Position 2 picks car2, 浙A67890, and
            // the screen finishes.
            pullList(a, R.id.lv_clientinfo_query, 2).performItemClick(null, 2, 0);
            assertTrue(a.isFinishing());
            Activity again = open(QueryCarActivity.class, new Intent());
            ListView list = pullList(again, R.id.lv_clientinfo_query, 2);
            // When reopened, the list shows the car just picked in the first row after the header.
            assertEquals("浙A67890", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_filter)).getText().toString());

            Activity withDriver = open(QueryCarActivity1.class, new Intent().putExtra("comid", "C1"));
            pullList(withDriver, R.id.lv_clientinfo_query, 2).performItemClick(null, 1, 0);
            assertEquals("[car2浙A67890, car1张三13900000001]", picked.toString());
            // The comid extra reaches the server as comId C1.
            assertTrue(server.requests().contains("comId=C1"));
        } finally {
            SelectCallBack.get().del(notify);
        }
    }

    @Test
    public void deliveriesOpenTheBatchPayForThePickedAndARowsDetail() {
        Activity a = open(DeliveryDetailsActivity.class, new Intent());
        ListView list = pullList(a, R.id.mListView, 2);
        assertEquals("9", text(a, R.id.tv_sumNum));
        list.getChildAt(1).findViewById(R.id.selectLayout).performClick();
        // Picking a row shows its freight of 25.0, and confirming opens the batch payment with
        // that row's id, f1, under ID.
        assertEquals("25.0", text(a, R.id.fahuoNum));
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        Intent pay = next(a);
        assertEquals(PiLiangPayYunFeiActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("f1", pay.getStringExtra("ID"));

        // A plain row click at position 2 opens the detail of f2 under the lower-case id extra.
        list.performItemClick(null, 2, 0);
        assertEquals("f2", next(a).getStringExtra("id"));
    }

    @Test
    public void deliveryDetailShowsTheShipmentAndPaysTheTypedFreight() {
        Activity a = open(DeliveryMingXiActivity.class, new Intent().putExtra("id", "f1"));
        waitFor(() -> "发货单号: FH001".equals(text(a, R.id.txt_danhao)));
        assertEquals("25", text(a, R.id.et_yunfei));
        assertEquals("数量合计: 6", text(a, R.id.txt_sumnumber));
        assertEquals(2, ((ListView) a.findViewById(R.id.mListView)).getCount());

        ((EditText) a.findViewById(R.id.et_yunfei)).setText("30");
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        waitFor(a::isFinishing);
        waitForRequest("method=PayFreightMoney", "sendGoodsId=f1", "freightMoney=30");
    }

    @Test
    public void batchPayTotalsTheOrdersRefusesARepeatAndPaysTheirFreight() {
        Activity a = open(PiLiangPayYunFeiActivity.class, new Intent().putExtra("ID", "f1"));
        waitFor(() -> "9".equals(text(a, R.id.txt_heji)));
        assertEquals("37.5", text(a, R.id.txt_yunfei));
        assertEquals("顺路物流", text(a, R.id.txt_wuliugs));

        ((EditText) a.findViewById(R.id.orderEt)).setText("CK002");
        a.findViewById(R.id.addBt).performClick();
        assertEquals("重复添加", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.okBt).performClick();
        waitFor(a::isFinishing);
        // Both shipments are paid together: f1 and f2, each followed by a comma, with the total
        // freight of 37.5.
        waitForRequest("method=PayFreightMoney", "sendGoodsId=f1,f2,", "freightMoney=37.5");
    }

    @Test
    public void scanOutListsTheHandedOrderWithItsFreightAndSubmits() {
        Intent intent = new Intent().putExtra("number", "XS001").putExtra("wlid", "w1").putExtra("wlname", "顺路物流");
        Activity a = open(ScanOutActivity.class, intent);
        // The freight for the handed order, shown with two decimals, is the sign that its query
        // finished.
        waitFor(() -> "18.50".equals(text(a, R.id.txt_fahuomoney)));
        assertEquals("6", text(a, R.id.allNumTv));
        // The adapter holds one more item than there are orders, so subtracting 1 leaves the
        // single order XS001.
        assertEquals(1, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount() - 1);

        a.findViewById(R.id.okBt).performClick();
        waitFor(a::isFinishing);
        assertTrue(server.requests().contains("method=sumitScanOut, tokenId=token1"));
    }

    @Test
    public void scanOutFreightQueryThatCannotReachTheServerLeavesTheScreenUsable() {
        ScanOutActivity a = open(ScanOutActivity.class, new Intent().putExtra("number", "XS001"));
        waitFor(() -> "6".equals(text(a, R.id.allNumTv)));
        // Stopping the server makes the freight query after the company pick fail. The add button
        // must then come back enabled and the progress dialog must be closed.
        server.stop();
        a.wlNotify("w1", "顺路物流", "0571-1");
        waitFor(() -> a.findViewById(R.id.addBt).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scannedNumberIsListedOnceTheServerKnowsItAndHandedBack() {
        ScanNumberActivity2 a = open(ScanNumberActivity2.class, new Intent());
        ((EditText) a.findViewById(R.id.et_input)).setText("XS001");
        // The number is listed only after the server answers for it, and the query carries
        // number=XS001.
        a.findViewById(R.id.btn_add).performClick();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().contains("number=XS001"));

        a.findViewById(R.id.tv_ok).performClick();
        // tv_ok hands the listed numbers back under mDatas with result code 2 and finishes the
        // screen.
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("[XS001]", shadowOf(a).getResultIntent().getStringArrayListExtra("mDatas").toString());
        assertTrue(a.isFinishing());
    }
}
