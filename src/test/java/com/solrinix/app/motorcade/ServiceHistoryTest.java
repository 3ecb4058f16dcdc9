/*
 * Checks the service order history. Finished orders open their detail screen, while open orders
 * reopen the add form for editing, each with the order id under "id". Check mode changes the list
 * request.
 */
package com.solrinix.app.motorcade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceHistoryTest extends OfficeScreens {

    @Test
    public void finishedOrdersOpenTheirDetailAndOpenOnesTheirForm() {
        ServiceHistoryActivity screen = open(ServiceHistoryActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("SG001", text(row(list, 0), R.id.tv_number));
        assertEquals("已完成", text(row(list, 0), R.id.tv_status));

        // Row 0 is finished and goes to ConstructionDetailActivity; row 1 goes to
        // ConstructionAddActivity, the same form that saves new orders.
        click(row(list, 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConstructionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("id"));
        click(row(list, 1));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConstructionAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("o2", edit.getStringExtra("id"));
    }

    @Test
    public void checkModeAsksForTheListByItsFlag() {
        open(ServiceHistoryActivity.class, new Intent().putExtra("from", "check"));
        // Opened from "check", the list request carries checkSign=0 and fromPage=1; the test waits
        // for requests() to hold each fragment.
        waitForRequest("method=pagedQueryModel", "checkSign=0", "fromPage=1");
    }
}
