/*
 * Tests the per-staff visit summary and its detail screen using the SupportScreens helpers. The
 * summary list holds a totals header at position 0 and one row per staff member after it. Tapping
 * a row's visit count starts VisitComPersonnelDetailActivity with that member's comPersonnelId. A
 * search made after the server stops must leave no old row that still opens the detail. Given an
 * id and a date range, the detail screen lists the clients visited and the sold total.
 */
package com.solrinix.app.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.supportsale.SupportScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VisitComPersonnelTest extends SupportScreens {

    @Test
    public void staffTotalsAndRowsShowAndACountOpensThatStaffsVisits() {
        VisitComPersonnelActivity screen = open(VisitComPersonnelActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // the totals header, then one row per staff member
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The header shows the total over all staff, 12 here.
        assertEquals("12", ((TextView) row(list, 0).findViewById(R.id.tv_sumBfCountAll)).getText().toString());
        View row = row(list, 1);
        assertEquals("职员：王五", ((TextView) row.findViewById(R.id.tv_comPersonnelName)).getText().toString());
        // Only the count field is tapped, and the started intent carries the row's id p1.
        row.findViewById(R.id.tv_bfCountAll).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisitComPersonnelDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("comPersonnelId"));
    }

    @Test
    public void aFailedSearchLeavesNoOldRowToTap() {
        VisitComPersonnelActivity screen = open(VisitComPersonnelActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The row view is kept from before the search so it can be tapped after the list is
        // emptied.
        View row = row(list, 1);
        // With the server stopped the search fails, and the screen reports this with a toast,
        // which the next wait watches for.
        server.stop();
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> "检查服务器是否开启".equals(ShadowToast.getTextOfLatestToast()));
        row.findViewById(R.id.tv_bfCountAll).performClick();
        // null means the stale row's tap started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void personnelDetailListsTheClientsVisited() {
        VisitComPersonnelDetailActivity screen = open(VisitComPersonnelDetailActivity.class, new Intent()
                .putExtra("comPersonnelId", "p1").putExtra("date1", "2024-01-01").putExtra("date2", "2024-01-31"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张三轮胎店", ((TextView) row(list, 0).findViewById(R.id.tv_clientName)).getText().toString());
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_sumSellNum)).getText().toString());
        assertTrue(server.requests().contains("comPersonnelId=p1"));
    }
}
