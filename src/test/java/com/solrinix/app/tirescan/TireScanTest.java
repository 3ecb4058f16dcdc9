/*
 * Tests the sale-out tyre scanning screens against a StandIn server started under the name
 * logistics, or logistics/confirm in one case. Before any screen is built, its base URL and the
 * token tk are written to SpUtils. A code reaches a screen either through ScanUtil.deliver or as
 * an HmsScan returned to the scan button's activity result. Each test then idles the main looper
 * until some text changes and compares the exact request lines the server recorded. Covered: the
 * order list, checking a code against the first line, confirming a mismatched code, a line's tyre
 * detail and deleting by scan.
 */
package com.solrinix.app.tirescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TireScanTest {
    /**
     * Replaced inside codeNotMatchingTheLineIsSavedOnlyAfterConfirming, so tearDown stops
     * whichever server is current at the end.
     */
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("logistics");
        app = RuntimeEnvironment.getApplication();
        // Screens read base_url and token_id from SpUtils, which is why every expected request
        // line carries tokenId=tk.
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
        // Robolectric decodes no media: the scan sound is taken as playable, as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a TextView's text by id; it throws if the id is not a TextView on that screen.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scanOutListShowsOrdersAndTheSentTotal() {
        // setup() runs create, start and resume, so the list request is already sent when the wait
        // begins.
        SaleScanOutActivity a = Robolectric.buildActivity(SaleScanOutActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // The adapter fills only after the server answers, so the count is polled with a 5000 ms
        // limit rather than read at once.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        // With this server's answers the sent total over both orders reads 7.
        assertEquals("7", text(a, R.id.allNumTv));
    }

    @Test
    public void scannedCodeIsCheckedAgainstTheFirstLineAndTheLineReloads() {
        // The id extra 11 becomes outStoreId in the check request, and the number extra XS001
        // becomes the title.
        Intent intent = new Intent(app, SaleOutScanningActivity.class).putExtra("id", "11").putExtra("number", "XS001");
        SaleOutScanningActivity a = Robolectric.buildActivity(SaleOutScanningActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("XS001", text(a, R.id.tv_title));
        assertEquals("5", text(a, R.id.bottomEndTv));

        // The code goes straight to the open screen as if it had been scanned.
        assertTrue(ScanUtil.deliver("T2024001"));
        // A scanned count of 4 appears only once the line has been reloaded after the check, so
        // the asserts below run after that request.
        assertTrue(StandIn.idleUntil(() -> "4".equals(text(a, R.id.scannedNumberTv)), 5000));
        assertEquals("T2024001", text(a, R.id.saveEt));
        // outStoreDetailId=101 shows the code was checked against the first line; passing
        // requests() as the message prints every recorded request if the line is missing.
        assertTrue(server.requests(), server.requests().contains("method=validateTyreNumAndGoods, tokenId=tk, shopComId=, outStoreDetailId=101, outStoreId=11, tyreNum=T2024001"));
    }

    @Test
    public void codesFromTheScanButtonAreCheckedAgainstTheLineAndDeleted() {
        Intent intent = new Intent(app, SaleOutScanningActivity.class).putExtra("id", "11");
        SaleOutScanningActivity a = Robolectric.buildActivity(SaleOutScanningActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));

        // The scan button starts the scanner for a result; the test answers it with RESULT_OK and
        // an HmsScan holding the code, as the scanner would.
        a.findViewById(R.id.img_scan).performClick();
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("T2024001")));
        assertTrue(StandIn.idleUntil(() -> "4".equals(text(a, R.id.scannedNumberTv)), 5000));
        assertTrue(server.requests(), server.requests().contains("method=validateTyreNumAndGoods, tokenId=tk, shopComId=, outStoreDetailId=101, outStoreId=11, tyreNum=T2024001"));

        // A fresh delete screen removes the same code through its own scan button, then shows the
        // order number it belonged to.
        SaleOutTyreDeleteActivity d = Robolectric.buildActivity(SaleOutTyreDeleteActivity.class).setup().get();
        d.findViewById(R.id.img_scan).performClick();
        scanner = shadowOf(d).getNextStartedActivityForResult().intent;
        shadowOf(d).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("T2024001")));
        assertTrue(StandIn.idleUntil(() -> text(d, R.id.dataTv).contains("单号：XS001"), 5000));
    }

    @Test
    public void codeNotMatchingTheLineIsSavedOnlyAfterConfirming() {
        // The server is swapped and base_url rewritten before the screen is built, so all of its
        // requests reach the confirm variant.
        server.stop();
        server = StandIn.start("logistics/confirm");
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        Intent intent = new Intent(app, SaleOutScanningActivity.class).putExtra("id", "11");
        SaleOutScanningActivity a = Robolectric.buildActivity(SaleOutScanningActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));

        assertTrue(ScanUtil.deliver("T2024009"));
        // A code not matching the line raises a dialog first, and nothing is saved while it is
        // open.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000));
        assertFalse(server.requests().contains("scanQRCodeOneOutStoreDetail"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.idleUntil(() -> "4".equals(text(a, R.id.scannedNumberTv)), 5000));
        assertTrue(server.requests().contains("method=scanQRCodeOneOutStoreDetail, tokenId=tk, shopComId=, outStoreDetailId=101, outStoreId=11, tyreNum=T2024009"));
    }

    @Test
    public void tyreDetailListsTheLinesNumbersAndDeletesOne() {
        // id 101 names the line whose tyre numbers are listed.
        Intent intent = new Intent(app, SaleOutTyreDetaileActivity.class).putExtra("id", "101");
        SaleOutTyreDetaileActivity a = Robolectric.buildActivity(SaleOutTyreDetaileActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("6", text(a, R.id.notScannedNumberTv));

        // deleteTyre is called directly instead of through a row tap; the request must carry
        // method=delete and id=t2.
        a.deleteTyre("t2");
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=delete"), 5000));
        assertTrue(server.requests().contains("id=t2"));
    }

    @Test
    public void scannedCodeIsDeletedAndItsOrderShown() {
        SaleOutTyreDeleteActivity a = Robolectric.buildActivity(SaleOutTyreDeleteActivity.class).setup().get();
        // The delete screen is the only one open here, so the delivered code goes to it.
        assertTrue(ScanUtil.deliver("T2024001"));
        assertTrue(StandIn.idleUntil(() -> text(a, R.id.dataTv).contains("单号：XS001"), 5000));
        assertEquals("删除成功", text(a, R.id.tsTv));
    }
}
