/*
 * Covers the cost-record list and the add/edit screen. The list flattens each record into a header
 * row followed by its lines, and tapping a row opens either the detail screen or the edit screen
 * depending on the record. The edit tests wait for getComRenderChargeInfo and the loaded line
 * before touching anything, so the load cannot overwrite their input. They then check the per-line
 * money check, the fields posted by wholeUpdate, and that adding then deleting a line still lets
 * the record be committed with finish.
 */
package com.solrinix.app.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CostTest extends OfficeScreens {

    @Test
    public void recordsListTheirLinesAndOpenByTheirState() {
        CostActivity screen = open(CostActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // two records with three lines in all
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The total sits outside the list, so it is read from the window's decor view.
        assertEquals("700", text(screen.getWindow().getDecorView(), R.id.tv_sumMoney));
        assertEquals("FY001", text(row(list, 0), R.id.tv_number));
        assertEquals("油费", text(row(list, 1), R.id.tv_chargeItem));
        // the last line of a record closes it
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.view_line).getVisibility());

        // Row 1 is a line of record k1. It opens the detail screen with canCheckSign "1".
        click(row(list, 1));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("k1", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("canCheckSign"));
        // With k1 at rows 0 to 2, row 3 belongs to k2, which opens the edit screen instead.
        click(row(list, 3));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(CostAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("k2", edit.getStringExtra("id"));
    }

    @Test
    public void anEditedCostRecordPostsItsLinesOnceComplete() {
        CostAddActivity screen = open(CostAddActivity.class, new Intent().putExtra("id", "k2").putExtra("isAdd", false));
        final RecyclerView lines = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> server.requests().contains("method=getComRenderChargeInfo") && lines.getAdapter().getItemCount() == 1
                && "餐费".equals(text(row(lines, 0), R.id.tv_comChargeItemId_inx)));
        assertEquals("南宁公司", text(screen.getWindow().getDecorView(), R.id.tv_comIds));

        EditText money = row(lines, 0).findViewById(R.id.et_money_inx);
        money.setText("");
        click(screen.findViewById(R.id.tv_save));
        assertEquals("第1条明细，请输入金额", ShadowToast.getTextOfLatestToast());
        money.setText("260");
        click(screen.findViewById(R.id.tv_save));
        waitFor(() -> server.requests().contains("method=wholeUpdate") && shadowOf(screen).getResultCode() == 2);
        // Takes the text after the first wholeUpdate up to the end of that line, which is that
        // request's parameters. The first line's fields end in _1.
        String update = server.requests().split("method=wholeUpdate")[1].split("\n")[0];
        assertTrue(update, update.contains("id=k2") && update.contains("money_1=260") && update.contains("comChargeItemId_1=ci1"));
    }

    @Test
    public void aLineAddedAndDeletedAgainLeavesTheRecordReadyToComplete() {
        CostAddActivity screen = open(CostAddActivity.class, new Intent().putExtra("id", "k2").putExtra("isAdd", false));
        final RecyclerView lines = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> server.requests().contains("method=getComRenderChargeInfo") && lines.getAdapter().getItemCount() == 1
                && "200".equals(text(row(lines, 0), R.id.et_money_inx)));

        // the screen's own clearing of the flag, 1 s after the load, is over; showing the stored
        // money and remark again is no edit of the user's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The added blank line lands at row 1. Deleting it through the confirmation dialog leaves
        // only the loaded line, so commit can go through and send finish.
        click(screen.findViewById(R.id.btn_add_one));
        click(row(lines, 1).findViewById(R.id.img_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok));
        click(screen.findViewById(R.id.tv_commit));
        waitFor(() -> server.requests().contains("method=finish"));
    }
}
