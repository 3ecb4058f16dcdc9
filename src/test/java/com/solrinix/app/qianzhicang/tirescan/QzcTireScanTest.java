/*
 * Drives the tyre send-out scanning screens under Robolectric against a local server started for
 * each test, and checks what each screen shows and which request lines it sends. setUp stores that
 * server's base URL and a token in SpUtils, so the screens' calls reach it; tearDown stops it.
 * Each test builds one activity and polls with StandIn.idleUntil until its list or text settles.
 * It then feeds a scanned code through ScanUtil.deliver, or calls a screen method directly, and
 * reads the recorded request lines from server.requests().
 */
package com.solrinix.app.qianzhicang.tirescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class QzcTireScanTest {
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("qzc");
        app = RuntimeEnvironment.getApplication();
        // Both values are stored before any activity is built, so the screens' first loads already
        // go to this server.
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        // This token comes back as tokenId=tk in the request lines the tests expect.
        SpUtils.getInstance(app).putString("token_id", "tk");
        // Robolectric decodes no media: the scan sound is taken as playable, as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Throws ClassCastException if the view under the id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sendListShowsBillsAndSumsTheSentTyres() {
        QzcSaleScanOutActivity a = Robolectric.buildActivity(QzcSaleScanOutActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // idleUntil reports whether the condition came true within 10000 ms, so a load that never
        // finishes fails here rather than hanging.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        // The screen keeps the total in the field mAllNumTv, which is read directly; 7 is the sum
        // over the two bills the server returns.
        assertEquals("7", a.mAllNumTv.getText().toString());
        assertTrue(server.requests().contains("method=getSendGoodsList"));
    }

    @Test
    public void scannedCodeIsSavedOnTheFirstLineAndTheBillReloads() {
        Intent intent = new Intent(app, QzcSaleOutScanningActivity.class).putExtra("id", "11").putExtra("number", "FH001");
        QzcSaleOutScanningActivity a = Robolectric.buildActivity(QzcSaleOutScanningActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        assertEquals("FH001", text(a, R.id.tv_title));
        assertEquals("5", text(a, R.id.bottomEndTv));

        // The assertion needs deliver to report the code as taken by the open scan screen.
        assertTrue(ScanUtil.deliver("T2024001"));
        // The scanned count only reads 4 once the save has returned and the bill has reloaded.
        assertTrue(StandIn.idleUntil(() -> "4".equals(text(a, R.id.scannedNumberTv)), 10000));
        // The save goes to detail 101, the first line of bill 11, with shopComId sent empty; the
        // full request log is the failure message.
        assertTrue(server.requests(), server.requests().contains("method=saveSendGoodsTyreNum, tokenId=tk, shopComId=, sendGoodsDetailId=101, tyreNum=T2024001"));
    }

    @Test
    public void tyreDetailListsTheNumbersAndDeletesOne() {
        Intent intent = new Intent(app, QzcSaleOutTyreDetaileActivity.class).putExtra("id", "101").putExtra("notScannedNumber", "2");
        QzcSaleOutTyreDetaileActivity a = Robolectric.buildActivity(QzcSaleOutTyreDetaileActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        assertEquals("2", text(a, R.id.notScannedNumberTv));

        // deleteTyre is called directly instead of through a row's button.
        a.deleteTyre("t2");
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=delete, tokenId=tk, shopComId=, id=t2"), 10000));
    }

    @Test
    public void scannedCodeIsDeletedAndItsBillShown() {
        QzcSaleOutTyreDeleteActivity a = Robolectric.buildActivity(QzcSaleOutTyreDeleteActivity.class).setup().get();
        assertTrue(ScanUtil.deliver("T2024001"));
        // The bill number appears in dataTv only after the delete call has answered.
        assertTrue(StandIn.idleUntil(() -> text(a, R.id.dataTv).contains("单号：FH001"), 10000));
        assertEquals("删除成功", text(a, R.id.tsTv));
    }
}
