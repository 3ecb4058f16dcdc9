/*
 * Tests the front-warehouse allot scan-out screens against a StandIn server started per test, with
 * base_url and token_id written into SpUtils first. Codes are fed in with ScanUtil.deliver, whose
 * result must be true, after which each screen talks to the server and the tests wait on the text
 * it shows or on the request it sent. The tests go from the bill list, through scanning a code
 * onto a bill's line and submitting the bill, to a line's tyre detail with a delete, and a
 * separate screen that deletes by scanned code.
 */
package com.solrinix.app.qianzhicang.allotscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class QzcAllotScanTest {
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("qzc");
        app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
        // Robolectric decodes no media: the scan sound is taken as playable, as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void allotListShowsBillsAndSumsTheScannedTyres() {
        QzcAllotSaleScanOutActivity a = Robolectric.buildActivity(QzcAllotSaleScanOutActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        // (6 - 2) + (5 - 5)
        assertEquals("4", a.mAllNumTv.getText().toString());
    }

    @Test
    public void scannedCodeGoesToTheSelectedLineThenTheBillIsSubmitted() {
        // The bill's id 21 becomes storeMoveId in this screen's requests.
        Intent intent = new Intent(app, QzcAllotSaleOutScanningActivity.class).putExtra("id", "21").putExtra("number", "DB001");
        QzcAllotSaleOutScanningActivity a = Robolectric.buildActivity(QzcAllotSaleOutScanningActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        // Read once the single line has loaded and before any scan can change it.
        assertEquals("2", text(a, R.id.bottomEndTv));

        // assertTrue fails if deliver reports that the code was not taken.
        assertTrue(ScanUtil.deliver("D0009"));
        // The scanned count shows 5 only after the server has answered, so this is a poll; the
        // code itself stays in saveEt.
        assertTrue(StandIn.idleUntil(() -> "5".equals(text(a, R.id.scannedNumberTv)), 10000));
        assertEquals("D0009", text(a, R.id.saveEt));
        // The code goes to the line with id 201 of bill 21 as tyreNum.
        assertTrue(server.requests(), server.requests().contains("method=scanQRCodeOneStoreMoveDetail, tokenId=tk, shopComId=, id=201, storeMoveId=21, tyreNum=D0009"));

        // Submitting sends scanQRCodeSubmit for the bill and closes the screen with result code 2.
        a.findViewById(R.id.submitTv).performClick();
        assertTrue(server.requests(), StandIn.idleUntil(a::isFinishing, 10000));
        assertTrue(server.requests().contains("method=scanQRCodeSubmit, tokenId=tk, shopComId=, storeMoveId=21"));
        assertEquals(2, shadowOf(a).getResultCode());
    }

    @Test
    public void tyreDetailShowsTheLineAndItsNumbers() {
        Intent intent = new Intent(app, QzcAllotSaleOutTyreDetaileActivity.class).putExtra("id", "201");
        QzcAllotSaleOutTyreDetaileActivity a = Robolectric.buildActivity(QzcAllotSaleOutTyreDetaileActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        // Read after the three tyre numbers have loaded.
        assertEquals("2", text(a, R.id.notScannedNumberTv));

        // deleteTyre is called directly with the id m2 rather than through a row.
        a.deleteTyre("m2");
        // The check includes the action path, since method=delete alone could match other actions.
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("StoreMoveDetailTyreNumAction.do {method=delete, tokenId=tk, shopComId=, id=m2}"), 10000));
    }

    @Test
    public void scannedCodeIsDeletedFromItsAllot() {
        QzcAllotSaleOutTyreDeleteActivity a = Robolectric.buildActivity(QzcAllotSaleOutTyreDeleteActivity.class).setup().get();
        assertTrue(ScanUtil.deliver("D0001"));
        // The screen looks up the allot the scanned code belongs to and shows its bill number; the
        // deletion message is read once that is shown.
        assertTrue(StandIn.idleUntil(() -> text(a, R.id.dataTv).contains("单号：DB001"), 10000));
        assertEquals("删除成功", text(a, R.id.tsTv));
    }
}
