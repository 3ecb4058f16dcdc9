/*
 * Covers two ways a client answers reconciliation statements. The list screen confirms all checked
 * statements in one batchAffirm request, which joins their ids and comIds and adds the clientId;
 * it then closes with result code 2. With nothing checked, that screen shows a toast instead. The
 * PDF screen loads one statement's file and, on rejection, requires a typed reason before it sends
 * affirm with affirmSign=3 and closes with result code 3.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A client's reconciliation statements: confirmed together, or one rejected with a reason. */
@RunWith(RobolectricTestRunner.class)
public class StatementTest extends ClientScreens {

    @Test
    public void confirmsEveryCheckedStatementAndCloses() {
        StatementNumberInfoActivity screen = open(StatementNumberInfoActivity.class,
                new Intent().putExtra("clientId", "k5"));
        final ListView list = screen.findViewById(R.id.lvSatement);
        waitFor(() -> list.getAdapter().getCount() == 2);

        screen.findViewById(R.id.llEnter).performClick();
        assertEquals("请选择对账单", ShadowToast.getTextOfLatestToast());
        // With nothing checked, only the toast follows and no batch request is sent.
        assertFalse(server.requests().contains("batchAffirm"));

        screen.findViewById(R.id.ctCheckAll).performClick();
        screen.findViewById(R.id.llEnter).performClick();
        // Check-all ticks both rows, whose ids and comIds are joined with commas in list order.
        waitForRequest("batchAffirm", "clientDuiZhangCycleDetailId=d1,d2", "comId=c1,c2", "clientId=k5");
        waitFor(screen::isFinishing);
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    @Test
    public void rejectingAStatementNeedsAReasonAndSendsIt() {
        PdfActivity screen = open(PdfActivity.class, new Intent().putExtra("clientDuiZhangCycleDetailId", "d1")
                .putExtra("comId", "c1").putExtra("clientId", "k5").putExtra("tencentSign", "0"));
        waitForRequest("view2Affirm", "clientDuiZhangCycleDetailId=d1");
        // The statement's file is then fetched from the server.
        waitForRequest("/files/dzd.pdf");

        click(screen.findViewById(R.id.tv_cancel));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.btn_alert_ok));
        // An empty reason only brings up the toast.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.tv_alert_msg)).setText("金额不符");
        click(ask.findViewById(R.id.btn_alert_ok));
        waitForRequest("method=affirm", "affirmSign=3", "noAffirmremark=金额不符");
        waitFor(screen::isFinishing);
        // Rejection closes with code 3, where a batch confirm gives 2.
        assertEquals(3, shadowOf(screen).getResultCode());
    }
}
