/*
 * Runs the goods detail against the client-stock data set. Constant.SHOWCOMEWAREHOUSE is switched
 * on by detailWithOneFromOutside and reset after each test. One test compares live Timer- threads
 * before and after the page, so that no new timer outlives its destruction. The other two start
 * from a detail holding the local stock plus one unit from outside. They check how a quantity
 * moves between the outside and local warehouses, and that switching to a batch with no stock
 * raises no alert.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.utils.Constant;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import testsupport.StandIn;

/** A goods detail with a flash-sale price and stock in a local and an outside warehouse. */
@RunWith(RobolectricTestRunner.class)
public class GoodsStockTest extends ClientScreens {

    public GoodsStockTest() {
        super("client-stock");
    }

    @After
    public void showNoWarehouses() {
        // The flag is a static shared by the whole process, so it is set back after each test to
        // keep later tests from seeing the warehouse rows.
        Constant.SHOWCOMEWAREHOUSE = "";
    }

    /**
     * Collects live threads named Timer-, the default names of java.util.Timer threads; the set
     * taken before the page opens is later subtracted, so only timers the page started remain.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void theFlashSaleCountdownRunsOnOneTimerThatEndsWithThePage() {
        Set<Thread> before = timerThreads();
        ActivityController<GoodsDetailFragmentActivity> detail = openDetail();
        TextView seconds = detail.get().findViewById(R.id.tvSeconds);
        waitFor(() -> !seconds.getText().toString().isEmpty());
        // A new quantity asks the price again, whose flash-sale answer asks the time again; its
        // answer is let in before the page closes.
        click(detail.get().findViewById(R.id.tv_addAmount));
        // Splitting the joined request text on method=getNowDate gives 3 parts once the call has
        // gone out twice: the first ask and the one after the new quantity.
        waitFor(() -> server.requests().split("method=getNowDate").length == 3);
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);

        // The controller walks the page through pause, stop and destroy in order, and waitFor
        // keeps polling because a cancelled timer thread can still be alive for a moment.
        detail.pause().stop().destroy();
        waitFor(() -> {
            Set<Thread> left = timerThreads();
            left.removeAll(before);
            return left.isEmpty();
        });
    }

    @Test
    public void anOutsideQuantityMovedToTheLocalWarehouseReachesTheBatchWindow() {
        GoodsDetailFragmentActivity detail = detailWithOneFromOutside();
        // Unticking local moves all 3 outside.
        click(detail.findViewById(R.id.ll_local_left));
        // Tapping the input of the first outside row opens the quantity dialog, which is then read
        // through getLatestDialog.
        click(row((RecyclerView) detail.findViewById(R.id.rv_out_store), 0).findViewById(R.id.tv_input));
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.alert_etgoodsNum)).setText("2");
        click(quantity.findViewById(R.id.alert_btnAffirm));
        // 2 fit the local warehouse, which is taken.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok));
        // After the alert is confirmed, the order count reads the 2 typed in the dialog, and the
        // same 2 must reach the batch window as inputNum.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());

        click(detail.findViewById(R.id.tv_join_shopp));
        Intent window = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddBatchGoodsWindow3.class.getName(), window.getComponent().getClassName());
        assertEquals(2, window.getIntExtra("inputNum", 0));
    }

    @Test
    public void anotherBatchsStockThatCoversNoShortfallTakesNoOutsideWarehouse() throws IOException {
        GoodsDetailFragmentActivity detail = detailWithOneFromOutside();

        // The batch 2601 has no local warehouse and nothing outside.
        Path data = Files.createTempDirectory("stock");
        Files.createDirectories(data.resolve("MobilePhoneAction.do"));
        // This json answers getOutOfComWarehouse with zero totals and one outside warehouse
        // holding no goods, so the outside list shows that one row and no shortfall.
        Files.write(data.resolve("MobilePhoneAction.do/getOutOfComWarehouse.json"), ("{\"state\":\"1\",\"sumNum\":\"0\",\"sumOtherNum\":\"0\","
                + "\"result\":[{\"id\":\"w2_0\",\"name\":\"外地二仓\",\"goodsNum\":\"0\",\"storeState\":\"无货\",\"showNumSign\":\"1\"}]}").getBytes(StandardCharsets.UTF_8));
        // The server is restarted with the new data folder on the same port, so the page's next
        // requests reach it; the field is reassigned because the old server is stopped.
        int port = server.port();
        server.stop();
        server = StandIn.start(data, port);
        // The first child of afl_cotent is tapped as the other batch, which makes the page ask for
        // its warehouses again.
        click(((ViewGroup) detail.findViewById(R.id.afl_cotent)).getChildAt(0));
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_out_store)).getAdapter().getItemCount() == 1);
        // No showing dialog may hold tv_alert_msg, so any alert raised by the batch switch fails
        // the test here.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.tv_alert_msg) != null);
        }
    }

    /** The detail with local 2 of its 2, then one more from the outside warehouse. */
    private GoodsDetailFragmentActivity detailWithOneFromOutside() {
        Constant.SHOWCOMEWAREHOUSE = "1";
        GoodsDetailFragmentActivity detail = openDetail().get();
        waitFor(() -> detail.findViewById(R.id.ll_new_store_local).getVisibility() == View.VISIBLE);
        // Two taps on the add button take the quantity past the 2 local units, so the second tap
        // raises an alert, and confirming it takes one unit from outside.
        click(detail.findViewById(R.id.tv_addAmount_new));
        click(detail.findViewById(R.id.tv_addAmount_new));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok));
        return detail;
    }
}
