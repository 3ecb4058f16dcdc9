/*
 * Checks the monthly attendance detail list, whose rows mix department headers with staff rows. It
 * opens the screen for company c1, waits for four rows, and checks that the request carried comId.
 * It then checks how header rows and staff rows are filled. Last, it taps one row of each kind to
 * show that only a staff row starts the per-person month screen, passing that person's id.
 */
package com.solrinix.app.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttendanceMonthlyDetailTest extends OfficeScreens {

    @Test
    public void departmentsHeadTheirStaffAndAPersonOpensTheirMonth() {
        AttendanceMonthlyDetailActivity screen = open(AttendanceMonthlyDetailActivity.class, new Intent().putExtra("comId", "c1"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // a department without staff still shows its header
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(server.requests().contains("comId=c1"));
        assertEquals("22天", text(screen.getWindow().getDecorView(), R.id.tv_days_all));
        assertEquals("销售部", text(row(list, 0), R.id.tv_deptName));
        assertEquals("张三", text(row(list, 1), R.id.tv_name));
        assertEquals("1 / 30", text(row(list, 1), R.id.tv_late));
        assertEquals("仓库", text(row(list, 3), R.id.tv_deptName));

        // Row 0 is a department header, so tapping it must start nothing; row 2 is a staff row,
        // and its id p2 is what the next screen receives.
        click(row(list, 0));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        click(row(list, 2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttendanceMonthlyDetailActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("comPersonnelId"));
    }
}
