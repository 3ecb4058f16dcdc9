/*
 * Opens the operating report and waits for its figures from phoneQuery4App. A zero figure's row
 * opens nothing when tapped. A non-zero one opens ReportDetailActivity with its type key and
 * title.
 */
package com.solrinix.app.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperateReportTest extends OfficeScreens {

    @Test
    public void figuresShowAndOnlyNonZeroOnesOpenTheirRows() {
        OperateReportActivity screen = open(OperateReportActivity.class, new Intent());
        final View root = screen.getWindow().getDecorView();
        // Waiting on the in-store figure of 100 marks the load as done before layout visibility is
        // checked.
        waitFor(() -> "100".equals(text(root, R.id.tv_inStoreNum_number)));
        assertTrue(server.requests().contains("method=phoneQuery4App"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_report_content).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_report3).getVisibility());

        // The pay-money row is tapped first and starts nothing. The in-store row, whose figure is
        // 100, opens the detail.
        click(root.findViewById(R.id.rl_payMoney_detail));
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(root.findViewById(R.id.rl_inStoreNum_detail));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("inStoreNum", next.getStringExtra("type"));
        assertEquals("进货量明细", next.getStringExtra("name"));
    }
}
